package zlk.com.zhonglika.zhonglika2;

import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: what a list shows, read from the rows its adapter makes.
 */
public final class Shown {

    private Shown() {
    }

    /** The text of the view with the id in each row of the list (header and footer rows left out). */
    public static List<String> texts(AdapterView<? extends ListAdapter> list, int textId) {
        ListAdapter adapter = list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        List<String> texts = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            TextView text = (TextView) adapter.getView(i, null, list).findViewById(textId);
            texts.add(text.getText().toString());
        }
        return texts;
    }
}
