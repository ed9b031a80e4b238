/*
 * Shows the trending-search list in video search, binding each VideoSeekContent's title, play
 * count and cover into a recycled row. Rows are inflated only when none is offered for reuse, and
 * their child views are then reached through the ViewHolder stored in the row's tag. Cover URLs
 * are URL-decoded before Glide loads them asynchronously into the row's image.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.app.Activity;
import android.content.Context;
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
import zlk.com.zhonglika.zhonglika2.WebServer.bean.VideoSeekContent;
import zlk.com.zhonglika.zhonglika2.utils.BitmapCache;
import zlk.com.zhonglika.zhonglika2.utils.SharedRequestQueue;

/**
 *  这里是视频搜索里面的热搜的Adapter。
 */

public class VidioSearch_seek_Adapter extends BaseAdapter {

	/**
	 * Static, so the cache belongs to whichever instance was constructed last.
	 */
	public static BitmapCache mBitmapCache;
	private RequestQueue mQueue = null;// 请求队列

	private List<VideoSeekContent> list;
	private Context context;

	/**
	 * The Activity is kept as the Context for inflating rows and for Glide requests.
	 */
	public VidioSearch_seek_Adapter(Activity activity, List<VideoSeekContent> list) {
		super();
		this.context = activity;
		this.list = list;
		mQueue = SharedRequestQueue.get(context);
		mBitmapCache = new BitmapCache( activity );
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		// On reuse, the holder from the tag is rebound with this position's data, so every field
		// must be set on each call.
		if (convertView == null) {
			holder = new ViewHolder();

			// 获得视图
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_vidiosearh_week, null);

			// 控件
			holder.videoseacher_seek_tv = (TextView) convertView.findViewById(R.id.videoseacher_seek_tv);
			holder.videoseacher_img = (ImageView) convertView.findViewById(R.id.videoseacher_img);
			holder.videoseacher_num = (TextView) convertView.findViewById(R.id.videoseacher_num);

			// 将控件保存
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.videoseacher_seek_tv.setText( list.get(position).getOV_TITLE() );

		// The play count is shown exactly as the server string, with no placeholder when it is
		// empty.
		holder.videoseacher_num.setText( list.get(position).getOV_PLAY_NUM() );

		try {
			// The cover string is decoded before loading, so "%2F" becomes "/". The UTF-8 charset
			// is mandatory on Java, so the catch branch should not fire.
			String img_url = URLDecoder.decode(list.get(position).getOV_COVER_IMAGE(), "UTF-8");
			Glide.with(context)
		            .load( img_url )
		            .into(holder.videoseacher_img);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return convertView;
	}

	/**
	 * One row's child views, found once at inflation and reused through the row tag.
	 */
	class ViewHolder {
		public TextView videoseacher_seek_tv,videoseacher_num;
		public ImageView videoseacher_img;
	}

}
