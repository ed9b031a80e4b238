/*
 * Specialises the favourites base with the APP_company type and its empty text. open builds an
 * Intent for WebActivityWithShare carrying the page address, the title and the image.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;

import java.util.List;

import zlk.com.zhonglika.zhonglika2.View.WebActivityWithShare;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.MyShenQingBean;

/**
 * 我的收藏的公司页：OBJECT_TYPE 为 APP_company 的收藏（OBJECTID 是公司 id）。点一家公司，
 * 打开它的公司主页（可分享，和企业圈里推荐公司的走法一样）。
 */
@SuppressLint("ValidFragment")
public class GongsiFragment extends FavouritesFragment {

    /**
     * Used when the system recreates the fragment; the rows come back from the arguments saved by
     * the other constructor.
     */
    public GongsiFragment() {
    }

    public GongsiFragment(List<MyShenQingBean> favourites) {
        super(favourites, "APP_company", "还没有收藏的公司");
    }

    @Override
    Intent open(MyShenQingBean company) {
        Intent intent = new Intent(getActivity(), WebActivityWithShare.class);
        // The address ends with the company's OBJECTID as the ID query value.
        intent.putExtra("URL", "https://app.company.example/Company/Index.html?ID=" + company.getOBJECTID());
        intent.putExtra("title", company.getNAC_TITLE());
        intent.putExtra("imgUrl", company.getImg());
        return intent;
    }
}
