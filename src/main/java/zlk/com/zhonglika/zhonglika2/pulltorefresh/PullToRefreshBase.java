package zlk.com.zhonglika.zhonglika2.pulltorefresh;

import android.view.View;

/**
 * 下拉刷新、上拉加载的列表（我的会员、我的下属、视频列表等用）：
 * 这些界面用的是 onPullDownRefreshComplete / setHasMoreData 这一套写法，
 * 这里把它接到 com.handmark.pulltorefresh.library 上——PullToRefreshListView 和
 * PullToRefreshExpandableListView 是 handmark 同名控件的子类，并实现这个接口。
 *
 * @param <T> 被包住、可以刷新的列表（ListView / ExpandableListView）
 */
public interface PullToRefreshBase<T extends View> {

    /** 被包住的列表，界面在它上面设 adapter、监听。 */
    T getRefreshableView();

    /** 下拉和上拉都交给这个监听；传 null 取消。 */
    void setOnRefreshListener(OnRefreshListener<T> listener);

    /** 下拉刷新的数据回来了：收起头部。 */
    void onPullDownRefreshComplete();

    /** 上拉加载的数据回来了：收起底部。 */
    void onPullUpRefreshComplete();

    /**
     * false：底部提示“没有更多数据了”；true：恢复“上拉加载”的提示。
     * 上拉仍然可用，要不要再请求由界面决定。
     */
    void setHasMoreData(boolean hasMoreData);

    /** 头部和底部显示的“最后更新”时间。 */
    void setLastUpdatedLabel(CharSequence label);

    /**
     * 刷新监听：下拉时 onPullDownToRefresh，上拉时 onPullUpToRefresh，都在主线程回调，
     * 参数是触发的那个控件。
     */
    interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }
}
