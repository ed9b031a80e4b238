/*
 * Wires AskActivity's layout views into its fields and routes six of them to its single click
 * handler. inject looks up each view by resource ID in source, casts it to the field's type and
 * stores it on target. For the views named in AskActivity's @OnClick list, it also attaches a
 * listener that forwards to target.onClick. reset clears every field that inject sets, so the
 * activity holds no view references afterwards.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zlk.com.zhonglika.zhonglika2.R;

/**
 * ButterKnife uses the type parameter T so that this injector can fill any AskActivity instance;
 * every field it touches must be non-private in that class.
 */
public class AskActivity$$ViewInjector<T extends zlk.com.zhonglika.zhonglika2.View.AskActivity> implements ButterKnife.Injector<T>{
  /**
   * inject reuses one local view slot for each lookup. AskActivity.onCreate reads girdphoto,
   * edQuestion and tvNumber right after super.onCreate, so this must have run by then.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with the description text in its error if source has no view
    // with this ID. A required view absent from the layout therefore fails here, not later as a
    // null field.
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onClick'");
    target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, which
    // stops a fast double tap from running onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // All six clickable views share AskActivity.onClick, which tells them apart by view ID.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_fabu, "field 'tvFabu' and method 'onClick'");
    target.tvFabu = finder.castView(view, R.id.tv_fabu, "field 'tvFabu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // These views are bound without a listener because AskActivity handles them itself, through a
    // TextWatcher or adapters, or only changes their visibility.
    view = finder.findRequiredView(source, R.id.ed_question, "field 'edQuestion'");
    target.edQuestion = finder.castView(view, R.id.ed_question, "field 'edQuestion'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.ed_add, "field 'edAdd'");
    target.edAdd = finder.castView(view, R.id.ed_add, "field 'edAdd'");
    view = finder.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'onClick'");
    target.ivDown = finder.castView(view, R.id.iv_down, "field 'ivDown'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_niming, "field 'ivNiming' and method 'onClick'");
    target.ivNiming = finder.castView(view, R.id.iv_niming, "field 'ivNiming'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_biaoqian, "field 'ivBiaoqian' and method 'onClick'");
    target.ivBiaoqian = finder.castView(view, R.id.iv_biaoqian, "field 'ivBiaoqian'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onClick'");
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fragment_layout, "field 'fragmentLayout'");
    target.fragmentLayout = finder.castView(view, R.id.fragment_layout, "field 'fragmentLayout'");
    view = finder.findRequiredView(source, R.id.grid, "field 'grid'");
    target.grid = finder.castView(view, R.id.grid, "field 'grid'");
    view = finder.findRequiredView(source, R.id.girdphoto, "field 'girdphoto'");
    target.girdphoto = finder.castView(view, R.id.girdphoto, "field 'girdphoto'");
    view = finder.findRequiredView(source, R.id.ll_photo, "field 'll_photo'");
    target.ll_photo = finder.castView(view, R.id.ll_photo, "field 'll_photo'");
  }

  /**
   * reset nulls the same thirteen fields that inject assigns, in the same order.
   */
  @Override public void reset(T target) {
    target.tvCancle = null;
    target.tvFabu = null;
    target.edQuestion = null;
    target.tvNumber = null;
    target.edAdd = null;
    target.ivDown = null;
    target.ivNiming = null;
    target.ivBiaoqian = null;
    target.ivImage = null;
    target.fragmentLayout = null;
    target.grid = null;
    target.girdphoto = null;
    target.ll_photo = null;
  }
}
