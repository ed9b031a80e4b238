/*
 * Lists special contacts as rows with a name and a head image, downloaded at 100 by 100 pixels on
 * each bind. getView reuses recycled rows through OneViewHolder and shows the default zl_head
 * drawable until a download completes. The image view's tag, set to the row's URL, lets a finished
 * or failed request touch only a view that still shows that URL. A row with no URL keeps the
 * default image and triggers a toast at most once per adapter instance, tracked by
 * mNoImageToastShown.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;

import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Contact;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Contact_normal;
import zlk.com.zhonglika.zhonglika2.utils.SharedRequestQueue;

public class Contact_specialAdapter extends BaseAdapter {

    private static final int ZERO = 0;
    private static final int ONE = 1;
    private Context context;
    private List<Contact> list;
    private LayoutInflater inflater;
    private RequestQueue mQueue = null;
    /**
     * Set once the first URL-less row has shown its toast; nothing resets it for this adapter.
     */
    private boolean mNoImageToastShown = false;
    private List<Contact_normal> data;
    public Contact_specialAdapter(Activity context, List<Contact> data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.list = data;
        // One Volley queue shared by all adapters; every bind with a URL adds a request here.
        mQueue = SharedRequestQueue.get(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the Contact at that position from the list passed to the constructor.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        final OneViewHolder holder;
        // A null convertView means a new row, whose views are cached in a holder. A recycled row
        // brings its holder back through getTag.
        if(convertView==null){
            holder=new OneViewHolder();
            convertView=inflater.inflate(R.layout.activity_contact_oneitem_3, null);
            holder.ont_tv_name= (TextView)convertView.findViewById(R.id.tv_name);
            holder.ont_imgView= (ImageView)convertView.findViewById(R.id.imageView1);
            convertView.setTag(holder);
        }
        else {
            holder=(OneViewHolder)convertView.getTag();
        }
        holder.ont_tv_name.setText(list.get(position).getTR_NAME());
        final String img_url=list.get(position).getTR_HEADIMGURL();
        // The tag is set on every row, including to null, so a pending request for an earlier URL
        // on this recycled view sees a mismatch.
        holder.ont_imgView.setTag(img_url);
        // A missing URL shows the default head image, and a toast the first time only.
        if(img_url==null){
            holder.ont_imgView.setImageResource(R.drawable.zl_head);
            if (!mNoImageToastShown) {
                mNoImageToastShown = true;
                Toast.makeText(context,"没有图片资源",Toast.LENGTH_SHORT).show();
            }
        }
        else{
            // Volley scales the decoded image to fit 100 by 100 pixels, in RGB_565.
            ImageRequest imageRequest = new ImageRequest(
                    img_url,
                    new Response.Listener<Bitmap>() {
                        @Override
                        public void onResponse(Bitmap response) {
                            // img_url cannot be null in this branch, so equals can be called on
                            // it. A tag changed by a rebind makes the check false, and the
                            // response is dropped.
                            if (img_url.equals(holder.ont_imgView.getTag())) {
                                holder.ont_imgView.setImageBitmap(response);
                            }

                        }
                    }, 100, 100, Bitmap.Config.RGB_565,
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On failure the default head is put back, but only on a view that
                            // still waits for this URL.
                            if (img_url.equals(holder.ont_imgView.getTag())) {
                                holder.ont_imgView.setImageResource(R.drawable.zl_head);
                            }
                        }
                    });
            // The placeholder is shown before the request is queued, so a recycled row does not
            // keep the previous contact's image during the download.
            holder.ont_imgView.setImageResource(R.drawable.zl_head);
            mQueue.add(imageRequest);
        }
        return convertView;
    }

    class OneViewHolder{
        public TextView  ont_tv_name,ont_sectionId;
        public ImageView ont_imgView;
    }


}
