/*
 * Shows the hot-video list in video search, binding each VideoSearch_HotVideo's type label, title
 * and cover image into a recycled row. getView inflates a row only when the ListView offers none
 * to reuse, and otherwise reuses the ViewHolder stored in the row's tag. Covers are URL-decoded
 * and then loaded asynchronously with Glide.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.VideoSearch_HotVideo;
import zlk.com.zhonglika.zhonglika2.utils.BitmapCache;
import zlk.com.zhonglika.zhonglika2.utils.SharedRequestQueue;

/**
 *  这个类是视频搜索里面的 热门视频 Adapter。
 */

public class VidioSearch_HotVideo_Adapter extends BaseAdapter {

	/**
	 * Static: each new adapter replaces the cache for every instance.
	 */
	public static BitmapCache mBitmapCache;
	private RequestQueue mQueue = null;// 请求队列

	private List<VideoSearch_HotVideo> list;
	private Context context;

	/**
	 * The Activity doubles as the Context used for inflation and for Glide, so image loads follow
	 * that Activity's lifecycle.
	 */
	public VidioSearch_HotVideo_Adapter(Activity activity, List<VideoSearch_HotVideo> list) {
		super();
		this.context = activity;
		this.list = list;
		mQueue = SharedRequestQueue.get(context);
		mBitmapCache = new BitmapCache( activity );
	}

	@Override
	public int getCount() { return list.size(); }

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Position maps one-to-one onto the list, and the item id is the position itself.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		// A view is inflated only when there is nothing to recycle. Reused rows carry their
		// ViewHolder in the tag, so every bind must overwrite all three child views.
		if (convertView == null) {
			holder = new ViewHolder();

			// 获得视图
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_vidiosearh_hotvideo, null);

			// 控件
			holder.videoseacher_img = (ImageView) convertView.findViewById(R.id.videoseacher_img);
			holder.videoseacher_fire_Video_tv = (TextView) convertView.findViewById(R.id.videoseacher_fire_Video_tv);
			holder.videoseacher_fire_Video_content = (TextView) convertView.findViewById(R.id.videoseacher_fire_Video_content);

			// 将控件保存
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.videoseacher_fire_Video_tv.setText( list.get(position).getOvtype() );
		holder.videoseacher_fire_Video_content.setText( list.get(position).getOV_TITLE() );
		try {
			// Each item needs a non-null cover string here, because it is decoded without a null
			// check. Percent-escapes such as "%3A" turn into ":".
			String img_url = URLDecoder.decode(list.get(position).getOV_COVER_IMAGE(), "UTF-8");
			Log.i("Text","img_url=================== 999999999999999999999999999999999999999999:"+img_url);
			Glide.with(context)
		            .load( img_url )
		            .into(holder.videoseacher_img);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return convertView;
	}

	/**
	 * Caches the three child views of one row so findViewById runs once per inflation.
	 */
	class ViewHolder {
		public ImageView videoseacher_img;
		public TextView videoseacher_fire_Video_tv,videoseacher_fire_Video_content;
	}

}
