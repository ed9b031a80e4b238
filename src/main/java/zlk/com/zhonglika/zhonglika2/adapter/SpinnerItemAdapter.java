package zlk.com.zhonglika.zhonglika2.adapter;

import android.widget.BaseAdapter;

/**
 * 下拉框的适配器；行程界面只声明了这个类型的字段
 */
public abstract class SpinnerItemAdapter extends BaseAdapter {
}
