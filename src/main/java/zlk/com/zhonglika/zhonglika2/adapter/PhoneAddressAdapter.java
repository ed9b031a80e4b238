/*
 * Binds a contact list of PhoneAddress beans, one row each, to name, phone and an initial-letter
 * avatar. getView reuses rows through a tagged ViewHolder. Each bind attaches two click handlers:
 * the phone icon opens the dialer and the message icon opens the SMS composer, both for that row's
 * number. The stored Activity context starts both intents.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Contact_normal;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.PhoneAddress;

public class PhoneAddressAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<PhoneAddress> data;
    private Contact_normal contact;

    /**
     * The Activity is kept as the context so that startActivity in the click handlers runs from an
     * Activity.
     */
    public PhoneAddressAdapter(Activity context, List<PhoneAddress> list) {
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
            convertView = inflater.inflate(R.layout.activity_phoneaddress_item, null);
            holder.phoneaddress_item_name = (TextView) convertView.findViewById(R.id.phoneaddress_item_name);
            holder.phoneaddress_item_phone = (TextView) convertView.findViewById(R.id.phoneaddress_item_phone);
            holder.phoneaddress_item_headimg = (TextView) convertView.findViewById(R.id.phoneaddress_item_headimg);
            holder.phoneaddress_item_message = (ImageView) convertView.findViewById(R.id.phoneaddress_item_message);
            holder.phoneaddress_item_img = (ImageView) convertView.findViewById(R.id.phoneaddress_item_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // These locals are final so the click listeners below can capture this row's values.
        final String name = data.get(position).getAU_Name();
        final String phone = data.get(position).getAU_Phone();
        holder.phoneaddress_item_name.setText(name);
        holder.phoneaddress_item_phone.setText(phone);
        // The avatar shows the first character of the name, so a name must have at least one
        // character; substring(0,1) throws on an empty string.
        holder.phoneaddress_item_headimg.setText(name.substring(0,1));

        final ImageView phoneaddress_item_img = holder.phoneaddress_item_img;
        // The listener is set again on every bind, so a reused row always dials the number of the
        // row it now shows.
        phoneaddress_item_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri
                        .parse("tel:" + phone));
                context.startActivity(dialIntent);
            }
        });
        final ImageView phoneaddress_item_message = holder.phoneaddress_item_message;
        phoneaddress_item_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The phone number is put into the URI as it is, without escaping.
                Uri smsToUri = Uri.parse("smsto:"+phone);
                // ACTION_SENDTO with an "smsto:" URI opens a messaging app addressed to the
                // number.
                Intent mIntent = new Intent(
                        android.content.Intent.ACTION_SENDTO, smsToUri);
                context.startActivity(mIntent);
            }
        });

        return convertView;
    }

    class ViewHolder {
        public TextView phoneaddress_item_name;
        public TextView phoneaddress_item_phone;
        public TextView phoneaddress_item_headimg;
        public ImageView phoneaddress_item_message;
        public ImageView phoneaddress_item_img;
    }

}
