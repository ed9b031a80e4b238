/*
 * Shows each MyjourneyTypes item's YS_DESC as its row text. Counting, null handling, inflation and
 * binding all come from NamePickerAdapter.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.content.Context;

import java.util.List;

import zlk.com.zhonglika.zhonglika2.WebServer.bean.MyjourneyTypes;

/**
 * 行程类型列表（MyjourneyTypeActivity）：每行显示类型说明 YS_DESC；点击的类型（YS_DESC、YS_CODE）由 MyjourneyTypeActivity 带回。
 */
public class MyjourneyTyepAdapter extends NamePickerAdapter<MyjourneyTypes> {

    public MyjourneyTyepAdapter(Context context, List<MyjourneyTypes> list) {
        super(context, list);
    }

    @Override
    String nameOf(MyjourneyTypes item) {
        return item.getYS_DESC();
    }
}
