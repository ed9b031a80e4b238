/*
 * Blank screen whose initContentView sets no layout.
 */
package zlk.com.zhonglika.zhonglika2.View;

import zlk.com.zhonglika.zhonglika2.base.BaseActivity;

public class GongyiActivity extends BaseActivity {

    @Override
    public void initContentView() {

    }
}
