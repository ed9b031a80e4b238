/*
 * Supplies NamePickerAdapter with each City's name as its label and passes the context and the
 * list to the superclass unchanged.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.content.Context;

import java.util.List;

import zlk.com.zhonglika.zhonglika2.WebServer.bean.City;

/**
 * 城市列表（CityActivity）：每行显示城市名称 name；点击的城市由 CityActivity 带回。
 */
public class CityAdapter extends NamePickerAdapter<City> {

    public CityAdapter(Context context, List<City> list) {
        super(context, list);
    }

    @Override
    String nameOf(City item) {
        return item.getName();
    }
}
