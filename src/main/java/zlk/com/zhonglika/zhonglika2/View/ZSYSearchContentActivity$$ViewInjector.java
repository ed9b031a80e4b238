/*
 * Binds the search screen's views into a ZSYSearchContentActivity. inject looks up each view by
 * resource id in the given source, casts it to its field's type and stores it. reset clears the
 * same seven fields. inject must run before the activity touches any of these fields.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.view.flowlayout.TagFlowLayout;

import zlk.com.zhonglika.zhonglika2.R;

public class ZSYSearchContentActivity$$ViewInjector<T extends ZSYSearchContentActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent, and the quoted text
    // names the field in that error. castView uses the same text if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.search_hot, "field 'search_hot'");
    target.search_hot = (TagFlowLayout) finder.castView(view, R.id.search_hot, "field 'search_hot'");
    view = finder.findRequiredView(source, R.id.search_history, "field 'search_history'");
    target.search_history = (ListView) finder.castView(view, R.id.search_history, "field 'search_history'");
    view = finder.findRequiredView(source, R.id.edit_search, "field 'edit_search'");
    target.edit_search = (EditText) finder.castView(view, R.id.edit_search, "field 'edit_search'");
    view = finder.findRequiredView(source, R.id.layout_no_data, "field 'layout_no_data'");
    target.layout_no_data = (LinearLayout) finder.castView(view, R.id.layout_no_data, "field 'layout_no_data'");
    // The pull-to-refresh list is found under the id search_data but stored in the field lv_list,
    // so the description names the field rather than the id.
    view = finder.findRequiredView(source, R.id.search_data, "field 'lv_list'");
    target.lv_list = (PullToRefreshListView) finder.castView(view, R.id.search_data, "field 'lv_list'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = (TextView) finder.castView(view, R.id.cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.cleartext, "field 'cleartext'");
    target.cleartext = (ImageView) finder.castView(view, R.id.cleartext, "field 'cleartext'");
  }

  @Override public void reset(T target) {
    // Nulling every bound field drops the activity's hold on the view tree; after reset these
    // fields must not be used until inject runs again.
    target.search_hot = null;
    target.search_history = null;
    target.edit_search = null;
    target.layout_no_data = null;
    target.lv_list = null;
    target.cancel = null;
    target.cleartext = null;
  }
}
