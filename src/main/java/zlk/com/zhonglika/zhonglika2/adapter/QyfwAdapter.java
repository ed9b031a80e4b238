/*
 * Shows QyfwBean service entries as rows with a company name, a "service area" label, an
 * introduction and a round logo. A missing list is replaced by an empty one, so the adapter then
 * reports zero rows. getView builds a ViewHolder once per inflated row, then initializeViews binds
 * the row's bean each time. Logos go through the shared ImageLoaderUtil instance.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.QyfwBean;
import zlk.com.zhonglika.zhonglika2.utils.CircularImage;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;

public class QyfwAdapter extends BaseAdapter {
    private Context context;
    private List<QyfwBean> list_qyfw;

    public QyfwAdapter(Context context,List<QyfwBean> list_qyfw){
        this.context = context;
        // A null list becomes an empty ArrayList, so getCount returns 0 instead of throwing.
        if (list_qyfw == null){
            this.list_qyfw = new ArrayList<>();
        }else{
            this.list_qyfw = list_qyfw;
        }
    }

    @Override
    public int getCount() {
        return list_qyfw.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every row; callers read beans from their own list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_qyfw,null);
            // The holder is created only for a newly inflated row and is read back from the tag on
            // reuse.
            convertView.setTag(new ViewHolder(convertView));
        }

        initializeViews(position, (ViewHolder) convertView.getTag());
        return convertView;
    }

    protected class ViewHolder {
        private CircularImage ivIcon;
        private TextView tvCompany, tvArea, tvContent;

        public ViewHolder(View view) {
            ivIcon = (CircularImage) view.findViewById(R.id.iv_icon);
            tvCompany = (TextView) view.findViewById(R.id.tv_company);
            tvArea = (TextView) view.findViewById(R.id.tv_area);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
        }

    }

    private void initializeViews(int position, ViewHolder holder) {

        // The area is shown after a fixed prefix and a colon.
        holder.tvArea.setText("服务区域:" + list_qyfw.get(position).getNA_Area());//服务区域
        holder.tvCompany.setText(list_qyfw.get(position).getWC_Name());//公司名称
        holder.tvContent.setText(list_qyfw.get(position).getNA_Introduce());
        // The logo URL and target view are handed to ImageLoaderUtil, which does the loading.
        ImageLoaderUtil.getInstance().loadImage(list_qyfw.get(position).getWC_Logo(), holder.ivIcon);

    }

}
