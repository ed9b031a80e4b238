/*
 * Wraps the library's pull-to-refresh ListView so it also satisfies this package's
 * PullToRefreshBase interface, with the same steps as the expandable-list wrapper: default mode
 * BOTH, a listener adapted through RefreshSupport, and one completion call for either end.
 */
package zlk.com.zhonglika.zhonglika2.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 可下拉刷新、上拉加载的 ListView（布局里按全名写）：handmark 的 PullToRefreshListView，
 * 加上本包 PullToRefreshBase 的写法。getRefreshableView() 是里面的 ListView。
 */
public class PullToRefreshListView extends com.handmark.pulltorefresh.library.PullToRefreshListView
        implements PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RefreshSupport.useBothUnlessSet(this, context, attrs);
    }

    @Override
    public void setOnRefreshListener(PullToRefreshBase.OnRefreshListener<ListView> listener) {
        // Resolves to the library's OnRefreshListener2 overload; the adapter hands listeners this
        // wrapper, not the library view.
        setOnRefreshListener(RefreshSupport.adapt(this, listener));
    }

    @Override
    public void onPullDownRefreshComplete() {
        onRefreshComplete();
    }

    @Override
    public void onPullUpRefreshComplete() {
        // Same call as pull-down completion, since the library ends a refresh the same way for
        // either end.
        onRefreshComplete();
    }

    @Override
    public void setHasMoreData(boolean hasMoreData) {
        RefreshSupport.showMoreData(this, hasMoreData);
    }
}
