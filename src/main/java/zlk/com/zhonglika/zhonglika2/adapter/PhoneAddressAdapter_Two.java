/*
 * Shows Contact_normal entries in a contact list with letter headers and serves as the list's
 * SectionIndexer. The section of a row is the char code of the first character of its sort key.
 * getView shows the header text only on the first row whose sort key starts with that character.
 * getPositionForSection finds that row by a linear scan, so headers line up with groups only when
 * the data is sorted by sort key.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Contact_normal;

/**
 * Function: 通讯录Adapter
 */
public class PhoneAddressAdapter_Two extends BaseAdapter implements SectionIndexer {
    private Context context;
    private LayoutInflater inflater;
    private List<Contact_normal> data;
    private Contact_normal contact;

    public PhoneAddressAdapter_Two(Activity context, List<Contact_normal> list) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.data = list;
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.activity_phoneaddress_item_3, null);
            holder.phoneaddress_name = (TextView) convertView.findViewById(R.id.phoneaddress_name);
            holder.phoneaddress_phone = (TextView) convertView.findViewById(R.id.phoneaddress_phone);
            holder.phoneaddress_headimg = (TextView) convertView.findViewById(R.id.phoneaddress_headimg);
            holder.sectionId = (TextView) convertView.findViewById(R.id.sectionId);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Stored in the shared field only for the sortKey read just below.
        contact = data.get(position);
        holder.phoneaddress_name.setText(data.get(position).getName());
        holder.phoneaddress_phone.setText(data.get(position).getPhone());
        // The avatar is the first character of the name, so names must not be empty.
        holder.phoneaddress_headimg.setText(data.get(position).getName().substring(0, 1));
        // The header shows the whole sort key, but rows are grouped by its first character only.
        holder.sectionId.setText(contact.getSortKey());

        int section = getSectionForPosition(position);
        // For example, with sort keys "A1", "A2" and "B1" the sections are 65, 65 and 66;
        // getPositionForSection gives 0 for 65 and 2 for 66, so only rows 0 and 2 show a header.
        if (position == getPositionForSection(section)) {
            holder.sectionId.setVisibility(View.VISIBLE);
        } else {
            holder.sectionId.setVisibility(View.GONE);
        }


        return convertView;
    }
    class ViewHolder {
        public TextView sectionId;
        public TextView phoneaddress_name;
        public TextView phoneaddress_phone;
        public TextView phoneaddress_headimg;
    }

    /**
     * Function : 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    @Override
    public int getSectionForPosition(int position) {
        // Returns the char value as an int, for example 65 for a key starting with 'A'; an empty
        // sort key throws here.
        return data.get(position).getSortKey().charAt(0);
    }

    /**
     * Function : 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    @Override
    public int getPositionForSection(int section) {
        // A linear scan runs on each call, so binding a row costs time in proportion to the list
        // size.
        for (int i = 0; i < data.size(); i++) {
            int firstChar = getSectionForPosition(i);
            if (firstChar == section) {
                return i;
            }
        }

        // When no row has the section, this returns 0, the first row.
        return 0;
    }
    @Override
    public Object[] getSections() {
        // No section labels are given; the section numbers are char codes, not indexes into an
        // array.
        return null;
    }

}
