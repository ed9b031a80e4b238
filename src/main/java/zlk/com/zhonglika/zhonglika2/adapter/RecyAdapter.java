/*
 * Shows a RecyclerView grid or list of modules from two parallel arrays, names and icon resource
 * ids, where index i of each describes item i. The item count comes from the name array, so the
 * icon array must be at least as long. Tapping an item starts MokuaiActivity with that item's name
 * as the "title" extra.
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

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.View.MokuaiActivity;

public class RecyAdapter extends RecyclerView.Adapter{

    private Context mContext;
    private String[] name;
    private int[] img;

    public RecyAdapter(Context context,String[] name,int[] img){
        mContext = context;
        this.name = name;
        this.img = img;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        // Inflating with the parent and false gives the item the parent's layout params without
        // attaching it; RecyclerView attaches it itself.
        return new ViewHoders(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xuexishengtai,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ViewHoders)holder).tv_name.setText(name[position]);
        ((ViewHoders)holder).iv_icon.setImageResource(img[position]);
        ((ViewHoders)holder).ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,MokuaiActivity.class);
                // MokuaiActivity receives the tapped item's name under the "title" key.
                intent.putExtra("title",name[position]);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows name.length, so img needs an entry for each name or onBindViewHolder
        // throws at img[position].
        return name.length;
    }

    class ViewHoders extends RecyclerView.ViewHolder {

        private TextView tv_name;
        private ImageView iv_icon;
        private LinearLayout ll_main;

        public ViewHoders(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            ll_main = (LinearLayout) view.findViewById(R.id.ll_main);
        }
    }
}
