/*
 * Lists comment entries in a ListView, with one item_commentcontent row per bean. Each row shows
 * the comment text, its date, and the bean's title and image. The avatar and name on every row
 * come from values stored for the current user in SharedPreferencesTool, not from the bean. Row
 * views are recycled through a ViewHolder kept in the view's tag.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.ZSYContentBean;
import zlk.com.zhonglika.zhonglika2.utils.CircularImage;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

public class ZSYCommentListAdapter extends BaseAdapter {
    private Context context;
    private List<ZSYContentBean> list_contentBean;
    private static final int ARTICLE = 0;// 文章界面
    private static final int AUDIO  = 1;// 音频
    private static final int VEDIO  = 2;// 视频


    public ZSYCommentListAdapter(Context context, List<ZSYContentBean> list_contentBean) {
        this.context = context;
        this.list_contentBean = list_contentBean;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows instead of throwing.
        return list_contentBean==null?0:list_contentBean.size();
    }

    public Object getItem(int position) {
        return list_contentBean.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the row id, so ids shift when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Lookups happen only on first inflation; recycled rows take their holder from the tag.
        if (convertView == null) {
            holder=new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commentcontent, null);
            holder.headimage=(CircularImage)convertView.findViewById(R.id.headimage);
            holder.tv_user_name=(TextView)convertView.findViewById(R.id.tv_user_name);
            holder.tv_commentcontent=(TextView)convertView.findViewById(R.id.tv_commentcontent);
            holder.iamgeview_content=(ImageView)convertView.findViewById(R.id.iamgeview_content);
            holder.tv_content=(TextView)convertView.findViewById(R.id.tv_content);
            holder.tv_date =(TextView)convertView.findViewById(R.id.tv_date);

            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }
        final ZSYContentBean commentBean=list_contentBean.get(position);
        // Each bind creates a new SharedPreferencesTool to read the stored head image and name, so
        // all rows show the same avatar and name.
        ImageLoaderUtil.getInstance().loadImage(new SharedPreferencesTool(parent.getContext()).readUerHeadImage(),holder.headimage);
        holder.tv_user_name.setText(new SharedPreferencesTool(parent.getContext()).readName());
        holder.tv_date.setText(commentBean.getZC_CREATE_DATE());
        // The comment text comes from ZT_CONTENT, while tv_content below shows the bean's ZC_Title
        // next to its ZC_images picture.
        holder.tv_commentcontent.setText(commentBean.getZT_CONTENT());
        ImageLoaderUtil.getInstance().loadImage(commentBean.getZC_images(),holder.iamgeview_content);
        holder.tv_content.setText(commentBean.getZC_Title());

        return convertView;
    }
    class ViewHolder{
        CircularImage headimage;

        TextView tv_user_name;

        TextView tv_commentcontent;

        ImageView iamgeview_content;

        TextView tv_content;

        TextView tv_date;

    }
}
