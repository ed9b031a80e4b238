/*
 * Lists home-page ecosystem items in a RecyclerView, showing each ShouYeShengTai's title, abstract
 * and image. Tapping an item opens WebActivityfor20 on a web page whose id parameter is that
 * item's AC_ID. The row layout is chosen from the list size rather than from the view type.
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
import zlk.com.zhonglika.zhonglika2.View.WebActivityfor20;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.ShouYeShengTai;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;

/**
 *  首页是的   行栈生态
 */
public class XZST_RecyAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<ShouYeShengTai> list_xzst;

    /**
     * Keeps a reference to the caller's list, so changes to it show up after the caller notifies
     * the adapter.
     */
    public XZST_RecyAdapter(Context mContext, List<ShouYeShengTai> list_xzst) {
        this.mContext = mContext;
        this.list_xzst = list_xzst;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHoders;
        // The size is checked when a holder is created, not when it is bound. Two or more items
        // use the item_shouyexzst2 layout, and one item uses item_shouyexzst1; holders created
        // earlier keep their layout if the size later changes.
        if (list_xzst.size()>1) {

            viewHoders=  new ViewHoders(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shouyexzst2,parent,false) );

        } else {
            viewHoders= new ViewHoders(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shouyexzst1,parent,false) );

        }

        return viewHoders;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ((ViewHoders)holder).tvTitle.setText( list_xzst.get(position).getAC_TITLE() );
        ((ViewHoders)holder).tvContent.setText( list_xzst.get(position).getATY_ABSTRACT() );

        // Images are loaded through the shared ImageLoaderUtil singleton into the holder's icon
        // view.
        ImageLoaderUtil.getInstance().loadImage( (list_xzst.get(position).getImg()), ((ViewHoders)holder).ivIcon );

        ((ViewHoders)holder).linearlayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The item is read when the click happens, using the position captured at bind
                // time. For example, AC_ID "15" opens the page with "?id=15".
                String url = "https://app.example/seven_periods_ZLKAPP.html?id=" + list_xzst.get(position).getAC_ID() ;

                Intent intent = new Intent(mContext, WebActivityfor20.class);

                // The target activity reads the page address from the "URL" extra.
                intent.putExtra("URL", url);

                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() { return list_xzst.size(); }

    /**
     * Both row layouts must contain all five of these ids, because the same holder class is used
     * for either layout.
     */
    class ViewHoders extends RecyclerView.ViewHolder{

        private ImageView ivIcon;
        private TextView  tvTitle;
        private TextView  tvContent;
        private TextView  tvJoin;
        private LinearLayout linearlayout;

        public ViewHoders(View item_view) {
            super( item_view );
            ivIcon = item_view.findViewById( R.id.iv_icon );
            tvTitle = item_view.findViewById( R.id.tv_title );
            tvContent = item_view.findViewById( R.id.tv_content );
            tvJoin = item_view.findViewById( R.id.tv_join );
            linearlayout = item_view.findViewById( R.id.linearlayout );
        }
    }

}
