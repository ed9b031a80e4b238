/*
 * Lists accompanying teachers from a list of string maps, one row per map, with a name from
 * "teachers_name" and a round photo from "teachers_img". getView inflates a new row on every call
 * and ignores convertView. The photo is loaded through the shared Volley queue, and a failed load
 * puts in the default head drawable.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;

import java.util.List;
import java.util.Map;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.utils.CircularImage;
import zlk.com.zhonglika.zhonglika2.utils.SharedRequestQueue;

public class ParticularsActivityAdapter extends BaseAdapter {
    Context context;
    List<Map<String, String>> list;
	private RequestQueue mQueue = null;

	public ParticularsActivityAdapter(Activity activity,
			List<Map<String, String>> list) {

		this.context = activity;
		this.list = list;

		mQueue = SharedRequestQueue.get(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the map for the row, so callers get both the name and the image URL keys.
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// convertView is never reused, so each request's callbacks point at the view made in this
		// call only.
		View view = LayoutInflater.from(context).inflate(R.layout.acitivity_list_item, null);
		TextView tvName = (TextView) view
				.findViewById(R.id.particulars_together1_name_tv);
		tvName.setText(list.get(position).get("teachers_name"));

		final CircularImage particulars_together1_img = (CircularImage) view
				.findViewById(R.id.particulars_together1_img);
		String img = list.get(position).get("teachers_img");
		// Without an image URL no request is made, and the image view keeps whatever its layout
		// sets.
		if (img != null) {

			// Decoded to at most 40 by 40 pixels in RGB_565, enough for a small round avatar.
			ImageRequest imageRequest = new ImageRequest(img,
					new Response.Listener<Bitmap>() {
						@Override
						public void onResponse(Bitmap response) {
							particulars_together1_img.setImageBitmap(response);// 图片设置
						}
					}, 40, 40, Bitmap.Config.RGB_565,
					new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							particulars_together1_img.setImageResource(R.drawable.zl_head);// 设置为默认图片

						}
					});
			mQueue.add(imageRequest);

		}

		return view;
	}

}
