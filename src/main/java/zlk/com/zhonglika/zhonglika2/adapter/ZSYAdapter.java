/*
 * Feeds a ListView of content beans and draws each row as an article, audio or video item
 * according to its CT_Type. getItemViewType maps the type string to one of three view types, and
 * getView dispatches on it to a per-type builder. Each builder inflates a layout only when no
 * recycled view is given, caches a holder in the view's tag, and fills it through an overloaded
 * initializeViews. For every type, the layout variant depends on whether the running package name
 * equals "zlk.com.zhonglika.zhonglika2", which selects the *_zlk layouts.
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
import zlk.com.zhonglika.zhonglika2.utils.BibeiUtil;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;

public class ZSYAdapter extends BaseAdapter {

    /**
     * Held as given; getCount and every row read it directly by position.
     */
    private List<ZSYContentBean> list_contentBean;
    private Context context;
    /**
     * These constants double as the view-type ids returned to ListView, so they must stay within 0
     * to getViewTypeCount() - 1.
     */
    private static final int ARTICLE = 0;// 文章界面
    private static final int AUDIO  = 1;// 音频
    private static final int VEDIO  = 2;// 视频

    public ZSYAdapter(Context context,List<ZSYContentBean> list_contentBean) {

        this.context = context;
        this.list_contentBean = list_contentBean;
    }

    @Override
    public int getCount() {
        return list_contentBean.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    @Override
    public int getViewTypeCount() {

        // Matches the three type constants. ListView keeps a separate recycle pool per type, so
        // any convertView a builder receives came from a row of the same type and its tag holds
        // the matching holder class.
        return 3;
    }
    @Override
    public int getItemViewType(int position) {
        // Type "1" gives ARTICLE, "2" gives AUDIO and "3" gives VEDIO; any other string, e.g. "4",
        // falls back to ARTICLE.
        return (list_contentBean.get(position).getCT_Type().equals("1"))? ARTICLE : (list_contentBean.get(position).getCT_Type().equals("2"))? AUDIO :(list_contentBean.get(position).getCT_Type().equals("3"))? VEDIO :ARTICLE ;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view =null;

        // getItemViewType only returns one of the three cases below, so one of them always sets
        // view.
        switch (getItemViewType(position)) {
            case ARTICLE:
                view = getArticleView(position, convertView);
                break;
            case AUDIO:
                view = getAudioView(position, convertView);
                break;
            case VEDIO:
                view = getVedioView(position, convertView);
                break;
        }
        return view;
    }

    private View getAudioView(int position, View convertView) {
        if (convertView == null) {
            // The package-name check chooses between two audio layouts. The article and video
            // builders make the same check.
            if(BibeiUtil.getPackageName(context).equals("zlk.com.zhonglika.zhonglika2")){
                convertView = LayoutInflater.from(context).inflate(R.layout.item_audio_zlk, null);
            }else {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_audio, null);
            }

            // The holder is created only on first inflation. A recycled view reuses its tag, so
            // the findViewById lookups run once per view.
            convertView.setTag(new AudioViewHolder(convertView));
        }
        AudioViewHolder holder = (AudioViewHolder) convertView.getTag();

        initializeViews(position, holder);

        return convertView;
    }
    private void initializeViews(int position, AudioViewHolder holder) {

        holder.tvDate.setText(list_contentBean.get(position).getZC_CREATE_DATE());
        // The read count gets a text suffix appended, e.g. a count of "12" is shown as "12浏览".
        holder.tvSee.setText(list_contentBean.get(position).getZC_Read_Num()+"浏览");
        holder.tvTitle.setText(list_contentBean.get(position).getZC_Title());

        // The image URL is loaded into ivIcon through the shared ImageLoaderUtil instance.
        ImageLoaderUtil.getInstance().loadImage(list_contentBean.get(position).getZC_images(),holder.ivIcon);

    }
    protected class AudioViewHolder {
        private  ImageView ivIcon;
        private  TextView tvTitle;
        private  TextView tvDate;
        private  TextView tvSee;

        public AudioViewHolder(View view) {
            ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            tvSee = (TextView) view.findViewById(R.id.tv_see);

        }
    }
    /**
     * Same inflate, cache and bind sequence as getAudioView, using the article layouts and
     * ArticleViewHolder.
     */
    private View getArticleView(int position, View convertView) {
        if (convertView == null) {
            if(BibeiUtil.getPackageName(context).equals("zlk.com.zhonglika.zhonglika2")){
                convertView = LayoutInflater.from(context).inflate(R.layout.item_article_zlk, null);
            }else {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_article, null);
            }
            convertView.setTag(new ArticleViewHolder(convertView));
        }
        ArticleViewHolder holder = (ArticleViewHolder) convertView.getTag();

        initializeViews(position, holder);

        return convertView;
    }
    /**
     * Fills the same date, read-count, title and image views as the audio overload, using the
     * article holder's fields.
     */
    private void initializeViews(int position, ArticleViewHolder holder) {
        holder.tvDate.setText(list_contentBean.get(position).getZC_CREATE_DATE());
        holder.tvSee.setText(list_contentBean.get(position).getZC_Read_Num()+"浏览");
        holder.tvTitle.setText(list_contentBean.get(position).getZC_Title());

        ImageLoaderUtil.getInstance().loadImage(list_contentBean.get(position).getZC_images(),holder.ivIcon);

    }

    protected class ArticleViewHolder {
        private TextView tvTitle;
        private TextView tvDate;
        private TextView tvSee;
        private ImageView ivIcon;

        public ArticleViewHolder(View view) {
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            tvSee = (TextView) view.findViewById(R.id.tv_see);
            ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        }
    }


    /**
     * Same sequence again with the video layouts. VideoViewHolder also looks up iv_play, which
     * binding leaves untouched.
     */
    private View getVedioView(int position, View convertView) {
        if (convertView == null) {
            if(BibeiUtil.getPackageName(context).equals("zlk.com.zhonglika.zhonglika2")){
                convertView = LayoutInflater.from(context).inflate(R.layout.item_video_zlk, null);
            }else {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_video, null);
            }

            convertView.setTag(new VideoViewHolder(convertView));

        }
        VideoViewHolder holder = (VideoViewHolder) convertView.getTag();

        initializeViews(position, holder);

        return convertView;
    }

    /**
     * The compiler picks the overload from the holder's static type, so each builder reaches the
     * matching version.
     */
    private void initializeViews(int position, VideoViewHolder holder) {
        holder.tvDate.setText(list_contentBean.get(position).getZC_CREATE_DATE());
        holder.tvSee.setText(list_contentBean.get(position).getZC_Read_Num()+"浏览");
        holder.tvTitle.setText(list_contentBean.get(position).getZC_Title());
        ImageLoaderUtil.getInstance().loadImage(list_contentBean.get(position).getZC_images(),holder.ivIcon);

    }

    protected class VideoViewHolder {
        private ImageView ivIcon;
        private ImageView ivPlay;
        private TextView tvTitle;
        private TextView tvDate;
        private TextView tvSee;

        public VideoViewHolder(View view) {
            ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            ivPlay = (ImageView) view.findViewById(R.id.iv_play);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            tvSee = (TextView) view.findViewById(R.id.tv_see);


        }
    }



}
