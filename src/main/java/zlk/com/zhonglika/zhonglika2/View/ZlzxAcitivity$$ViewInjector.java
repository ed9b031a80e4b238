/*
 * Binds the views of a ZlzxAcitivity target for ButterKnife. inject looks each view up by resource
 * id, casts it to the field's type and stores it in the target. For views also bound to a method
 * it attaches a click listener that calls target.onClick. reset nulls every field inject filled,
 * so the target stops referring to those views. The description string passed with each lookup
 * names the field and method for the error raised when the layout lacks that id.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zlk.com.zhonglika.zhonglika2.R;

/**
 * Generic over T so the same binder also fits subclasses of ZlzxAcitivity; the fields it writes
 * must stay non-private in the activity.
 */
public class ZlzxAcitivity$$ViewInjector<T extends zlk.com.zhonglika.zhonglika2.View.ZlzxAcitivity> implements ButterKnife.Injector<T> {

    /**
     * source is where views are looked up, and finder hides how; the single view variable is
     * reused, so each listener must be attached right after its own lookup.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tetle_back, "field 'tetleBack' and method 'onClick'");
        target.tetleBack = (ImageView) finder.castView(view, R.id.tetle_back, "field 'tetleBack'");
        // Debouncing listener ignores a repeat click that arrives right after one was handled, so
        // a double tap on back runs finish only once; every bound click lands in the single
        // onClick switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        // Title text is stored only; it gets no click listener.
        view = (View) finder.findRequiredView(source, R.id.tetle_text, "field 'tetleText'");
        target.tetleText = (TextView) finder.castView(view, R.id.tetle_text, "field 'tetleText'");
        view = (View) finder.findRequiredView(source, R.id.tetle_tv_ok, "field 'tetleTvOk' and method 'onClick'");
        target.tetleTvOk = (TextView) finder.castView(view, R.id.tetle_tv_ok, "field 'tetleTvOk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        // The three tab labels all forward to onClick, which maps text1, text2 and text3 to pages
        // 0, 1 and 2.
        view = (View) finder.findRequiredView(source, R.id.text1, "field 'text1' and method 'onClick'");
        target.text1 = (TextView) finder.castView(view, R.id.text1, "field 'text1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text2, "field 'text2' and method 'onClick'");
        target.text2 = (TextView) finder.castView(view, R.id.text2, "field 'text2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text3, "field 'text3' and method 'onClick'");
        target.text3 = (TextView) finder.castView(view, R.id.text3, "field 'text3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        // cursor and viewPager are stored without listeners; the activity animates cursor and
        // listens for page changes itself.
        view = (View) finder.findRequiredView(source, R.id.cursor, "field 'cursor'");
        target.cursor = (ImageView) finder.castView(view, R.id.cursor, "field 'cursor'");
        view = (View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = (ViewPager) finder.castView(view, R.id.viewPager, "field 'viewPager'");
        // Search and question icons both route through onClick to open their screens.
        view = (View) finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
        target.ivSearch = (ImageView) finder.castView(view, R.id.iv_search, "field 'ivSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_question, "field 'ivQuestion' and method 'onClick'");
        target.ivQuestion = (ImageView) finder.castView(view, R.id.iv_question, "field 'ivQuestion'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        // llMain is bound here, though the activity looks ll_main up again with findViewById when
        // anchoring popups.
        view = (View) finder.findRequiredView(source, R.id.ll_main, "field 'llMain'");
        target.llMain = (LinearLayout) finder.castView(view, R.id.ll_main, "field 'llMain'");
    }

    /**
     * Clears the same eleven fields inject assigned; listeners set on the views are not removed
     * here.
     */
    @Override public void reset(T target) {
        target.tetleBack = null;
        target.tetleText = null;
        target.tetleTvOk = null;
        target.text1 = null;
        target.text2 = null;
        target.text3 = null;
        target.cursor = null;
        target.viewPager = null;
        target.ivSearch = null;
        target.ivQuestion = null;
        target.llMain = null;
    }
}
