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
import zlk.com.zhonglika.zhonglika2.View.WebViewActivity;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.MyShenQingBean;
import zlk.com.zhonglika.zhonglika2.adapter.MyShenQingAdapter;
import zlk.com.zhonglika.zhonglika2.base.BaseFragment;

/**
 * 我的收藏（ShouCangActivity）的第一页：收藏的文章。ShouCangActivity 把 GETMYACTION（type 2061）
 * 的整张收藏表交进来，这里只留 OBJECT_TYPE 为 APP_article 的；表是 null（没取到）时就没有。
 * 点一篇文章，在 WebViewActivity 里打开它的页面（和 HuodongFragment 里文章的走法一样）。
 */
@SuppressLint("ValidFragment")
public class WenZhangForShoucangFragment extends BaseFragment {

    /** 收藏表里文章的 OBJECT_TYPE（活动是 HuodongFragment 的 APP_ativity，公司是 GongsiFragment 的 APP_company）。 */
    static final String OBJECT_TYPE_ARTICLE = "APP_article";

    private final List<MyShenQingBean> articles = new ArrayList<>();

    public WenZhangForShoucangFragment(List<MyShenQingBean> favourites) {
        if (favourites != null) {
            for (MyShenQingBean bean : favourites) {
                if (OBJECT_TYPE_ARTICLE.equals(bean.getOBJECT_TYPE())) {
                    articles.add(bean);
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
        empty.setText("还没有收藏的文章");
        list.setEmptyView(empty);
        list.setAdapter(new MyShenQingAdapter(getActivity(), articles));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra(WebViewActivity.EXTRA_URL,
                        "https://app.cardclub.example/articleDetail_APP.html?NAC_ID="
                                + articles.get(position).getOBJECTID());
                startActivity(intent);
            }
        });
    }
}
