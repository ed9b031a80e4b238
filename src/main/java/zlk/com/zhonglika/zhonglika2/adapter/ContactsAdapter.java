/*
 * Lists Contact_normal entries in alphabetical groups; each row shows a name, a head image and a
 * section header holding the sort key. The SectionIndexer methods map a position to the char code
 * of its sort key's first character, and map a section back to the first position with that code.
 * getView uses them to show the header only on the first row of each group. Image loading is
 * handed to the ImageLoaderUtil singleton with the row's URL and image view.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.android.volley.RequestQueue;

import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Contact;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Contact_normal;
import zlk.com.zhonglika.zhonglika2.utils.BitmapCache;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;

public class ContactsAdapter extends BaseAdapter implements SectionIndexer {

    private static final int ZERO = 0;
    private static final int ONE = 1;
    private static final int TWO = 2;
    private Context context;
    private List<Contact> list;
    private LayoutInflater inflater;
    private RequestQueue mQueue = null;
    private List<Contact_normal> data;
    private Contact_normal contact;
    private Contact contacts;
    private int num;
    private String nkey;
    String zimu;
    public static BitmapCache mBitmapCache;
    public ContactsAdapter(Activity context, List<Contact_normal> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = list;
        mBitmapCache = new BitmapCache(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null convertView means a new row, whose views are cached in a holder. A recycled row
        // brings its holder back through getTag.
        if (convertView == null) {
            holder = new ViewHolder();
            contact=data.get(position);
            convertView = inflater.inflate(R.layout.activity_contact_item_3, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.imgView = (ImageView) convertView.findViewById(R.id.imageView1);
            holder.sectionId = (TextView) convertView.findViewById(R.id.sectionId);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The header text is the full sort key, set on every bind; the visibility below decides
        // whether it shows.
        holder.sectionId.setText(data.get(position).getSortKey());

        //加载图片
        String img_url=data.get(position).getTR_HEADIMGURL();
        // Each bind passes the URL and the possibly recycled image view to the loader singleton.
        // This adapter sets no tag or placeholder of its own.
        ImageLoaderUtil.getInstance().loadImage(img_url,holder.imgView);
        holder.tv_name.setText(data.get(position).getTR_NAME());
        // Example: sort keys "A", "A", "B" give sections 65, 65, 66. getPositionForSection returns
        // 0 for 65 and 2 for 66, so rows 0 and 2 show headers and row 1 hides its header. The list
        // must be sorted by sort key to get one header per letter.
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            holder.sectionId.setVisibility(View.VISIBLE);
        } else {
            holder.sectionId.setVisibility(View.GONE);
        }
        return convertView;
    }
    /**
     * 第一步**/
    @Override
    public int getPositionForSection(int section) {
        // Linear scan from the top that returns the first match, so each call costs time
        // proportional to the list length, and getView pays this on every bind.
        for (int i = 0; i < data.size(); i++) {
            int ch = getSectionForPosition(i);
            if (ch == section) {
                return i;
            }
        }
        // A section that no position has maps to 0, the top of the list.
        return 0;
    }
    /**
     * 第二步**/
    @Override
    public int getSectionForPosition(int position) {
        // The section is the char value of the key's first character, so 'B' gives 66. The sort
        // key must be non-empty, or charAt throws.
        return (int) data.get(position).getSortKey().charAt(0);
    }
    /**
     * 第三步**/
    @Override
    public Object[] getSections() {
        return null;
    }

    class ViewHolder {
        public TextView  tv_name,sectionId;
        public ImageView imgView;

    }
}
