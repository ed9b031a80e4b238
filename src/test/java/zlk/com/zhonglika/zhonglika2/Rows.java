package zlk.com.zhonglika.zhonglika2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: what a list shows (the texts of its rows, from a position on, for lists whose first rows are a
 * banner or a grid), the row it makes at an adapter position, a tap on it, and a pull on a pull-to-refresh list.
 */
public final class Rows {

    private Rows() {
    }

    /** The row view the list's adapter makes for the position (header rows not counted). */
    public static View row(AdapterView<? extends ListAdapter> list, int position) {
        int headers = list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0;
        return list.getAdapter().getView(position + headers, null, list);
    }

    public static String text(View view, int textId) {
        return ((TextView) view.findViewById(textId)).getText().toString();
    }

    /** The text of the view with the id in the rows from the position on (header and footer rows left out). */
    public static List<String> texts(AdapterView<? extends ListAdapter> list, int from, int textId) {
        List<String> texts = new ArrayList<>();
        int headers = list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0;
        int footers = list instanceof ListView ? ((ListView) list).getFooterViewsCount() : 0;
        for (int i = from; list.getAdapter() != null && i < list.getAdapter().getCount() - headers - footers; i++) {
            texts.add(text(row(list, i), textId));
        }
        return texts;
    }

    /** A tap on the row at the adapter position, as the list reports it to its listener. */
    public static void tap(AdapterView<? extends ListAdapter> list, int position) {
        int at = position + (list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0);
        list.performItemClick(null, at, list.getAdapter().getItemId(at));
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void pullUp(PullToRefreshBase list) {
        listener(list).onPullUpToRefresh(list);
        StandIn.settle();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void pullDown(PullToRefreshBase list) {
        listener(list).onPullDownToRefresh(list);
        StandIn.settle();
    }

    @SuppressWarnings("rawtypes")
    private static PullToRefreshBase.OnRefreshListener2 listener(PullToRefreshBase list) {
        return ReflectionHelpers.getField(list, "mOnRefreshListener2");
    }

    /** The item view a horizontal strip makes for the position, as the strip binds it. */
    @SuppressWarnings("unchecked")
    public static View card(RecyclerView strip, int position) {
        RecyclerView.Adapter adapter = strip.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(strip, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
