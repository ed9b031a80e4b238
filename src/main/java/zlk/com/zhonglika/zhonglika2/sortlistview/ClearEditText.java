/*
 * Adds a tap-to-clear icon to an EditText by placing a drawable in the right compound slot only
 * while the field has focus and text. The constructor picks the drawable, and updateClearIcon,
 * called after text and focus changes, adds or removes it. onTouchEvent treats a release inside
 * the icon's horizontal span as a clear, which in turn fires onTextChanged and hides the icon.
 */
package zlk.com.zhonglika.zhonglika2.sortlistview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除按钮的输入框：有焦点且有文字时右侧显示一个 ×，点它清空文字。
 * 布局里设置了 drawableRight 时用它作按钮，否则用系统的删除图标。
 */
public class ClearEditText extends EditText {

    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 of getCompoundDrawables is the right drawable, so a layout drawableRight becomes
        // the clear icon.
        Drawable fromLayout = getCompoundDrawables()[2];
        mClearDrawable = fromLayout != null
                ? fromLayout
                : ContextCompat.getDrawable(context, android.R.drawable.ic_delete);
        if (mClearDrawable != null) {
            // setCompoundDrawables uses the drawable's own bounds, so they must be set here or the
            // icon would have zero size.
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(),
                    mClearDrawable.getIntrinsicHeight());
        }
        // Applies the starting state: with no focus yet, a drawableRight from the layout is
        // removed until the field is focused and holds text.
        updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && isClearIconShown()) {
            // The hit area runs inward from the right padding edge by the icon width; e.g. width
            // 300, paddingRight 10 and a 40px icon accept x from 250 to 290. Only x is checked.
            int right = getWidth() - getPaddingRight();
            int left = right - mClearDrawable.getBounds().width();
            if (event.getX() >= left && event.getX() <= right) {
                setText("");
            }
        }
        // Always passes the event on so cursor placement and focus keep working after a clear.
        return super.onTouchEvent(event);
    }

    private boolean isClearIconShown() {
        // Identity comparison, so any other right drawable does not count as the icon.
        return mClearDrawable != null && getCompoundDrawables()[2] == mClearDrawable;
    }

    /** TextView 的构造过程中也会调到这里，那时 mClearDrawable 还是 null。 */
    private void updateClearIcon() {
        if (mClearDrawable == null) {
            return;
        }
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        Drawable wanted = show ? mClearDrawable : null;
        // Calls setCompoundDrawables only when the slot actually changes, not on every keystroke.
        if (drawables[2] != wanted) {
            setCompoundDrawables(drawables[0], drawables[1], wanted, drawables[3]);
        }
    }
}
