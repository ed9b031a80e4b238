/*
 * Binds a list of SpecialData_list to two row kinds: a header from
 * activity_special_more_item_titles and plain rows from activity_special_list_item.
 * getItemViewType picks the kind, and getView sends each position to getone or getpareme, each
 * reusing views through its own holder in the view tag. The header shows fixed labels, the first
 * nested entry's title and cover, and a "more" link to SpecialMoreActivity. Plain rows show a
 * title, a tag label and a URL-decoded cover loaded with Glide. Each construction replaces the
 * static BitmapCache shared by all instances.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import zlk.com.zhonglika.zhonglika2.View.Home_Other_Bar_Package.SpecialMoreActivity;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.SpecialData_list;
import zlk.com.zhonglika.zhonglika2.utils.BitmapCache;
import zlk.com.zhonglika.zhonglika2.utils.SharedRequestQueue;

public class SpecialAdapter extends BaseAdapter {
    /**
     * Holds the caller's list by reference; getCount and both binders read it live.
     */
    private List<SpecialData_list> datas;
    private Context mContext;
    private RequestQueue mQueue = null;
    /**
     * Static, so every SpecialAdapter shares one cache, and each new adapter replaces it.
     */
    public static BitmapCache mBitmapCache;
    private LayoutInflater inflater;

    public SpecialAdapter(Activity activity, List<SpecialData_list> news) {
        this.datas = news;
        mContext = activity;
        mQueue = SharedRequestQueue.get(mContext);
        mBitmapCache = new BitmapCache(activity);
        // Created once from the activity context and reused for both row kinds.
        inflater = LayoutInflater.from(mContext);

    }
    @Override
    public int getCount() {
        Log.i("Text", "dd=========条数" + datas.size());
        return datas.size();

    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * View type values must lie between 0 and getViewTypeCount() - 1, hence 0 and 1 with a count
     * of 2.
     */
    private static final int BANNER = 0;
    private static final int ONE  = 1;

    @Override
    public int getItemViewType(int position) {

        // With a size of 3, position 0 is BANNER and positions 1 and 2 are ONE. With a size of 1,
        // the single row is BANNER. An empty list yields no rows.
        return (datas.size()>1&&position!=0)?ONE:BANNER;
    }

    @Override
    public int getViewTypeCount() {

        // Two types give the list two separate recycle pools, so a header view is never handed to
        // getpareme as convertView, or the reverse.
        return  2;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is either null or a view of the type for this position, so each binder can
        // cast its own holder from the tag.
        switch (getItemViewType(position)) {
            case BANNER:
                convertView =  getone(position, convertView);
                break;
            case ONE:
                convertView =  getpareme(position, convertView);
                break;
        }
        return convertView;

    }

    /**
     * Only position 0 reaches here (see getItemViewType). The nested lookup at the same index
     * therefore reads the first entry of the first element's getSpecialDatas, and that list must
     * be non-empty.
     */
    private View getone(int position, View convertView) {
        ItemTagZXBHolder TagHolder = null;
        // 有布局文件，直接取出
        if (convertView != null) {
            // A reused header carries its ItemTagZXBHolder in the tag, set when it was first
            // inflated.
            TagHolder = (ItemTagZXBHolder) convertView.getTag();
        } else {
            // 获得布局，拿出title
            TagHolder = new ItemTagZXBHolder();
            convertView = inflater.inflate(R.layout.activity_special_more_item_titles, null);

            TagHolder.article_item_one_name_tv = (TextView) convertView.findViewById(R.id.article_item_one_name_tv);
            // 阅读时间
            TagHolder.article_item_one_time_tv = (TextView) convertView.findViewById(R.id.article_item_one_time_tv);
            // 阅读地点

            TagHolder.article_item_one_site_tv = (TextView) convertView.findViewById(R.id.article_item_one_site_tv);
            TagHolder.more = (TextView) convertView.findViewById(R.id.more);
            TagHolder.article_item_one_titile_img1 = (ImageView) convertView.findViewById(R.id.article_item_one_titile_img1);
            TagHolder.article_item_titile_tv = (TextView) convertView.findViewById(R.id.article_item_titile_tv);
            TagHolder.article_item_book_tv = (TextView) convertView.findViewById(R.id.article_item_book_tv);
            TagHolder.article_item_titile_img = (ImageView) convertView.findViewById(R.id.article_item_titile_img);
            TagHolder.article_item_book_img = (ImageView) convertView.findViewById(R.id.article_item_book_img);
            //阅读地点图片
            TagHolder.article_item_one_site_img = (ImageView) convertView.findViewById(R.id.article_item_one_site_img);

            convertView.setTag(TagHolder);
        }
        //阅读地点图片
        TagHolder.article_item_one_site_img.setVisibility(View.GONE);
        // The labels and icons are fixed values, rewritten on every bind.
        TagHolder.article_item_titile_tv.setText("精彩预告");
        TagHolder.article_item_book_tv.setText("正在进行");
        TagHolder.article_item_titile_img.setBackgroundResource(R.mipmap.home_message_img);
        TagHolder.article_item_book_img.setBackgroundResource(R.mipmap.home_study_img);

            Log.i("Text", "dd=========yyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyy"+datas.get(position).getSpecialDatas().get(position).getTP_TITLE());

            // Opens SpecialMoreActivity with no extras. mContext is the Activity passed to the
            // constructor, so starting from it stays in the current task.
            TagHolder.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent =new Intent(mContext, SpecialMoreActivity.class);
                    mContext.startActivity(intent);
                }
            });

            // Throws if the first element's nested list is empty, since index 0 is read directly.
            TagHolder.article_item_one_name_tv.setText(datas.get(position).getSpecialDatas().get(position).getTP_TITLE());
            try {
                if (datas.get(position).getSpecialDatas().get(position).getTP_COVER_IMAGE() != null) {
                    // The cover is stored URL-encoded: "a%2Fb.jpg" decodes to "a/b.jpg", and "+"
                    // becomes a space. UTF-8 is always supported, so the checked exception is only
                    // a formality. A null cover leaves the header image untouched.
                    String img_url = URLDecoder.decode(datas.get(position).getSpecialDatas().get(position).getTP_COVER_IMAGE(), "UTF-8");
                    Glide.with(mContext).load(img_url).into(TagHolder.article_item_one_titile_img1);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        return convertView;
    }

    /**
     * Binds a plain row. The holder is created with the inflated view or taken from a recycled
     * one's tag.
     */
    public View getpareme(int position, View convertView) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.activity_special_list_item, null);
            holder.article_list_item_tv = (TextView) convertView.findViewById(R.id.article_list_item_tv);
            holder.article_list_comment_tv = (TextView) convertView.findViewById(R.id.article_list_comment_tv);
            holder.article_list_item_img = (ImageView) convertView.findViewById(R.id.article_list_item_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.article_list_item_tv.setText(datas.get(position).getTP_TITLE());
        // Concatenation turns a null tag into the text "null" after the label.
        holder.article_list_comment_tv.setText("标签：" + datas.get(position).getTag());

        try {
            // A null cover skips loading. A recycled row then has its previous image cleared.
            if (datas.get(position).getTP_COVER_IMAGE() != null) {
                String img_url = URLDecoder.decode(datas.get(position).getTP_COVER_IMAGE(), "UTF-8");
                // Requests a 200 by 200 pixel decode whatever the view's size.
                Glide.with(mContext).load(img_url).override(200, 200).into(holder.article_list_item_img);
            } else {
                Glide.clear(holder.article_list_item_img);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }


    /**
     * Views of a plain row, filled once at inflation.
     */
    class ViewHolder {
        public TextView article_list_item_tv;
        public TextView article_list_comment_tv;
        public ImageView article_list_item_img;

    }

    /**
     * Views of the header row, looked up once at inflation and kept in the tag.
     */
    class ItemTagZXBHolder {
        // 第一 张
        public TextView article_item_one_name_tv;
        public TextView article_item_one_time_tv;
        public TextView article_item_one_site_tv;
        public TextView more;
        public ImageView article_item_one_site_img;

        public ImageView article_item_one_titile_img1;
        public TextView article_item_titile_tv;

        public ImageView   article_item_book_img;
        public ImageView   article_item_titile_img;
        public TextView article_item_book_tv;
    }
}
