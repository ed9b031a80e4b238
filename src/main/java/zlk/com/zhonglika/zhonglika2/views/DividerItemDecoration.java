/*
 * Works per child on each layout pass: it resets the offset, finds the child's adapter position,
 * compares it with the item count and only then adds the gap on one edge. The Context argument is
 * not kept.
 */
package zlk.com.zhonglika.zhonglika2.views;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项之间留出固定间距（不画线）。水平列表加在每项右侧，竖直列表加在每项下方，最后一项之后不加。
 * <p>
 * 用法：new DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL, 间距像素, 项数)。
 * 项数是构造时的数目，只在列表还没有 Adapter 时用来判断最后一项；有 Adapter 时以它的当前项数为准，
 * 所以列表后来变长也不会在末尾多出间距。
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int space;
    private final int itemCount;

    /**
     * @param orientation LinearLayoutManager.HORIZONTAL（0）或 VERTICAL（1）
     * @param space       间距，像素
     * @param itemCount   项数（没有 Adapter 时用）
     */
    public DividerItemDecoration(Context context, int orientation, int space, int itemCount) {
        this.orientation = orientation;
        this.space = space;
        this.itemCount = itemCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // outRect is reused between calls, so it is zeroed first; every early return below then
        // leaves no gap.
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        // A child that is being removed or is not yet bound has no adapter position and gets no
        // gap.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        int count = adapter != null ? adapter.getItemCount() : itemCount;
        // Example: with 5 items, positions 0 to 3 get the gap and position 4 (count - 1) gets
        // none; with a count of 0, every position returns here.
        if (position >= count - 1) {
            return;
        }
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // Any orientation value other than HORIZONTAL falls to the bottom gap.
            outRect.right = space;
        } else {
            outRect.bottom = space;
        }
    }
}
