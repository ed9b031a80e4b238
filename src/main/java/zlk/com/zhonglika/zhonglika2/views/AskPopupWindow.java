/*
 * Reuses the question menu unchanged and only relabels its title and ask button; the parent's
 * click handlers stay, so tapping the ask button still opens the ask screen.
 */
package zlk.com.zhonglika.zhonglika2.views;

import android.content.Context;
import android.widget.TextView;

import zlk.com.zhonglika.zhonglika2.R;

/**
 * 咖友会的“咨询”弹窗（ZlzxAcitivity 标题栏右边的“咨询”）：与提问菜单相同，“我要咨询”打开提问页
 * AskActivity，“取消”或点在卡片外面关闭。
 */
public class AskPopupWindow extends QuestionPopupWindow {

    public AskPopupWindow(Context context) {
        // super must run first, because it inflates the content view that the two relabelling
        // lines look up.
        super(context);
        ((TextView) getContentView().findViewById(R.id.popq_title)).setText("咨询");
        ((TextView) getContentView().findViewById(R.id.popq_ask)).setText("我要咨询");
    }
}
