/*
 * Lists entries in a RecyclerView, each showing name, introduction, company, praise count and an
 * image loaded through the shared ImageLoaderUtil instance. Tapping an entry's main layout starts
 * WebViewActivity with a detail-page address built from the entry's id. A null list given to the
 * constructor is replaced by an empty one, so the adapter starts with zero rows instead of failing
 * in getItemCount.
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

import java.util.ArrayList;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.View.WebViewActivity;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.CygsBean;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;

public class CYGS_RecyAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CygsBean> list_cygs;

    public CYGS_RecyAdapter(Context context, List<CygsBean> list_cygs) {
        this.context = context;
        // Guards getItemCount and onBindViewHolder against a null list; a non-null list is kept by
        // reference.
        if (list_cygs == null){
            this.list_cygs = new ArrayList<>();
        }else{
            this.list_cygs = list_cygs;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the parent's layout
        // parameters without adding the view twice.
        ViewHoders viewHoders = new ViewHoders(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_cygs, parent, false));
        return viewHoders;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ViewHoders) holder).tvName.setText(list_cygs.get(position).getCS_Name());
        ((ViewHoders) holder).tvContent.setText(list_cygs.get(position).getCS_Introduce());
        ((ViewHoders) holder).tvCompany.setText(list_cygs.get(position).getTC_COMPANY_NAME());
        ((ViewHoders) holder).tvZan.setText(list_cygs.get(position).getCS_Praise_Num());
        // The image is fetched through the singleton loader, which shares one loader across all
        // rows.
        ImageLoaderUtil.getInstance().loadImage(list_cygs.get(position).getCS_Image(),((ViewHoders) holder).ivIcon);
        ((ViewHoders) holder).llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The address is the detail page with the entry's CS_ID appended as the ID query
                // value, passed under the extra key "ID".
                Intent intent = new Intent(context,WebViewActivity.class);
                String url = "https://app.storyhost.example/CreationStoryDetails.html?ID="+list_cygs.get(position).getCS_ID();
                intent.putExtra("ID",url);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_cygs.size();
    }

    /**
     * Caches the child views of one entry, looked up once when the holder is created.
     */
    class ViewHoders extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvContent;
        private TextView tvCompany;
        private TextView tvZan;
        private ImageView ivIcon;
        private LinearLayout llMain;

        public ViewHoders(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvCompany = (TextView) view.findViewById(R.id.tv_company);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvZan = (TextView) view.findViewById(R.id.tv_zan);
            ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            llMain = (LinearLayout) view.findViewById(R.id.ll_main);
        }
    }
}
