/*
 * Overrides only measurement: the height spec from the parent is replaced so the list measures
 * every row, while the width spec passes through unchanged and scrolling is left to the enclosing
 * ScrollView.
 */
package zlk.com.zhonglika.zhonglika2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在 ScrollView 里的 ListView：测量时展开全部行（不自己滚动），由外层 ScrollView 滚动。
 */
public class ListViewForScrollView extends ListView {

    public ListViewForScrollView(Context context) {
        super(context);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度给一个足够大的 AT_MOST，ListView 就会按所有行的总高度测量
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The expanded spec uses Integer.MAX_VALUE >> 2 because a MeasureSpec keeps its size in
        // the low 30 bits and the mode in the top two; a larger size would overwrite the mode.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
