/*
 * Shows content beans in a RecyclerView in one of two modes chosen by a flag string. In "video"
 * mode each row shows a title, image and tag label; with any other flag each row shows a title,
 * date, read count and image. The constructor splits the given list once, by CT_Type, into an
 * article list and a video list, and the adapter reads only those two lists afterwards. The same
 * flag decides view creation, binding and item count. Tapping a row starts an activity with the
 * bean passed as the "content" extra.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.View.AudioActivity;
import zlk.com.zhonglika.zhonglika2.View.VideoActivity1;
import zlk.com.zhonglika.zhonglika2.View.ZSYArticleActivity;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.ZSYContentBean;
import zlk.com.zhonglika.zhonglika2.utils.CircularImage;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;

public class ZLZS_RecyAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Kept as passed in, but after construction only the two split lists are read, so later
     * changes to this list do not reach the rows.
     */
    private List<ZSYContentBean> list_zlzs;
    private  List<ZSYContentBean> list_zlzs_video;
    private  List<ZSYContentBean> list_zlzs_article;
    /**
     * Any value other than "video" selects article mode; the constructor always overwrites this
     * default with its argument.
     */
    private String flag="video";
    public ZLZS_RecyAdapter(Context context, List<ZSYContentBean> list_zlzs,String flag) {
        this.context = context;
        this.flag=flag;
        this.list_zlzs = list_zlzs;
         list_zlzs_video=new ArrayList<ZSYContentBean>();
         list_zlzs_article=new ArrayList<ZSYContentBean>();
        // Beans with CT_Type "1" go to the article list; every other type, e.g. "2" or "3", goes
        // to the video list, each list keeping the original order.
        for (ZSYContentBean bean:list_zlzs) {
            if(bean.getCT_Type().equals("1")){
              list_zlzs_article.add(bean);
            }else {
                list_zlzs_video.add(bean);
            }

        }


    }
    /**
     * onCreateViewHolder, onBindViewHolder and getItemCount all read this value, so it switches
     * both the layout and the list being shown.
     */
    public void setFlag(String flag){
        this.flag=flag;

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Video mode inflates item_zlzs into ViewHoders; any other flag inflates item_zldt into
        // ViewHoder. onBindViewHolder casts by the same flag, so it relies on the holder having
        // been created under the flag still in effect.
        return flag.equals("video")?new ViewHoders(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zlzs, parent, false)):new ViewHoder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zldt, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // position indexes whichever list the flag selects, the same list getItemCount used for
        // the size.
        if(flag.equals("video")) {
            ((ViewHoders) holder).tvContent.setText(list_zlzs_video.get(position).getZC_Title());
            ImageLoaderUtil.getInstance().loadImage(list_zlzs_video.get(position).getZC_images(), ((ViewHoders) holder).ivIcon);
            ((ViewHoders) holder).tvTag.setText(list_zlzs_video.get(position).getCT_Name());
            ((ViewHoders) holder).linearlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Within the video list, type "2" opens AudioActivity and any other type, such
                    // as "3", opens VideoActivity1. The bean is cast to Serializable for the
                    // extra, so its class must implement it.
                    if( list_zlzs_video.get(position).getCT_Type().equals("2")){
                        Intent intent=new Intent(context,AudioActivity.class);
                        intent.putExtra("content", (Serializable) list_zlzs_video.get(position));
                        context.startActivity(intent);

                    }else {
                        Intent intent=new Intent(context,VideoActivity1.class);
                        intent.putExtra("content", (Serializable) list_zlzs_video.get(position));
                        context.startActivity(intent);
                    }
                }
            });
        }else {
            ((ViewHoder)holder).tvContent.setText(list_zlzs_article.get(position).getZC_Title());
            ((ViewHoder)holder).tvCompany.setText("示例公司");
            ((ViewHoder)holder).tvDate.setText(list_zlzs_article.get(position).getZC_CREATE_DATE());
            ((ViewHoder)holder).tvNumber.setText(list_zlzs_article.get(position).getZC_Read_Num());
            ImageLoaderUtil.getInstance().loadImage(list_zlzs_article.get(position).getZC_images(),((ViewHoder)holder).ivIcon);
            ((ViewHoder)holder).ll_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping an article row opens ZSYArticleActivity with that article bean as
                    // the "content" extra.
                    Intent intent=new Intent(context,ZSYArticleActivity.class);
                    intent.putExtra("content", (Serializable) list_zlzs_article.get(position));
                    context.startActivity(intent);

                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // For beans of types "1", "2" and "3", this gives 2 in video mode and 1 in article mode.
        return flag.equals("video")?list_zlzs_video.size():list_zlzs_article.size();
    }



        /**
         * Holder for item_zlzs rows; binding fills ivIcon, tvContent and tvTag and puts the click
         * listener on the ll_main container.
         */
        class ViewHoders extends RecyclerView.ViewHolder {

        private ImageView ivIcon;
        private ImageView ivLogo;
        private TextView tvContent;
        private TextView tvTag;
        private TextView tvStart;
        private LinearLayout linearlayout;

        public ViewHoders(View view) {
            super(view);
            ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            ivLogo = (ImageView) view.findViewById(R.id.iv_logo);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvTag = (TextView) view.findViewById(R.id.tv_tag);
            tvStart = (TextView) view.findViewById(R.id.tv_start);
            linearlayout=(LinearLayout)view.findViewById(R.id.ll_main);

        }
    }
    /**
     * Holder for item_zldt rows; binding fills the text views and ivIcon, and ll_main takes the
     * row click.
     */
    class ViewHoder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private TextView tvContent;
        private TextView tvNumber;
        private CircularImage ivLogo;
        private TextView tvCompany;
        private TextView tvDate;
        private LinearLayout ll_main;

        public ViewHoder(View view) {
            super(view);
            ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvNumber = (TextView) view.findViewById(R.id.tv_number);
            ivLogo = (CircularImage) view.findViewById(R.id.iv_logo);
            tvCompany=(TextView)view.findViewById(R.id.tv_company);
            tvDate=(TextView)view.findViewById(R.id.tv_date);
            ll_main=(LinearLayout)view.findViewById(R.id.ll_main) ;
        }
    }
}
