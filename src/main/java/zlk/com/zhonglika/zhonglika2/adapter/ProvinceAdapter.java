/*
 * Adapts MyjourneyTypes items to NamePickerAdapter by overriding only nameOf; the context and list
 * go to the superclass unchanged.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.content.Context;

import java.util.List;

import zlk.com.zhonglika.zhonglika2.WebServer.bean.MyjourneyTypes;

/**
 * 省份列表（ProvinceActivity）：每行显示省份名称 name；点击后由 ProvinceActivity 进入该省的城市列表。
 */
public class ProvinceAdapter extends NamePickerAdapter<MyjourneyTypes> {

    public ProvinceAdapter(Context context, List<MyjourneyTypes> list) {
        super(context, list);
    }

    @Override
    String nameOf(MyjourneyTypes item) {
        // A null name is returned as is, with no fallback text.
        return item.getName();
    }
}
