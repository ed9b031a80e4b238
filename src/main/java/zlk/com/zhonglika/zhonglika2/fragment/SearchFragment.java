/*
 * Builds the message tab page. It inflates the search layout, sets the title to "消息", hides the
 * back button and keeps a reference to the list view.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import zlk.com.zhonglika.zhonglika2.R;

/**
 * 消息Fragment
 */
public class SearchFragment extends Fragment {

    private TextView tetle_text;
    private ImageView tetle_back;
    private ListView serch_listview;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_search, container, false);
         initview(view);
        return view;
    }

    private void initview(View view) {
        tetle_text = (TextView) view.findViewById(R.id.tetle_text);
        tetle_text.setText("消息");
        tetle_back = (ImageView) view.findViewById(R.id.tetle_back);
        tetle_back.setVisibility(View.GONE);
        serch_listview = (ListView) view.findViewById(R.id.serch_listview);
    }
}
