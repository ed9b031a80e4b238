/*
 * Binds a RecyclerView of items, each a name and an icon URL, into the grid item layout.
 * onBindViewHolder sets the name and shows the icon from a BitmapCache, or fetches it with a
 * Volley ImageRequest on the shared queue. Callbacks are guarded by the URL stored as the
 * ImageView tag, so a recycled holder only shows its current row's image. Click handling is
 * attached only when a listener was set before binding: a tap checks the item's name against four
 * fixed names and shows a toast, and a long press is passed on to the listener.
 */
package zlk.com.zhonglika.zhonglika2.adapter_r;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;

import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.VideoBarDate;
import zlk.com.zhonglika.zhonglika2.utils.BitmapCache;
import zlk.com.zhonglika.zhonglika2.utils.SharedRequestQueue;

public class View_ArticleAdapter extends RecyclerView.Adapter {
    private RequestQueue mQueue = null;
    private Context context;
    private List<VideoBarDate> list; //数据源
    /**
     * Static and reassigned by each constructor, so all instances use the cache created by the
     * most recently built adapter.
     */
    public static BitmapCache mBitmapCache;

    public interface OnItemClickListener{
         void onClick(int position);
        void onLongClick(int position);
    }
    private OnItemClickListener mOnItemClickListener;
    /**
     * Has to be called before items are bound; holders bound while no listener is set get no click
     * or long-click handlers.
     */
    public void setOnItemListener(OnItemClickListener onItemListener){
        mOnItemClickListener = onItemListener;
    }
    /**
     * 构造器
     * @param list
     */
    public View_ArticleAdapter(Activity activity, List<VideoBarDate> list){
        this.context = activity;
        this.list = list;
        // All adapters share one Volley queue for their image requests.
        this.mQueue = SharedRequestQueue.get(context);
        mBitmapCache=new BitmapCache(context);//网络图片缓存
    }

    /**
     * RecyclerView会在初始化时调用它来创建ViewHolder
     * onCreateViewHolder方法将根据不同的viewType参数创建并返回不同的ViewHolder。
     * 获取每一个item的显示内容
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载视图填充构造对象
        ViewHoders viewHoders = new ViewHoders(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_gradview_item,null));//实例话对象并且关联值（即按照一定规律显示上去）
        // There is no branching on viewType: every item uses the same holder class and layout.
        return viewHoders;
    }

    /**
     * onBindViewHolder方法主要的工作是将数据和相应的ViewHolder进行绑定。
     * 每当有新的数据需要显示时就会调用这个方法。它有两个参数，第二个参数用来标识当前要显示的数据的位置。
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        //绑定数据 position和数据集的顺序来匹配对应的图片与文字
       ((ViewHoders) holder).tvName.setText(list.get(position).getNG_NAME());
        final String img_url=list.get(position).getNG_ICON();
        Log.i("Text","ssssssssssssssssssssssssssssssssssssssssssssssss:"+list.get(position).getNG_ICON());
        // Kept as a final local so the click listener can compare it with the fixed names.
        final String name=list.get(position).getNG_NAME();
        ((ViewHoders) holder).ItemImage.setTag(img_url);
        ((ViewHoders) holder).ItemImage.setBackgroundResource(0);
        // A cache hit shows the bitmap at once with no network call.
        Bitmap bitmap=mBitmapCache.getBitmap(img_url);
        if (bitmap!=null){
            ((ViewHoders) holder).ItemImage.setImageBitmap(bitmap);
        }else{
            ((ViewHoders) holder).ItemImage.setImageDrawable(null);
            ImageRequest imageRequest=new ImageRequest(img_url, new Response.Listener<Bitmap>() {
                @Override
                public void onResponse(Bitmap response) {
                    // Reference comparison with the tag, so a reply for a URL the holder no longer
                    // shows is not drawn, though it is still cached below.
                    if (((ViewHoders) holder).ItemImage.getTag() == img_url) {
                        ((ViewHoders) holder).ItemImage.setImageBitmap(response);
                    }
                    // Caching in both stores lets later binds of the same URL, from this or
                    // another adapter sharing the cache, skip the request.
                    mBitmapCache.addBitmapToMemoryCache(img_url,response);
                    mBitmapCache.addBitmapToDiskCache(img_url,response);
                }
            }, 100, 100, Bitmap.Config.RGB_565, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure the launcher icon becomes the background, again only if the
                    // holder still shows this URL; the background was cleared above, so this is
                    // the only fallback.
                    if (((ViewHoders) holder).ItemImage.getTag() == img_url) {
                        ((ViewHoders) holder).ItemImage.setBackgroundResource(R.mipmap.ic_launcher);
                    }
                }
            });
            mQueue.add(imageRequest);
        }
        // The handlers capture this bind's position and name, and they replace any handlers set on
        // the same holder by an earlier bind.
        if (mOnItemClickListener!=null){
            //为RecyclerView的item设置点击事件
            ((ViewHoders) holder).llayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // Each branch scans the whole list and shows one toast for every item with the
                   // matching name, so a name that appears twice gives two toasts; a name outside
                   // the four does nothing.
                   if ("商业决策".equals(name)){
                       for (int i=0;i<list.size();i++){
                           if ("商业决策".equals(list.get(i).getNG_NAME())){
                               Toast.makeText(context, "2222222222222222", Toast.LENGTH_SHORT).show();
                           }
                       }
                   }else if ("价值倍增".equals(name)){
                       for (int i=0;i<list.size();i++){
                           if ("价值倍增".equals(list.get(i).getNG_NAME())){
                               Toast.makeText(context, "2222222222222222", Toast.LENGTH_SHORT).show();
                           }
                       }
                   }else if ("股权激励".equals(name)){
                       for (int i=0;i<list.size();i++){
                           if ("股权激励".equals(list.get(i).getNG_NAME())){
                               Toast.makeText(context, "2222222222222222", Toast.LENGTH_SHORT).show();
                           }
                       }
                   }else if ("商业创新".equals(name)){
                       for (int i=0;i<list.size();i++){
                           if ("商业创新".equals(list.get(i).getNG_NAME())){
                               Toast.makeText(context, "2222222222222222", Toast.LENGTH_SHORT).show();
                           }
                       }
                   }
                }
            });
            ((ViewHoders) holder).llayout.setOnLongClickListener(new View.OnLongClickListener() {
                // A long press calls onLongClick with the bound position.
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onLongClick(position);
                    // Returning true consumes the long press, so the click listener does not also
                    // fire when the finger lifts.
                    return true;
                }
            });
        }

    }

    /**
     * 返回数据源的长度
     * @return
     */
    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * 自定义ViewHoders继承RecyclerView.ViewHolder
     */
    class ViewHoders extends RecyclerView.ViewHolder{
       // 实例化各控件
        private TextView tvName;
        private ImageView ItemImage;
        private LinearLayout llayout;
        public ViewHoders(View itemView) {
            super(itemView);
            tvName = (TextView)  itemView.findViewById(R.id.tvName);
            ItemImage = (ImageView)  itemView.findViewById(R.id.ItemImage);
            // Both click handlers are set on this view, so the item layout needs a LinearLayout
            // with id llayout.
            llayout = (LinearLayout) itemView.findViewById(R.id.llayout);
        }
    }
}
