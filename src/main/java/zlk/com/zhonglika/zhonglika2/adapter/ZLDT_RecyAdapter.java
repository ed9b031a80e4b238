/*
 * Lists home-page news items in a RecyclerView, showing each ShouYeShengTai's title, update date,
 * read count and image. Every row uses the item_zldt layout, and the company label is the same
 * fixed text on every row. Tapping a row opens WebViewActivityWithpinglun with the article's web
 * address and its AC_ID.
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

import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.View.WebViewActivityWithpinglun;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.ShouYeShengTai;
import zlk.com.zhonglika.zhonglika2.utils.CircularImage;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;

/**
 *  首页是的   动态
 */

public class ZLDT_RecyAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<ShouYeShengTai> list_zldt;

    /**
     * Holds the caller's list by reference; getItemCount and binding always read its current
     * contents.
     */
    public ZLDT_RecyAdapter(Context mContext, List<ShouYeShengTai> list_zldt) {
        this.mContext = mContext;
        this.list_zldt = list_zldt;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only one view type exists, so viewType is ignored and every holder inflates item_zldt.
        return new ViewHoders(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zldt, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ((ViewHoders)holder).tvContent.setText( list_zldt.get(position).getAC_TITLE() );

        ((ViewHoders)holder).tvCompany.setText( "示例顾问" );
        ((ViewHoders)holder).tvDate.setText( list_zldt.get(position).getAC_LAST_UPDATE_DATE() );
        ((ViewHoders)holder).tvNumber.setText( list_zldt.get(position).getReadNum() );

        // The icon goes through the ImageLoaderUtil singleton, the same loader the ecosystem
        // adapter uses.
        ImageLoaderUtil.getInstance().loadImage( list_zldt.get(position).getImg(), ((ViewHoders)holder).ivIcon );

        ((ViewHoders)holder).ll_main.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Built at click time from the position captured during binding. AC_ID "42" gives
                // a URL ending in "?ATY_ID=42".
                String url = "https://app.example/zlarticledetailAPP.html?ATY_ID=" + list_zldt.get(position).getAC_ID() ;

                Intent intent = new Intent(mContext, WebViewActivityWithpinglun.class);

                intent.putExtra("URL", url);
                // The same AC_ID is sent both inside the URL and as the separate "ID" extra, so
                // the target activity gets the id without parsing the address.
                intent.putExtra("ID", list_zldt.get(position).getAC_ID());

                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() { return list_zldt.size(); }

    /**
     * Caches the child views of one item_zldt row; the layout must contain every id looked up
     * here.
     */
    class ViewHoders extends RecyclerView.ViewHolder{

        private ImageView ivIcon;

        private TextView  tvContent;
        private TextView  tvNumber;
        private CircularImage ivLogo;
        private TextView  tvCompany;
        private TextView  tvDate;
        private LinearLayout ll_main;

        public ViewHoders(View item_view) {
            super( item_view );
            ivIcon = item_view.findViewById(R.id.iv_icon);
            tvContent = item_view.findViewById(R.id.tv_content);
            tvNumber = item_view.findViewById(R.id.tv_number);
            ivLogo = item_view.findViewById(R.id.iv_logo);
            tvCompany = item_view.findViewById(R.id.tv_company);
            tvDate = item_view.findViewById(R.id.tv_date);
            ll_main = item_view.findViewById(R.id.ll_main);
        }
    }

}
