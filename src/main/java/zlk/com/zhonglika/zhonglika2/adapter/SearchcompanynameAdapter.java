/*
 * Specializes NamePickerAdapter for CompanyName search results; the only item-specific behavior
 * here is nameOf, which gives each row's text from getTC_COMPANY_NAME.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.content.Context;

import java.util.List;

import zlk.com.zhonglika.zhonglika2.WebServer.bean.CompanyName;

/**
 * 公司名称搜索结果（SearchCompanyNameActivity）：每行显示公司名称 TC_COMPANY_NAME；点击的公司由 SearchCompanyNameActivity 带回。
 */
public class SearchcompanynameAdapter extends NamePickerAdapter<CompanyName> {

    public SearchcompanynameAdapter(Context context, List<CompanyName> list) {
        super(context, list);
    }

    @Override
    String nameOf(CompanyName item) {
        return item.getTC_COMPANY_NAME();
    }
}
