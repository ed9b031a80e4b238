/*
 * Filters the favourites down to one OBJECT_TYPE at construction and stores the result and the
 * empty-state text in the arguments bundle. onViewCreated reads both back, so a fragment rebuilt
 * through the no-argument constructor shows the same rows. Subclasses pass the type and empty text
 * to the three-argument constructor and implement open, which turns a tapped favourite into the
 * Intent to start.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.MyShenQingBean;
import zlk.com.zhonglika.zhonglika2.adapter.MyShenQingAdapter;
import zlk.com.zhonglika.zhonglika2.base.BaseFragment;

/**
 * 我的收藏（ShouCangActivity）里文章、公司两页的共同部分：ShouCangActivity 把 GETMYACTION（type 2061）
 * 的整张收藏表交进来，这里只留一种 OBJECT_TYPE 的；表是 null（没取到）时就没有。点一行打开它的页面。
 */
abstract class FavouritesFragment extends BaseFragment {

    /**
     * Filled only by the constructor, then replaced in onViewCreated by the copy from the
     * arguments; that copy is the one the adapter and the click handler use.
     */
    private ArrayList<MyShenQingBean> favourites = new ArrayList<>();
    private String emptyText;

    /** 系统重建页面时用；列表和空提示从 arguments 里取回。 */
    FavouritesFragment() {
    }

    FavouritesFragment(List<MyShenQingBean> all, String objectType, String emptyText) {
        if (all != null) {
            for (MyShenQingBean bean : all) {
                // objectType is the receiver of equals, so a bean with a null OBJECT_TYPE is
                // skipped, and a null all leaves the list empty so the empty text shows.
                if (objectType.equals(bean.getOBJECT_TYPE())) {
                    favourites.add(bean);
                }
            }
        }
        Bundle args = new Bundle();
        // Declaring the field as ArrayList is what lets it go into the bundle through
        // putSerializable.
        args.putSerializable("favourites", favourites);
        args.putString("emptyText", emptyText);
        setArguments(args);
    }

    /** 点一行时打开的界面 */
    abstract Intent open(MyShenQingBean favourite);

    @Override
    public int getContentViewId() {
        return R.layout.fragment_my_favourites;
    }

    @Override
    protected void initAll() {
        // 列表在构造时已经筛好；视图在 onViewCreated 里接上（这些类没有生成的注入器）。
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read from the arguments rather than the field, since a fragment recreated by the system
        // starts with an empty field.
        favourites = (ArrayList<MyShenQingBean>) getArguments().getSerializable("favourites");
        emptyText = getArguments().getString("emptyText");
        ListView list = (ListView) view.findViewById(R.id.myfav_list);
        TextView empty = (TextView) view.findViewById(R.id.myfav_empty);
        empty.setText(emptyText);
        list.setEmptyView(empty);
        list.setAdapter(new MyShenQingAdapter(getActivity(), favourites));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes favourites directly because this list has no header rows.
                startActivity(open(favourites.get(position)));
            }
        });
    }
}
