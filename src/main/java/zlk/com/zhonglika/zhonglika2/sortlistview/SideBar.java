/*
 * Draws a vertical column of 27 index letters and turns touches on it into letter selections.
 * onTouchEvent maps each down or move y position to an index through letterIndexAt, choose reports
 * a change to the listener and the optional popup TextView, and up or cancel clears the selection.
 * Drawing and hit testing share slotHeight, which divides the padded height into equal slots, so
 * what is drawn and what is hit stay aligned whatever height the layout gives.
 */
package zlk.com.zhonglika.zhonglika2.sortlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 右侧竖排的字母索引条（A–Z 和 #）。手指按下或滑过某个字母时回调该字母，
 * 并在 setTextView 给的 TextView 里显示它；抬起后隐藏。
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    /**
     * The order here is both the drawing order and the index order used by choose and
     * letterIndexAt.
     */
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private static final int TEXT_COLOR = Color.parseColor("#666666");
    private static final int CHOSEN_COLOR = Color.parseColor("#3399FF");
    private static final int PRESSED_BACKGROUND = Color.parseColor("#33000000");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Desired per-letter height and bar width, converted from dp once; they only feed onMeasure,
     * while drawing uses the real height.
     */
    private final float letterHeight;
    private final float barWidth;
    /** 当前按住的字母下标，-1 表示没有。 */
    private int choose = -1;
    private OnTouchingLetterChangedListener listener;
    private TextView mTextDialog;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        letterHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18,
                getResources().getDisplayMetrics());
        barWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics());
    }

    /** 触摸时显示当前字母的浮层。 */
    public void setTextView(TextView textDialog) {
        this.mTextDialog = textDialog;
        if (textDialog != null) {
            textDialog.setVisibility(View.INVISIBLE);
        }
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedWidth = (int) barWidth + getPaddingLeft() + getPaddingRight();
        // With wrap_content this asks for 24dp wide and 27 × 18dp = 486dp tall plus padding;
        // resolveSize lets an exact or smaller at-most spec override it.
        int wantedHeight = (int) (letterHeight * LETTERS.length) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float slot = slotHeight();
        // Before layout, or when padding fills the view, the slot is zero or negative and nothing
        // is drawn.
        if (slot <= 0) {
            return;
        }
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Centers each glyph in its slot: ascent is negative, so subtracting the midpoint of
        // ascent and descent moves the baseline below the slot centre.
        float baselineOffset = slot / 2f - (fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            boolean chosen = i == choose;
            // Color and typeface are set for every letter because one Paint is shared across
            // iterations.
            paint.setColor(chosen ? CHOSEN_COLOR : TEXT_COLOR);
            paint.setTypeface(chosen ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            canvas.drawText(LETTERS[i], x, getPaddingTop() + slot * i + baselineOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The pressed tint stays until up or cancel resets it.
                setBackgroundColor(PRESSED_BACKGROUND);
                // fall through: 按下即选中
            case MotionEvent.ACTION_MOVE:
                choose(letterIndexAt(event.getY()));
                // Returning true on down keeps the following move and up events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
                // Lets accessibility services and any click listener see the finished gesture; the
                // selection is cleared below either way.
                performClick();
                // fall through
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                // Resetting to -1 means the next press reports its letter again, even the same
                // one.
                choose = -1;
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void choose(int index) {
        // Filters repeated move events within one slot so the listener fires only when the letter
        // changes.
        if (index == choose) {
            return;
        }
        choose = index;
        // index is in range because letterIndexAt clamps it.
        String letter = LETTERS[index];
        if (listener != null) {
            listener.onTouchingLetterChanged(letter);
        }
        if (mTextDialog != null) {
            mTextDialog.setText(letter);
            mTextDialog.setVisibility(View.VISIBLE);
        }
        invalidate();
    }

    /** y 坐标落在哪个字母上（超出上下边界时取第一个 / 最后一个）。 */
    private int letterIndexAt(float y) {
        float slot = slotHeight();
        // Truncating division picks the slot; e.g. 540px padded height gives 20px slots, and y 55
        // with paddingTop 0 gives index 2, "C". Positions above or below the bar are clamped to
        // the first or last letter.
        int index = slot <= 0 ? 0 : (int) ((y - getPaddingTop()) / slot);
        return Math.max(0, Math.min(LETTERS.length - 1, index));
    }

    private float slotHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
    }
}
