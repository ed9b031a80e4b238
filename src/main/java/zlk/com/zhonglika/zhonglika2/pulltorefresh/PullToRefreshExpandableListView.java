/*
 * Wraps the library's pull-to-refresh expandable list so it also satisfies this package's
 * PullToRefreshBase interface. The constructor makes both ends pullable unless the layout sets
 * ptrMode, listener registration goes through RefreshSupport.adapt, and both completion callbacks
 * end the refresh through the library.
 */
package zlk.com.zhonglika.zhonglika2.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 可下拉刷新、上拉加载的 ExpandableListView（我的会员、我的下属；布局里按全名写）：
 * handmark 的 PullToRefreshExpandableListView，加上本包 PullToRefreshBase 的写法。
 * getRefreshableView() 是里面的 ExpandableListView。
 */
public class PullToRefreshExpandableListView
        extends com.handmark.pulltorefresh.library.PullToRefreshExpandableListView
        implements PullToRefreshBase<ExpandableListView> {

    public PullToRefreshExpandableListView(Context context) {
        this(context, null);
    }

    public PullToRefreshExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super so the library has already applied any ptrMode from the layout; only an
        // unset mode is changed to BOTH.
        RefreshSupport.useBothUnlessSet(this, context, attrs);
    }

    @Override
    public void setOnRefreshListener(PullToRefreshBase.OnRefreshListener<ExpandableListView> listener) {
        // Calls the library's overload that takes an OnRefreshListener2; a null listener is passed
        // on as null.
        setOnRefreshListener(RefreshSupport.adapt(this, listener));
    }

    @Override
    public void onPullDownRefreshComplete() {
        // Pull-down and pull-up completion both map to the library's single onRefreshComplete,
        // whichever end started the refresh.
        onRefreshComplete();
    }

    @Override
    public void onPullUpRefreshComplete() {
        onRefreshComplete();
    }

    @Override
    public void setHasMoreData(boolean hasMoreData) {
        RefreshSupport.showMoreData(this, hasMoreData);
    }
}
