package zlk.com.zhonglika.zhonglika2.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.View.WebActivityWithShare;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.MyShenQingBean;
import zlk.com.zhonglika.zhonglika2.adapter.MyShenQingAdapter;
import zlk.com.zhonglika.zhonglika2.base.BaseFragment;

/**
 * 我的收藏（ShouCangActivity）的第二页：收藏的公司。ShouCangActivity 把 GETMYACTION（type 2061）
 * 的整张收藏表交进来，这里只留 OBJECT_TYPE 为 APP_company 的（OBJECTID 是公司 id）；
 * 表是 null（没取到）时就没有。点一家公司，打开它的公司主页（可分享，和企业圈里推荐公司的走法一样）。
 */
@SuppressLint("ValidFragment")
public class GongsiFragment extends BaseFragment {

    /** 收藏表里公司的 OBJECT_TYPE。 */
    static final String OBJECT_TYPE_COMPANY = "APP_company";

    private final List<MyShenQingBean> companies = new ArrayList<>();

    public GongsiFragment(List<MyShenQingBean> favourites) {
        if (favourites != null) {
            for (MyShenQingBean bean : favourites) {
                if (OBJECT_TYPE_COMPANY.equals(bean.getOBJECT_TYPE())) {
                    companies.add(bean);
                }
            }
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_my_favourites;
    }

    @Override
    protected void initAll() {
        // 列表在构造时已经筛好；视图在 onViewCreated 里接上（这个类没有生成的注入器）。
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListView list = (ListView) view.findViewById(R.id.myfav_list);
        TextView empty = (TextView) view.findViewById(R.id.myfav_empty);
        empty.setText("还没有收藏的公司");
        list.setEmptyView(empty);
        list.setAdapter(new MyShenQingAdapter(getActivity(), companies));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MyShenQingBean company = companies.get(position);
                Intent intent = new Intent(getActivity(), WebActivityWithShare.class);
                intent.putExtra("URL", "https://app.company.example/Company/Index.html?ID=" + company.getOBJECTID());
                intent.putExtra("title", company.getNAC_TITLE());
                intent.putExtra("imgUrl", company.getImg());
                startActivity(intent);
            }
        });
    }
}
