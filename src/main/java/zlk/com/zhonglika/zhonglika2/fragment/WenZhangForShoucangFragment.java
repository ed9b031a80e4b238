/*
 * Specialises the favourites base with the APP_article type and its empty text. open builds a
 * WebViewActivity Intent whose EXTRA_URL is the article page address, ending with the favourite's
 * OBJECTID as NAC_ID.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;

import java.util.List;

import zlk.com.zhonglika.zhonglika2.View.WebViewActivity;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.MyShenQingBean;

/**
 * 我的收藏的文章页：OBJECT_TYPE 为 APP_article 的收藏（活动是 HuodongFragment 的 APP_ativity）。
 * 点一篇文章，在 WebViewActivity 里打开它的页面（和 HuodongFragment 里文章的走法一样）。
 */
@SuppressLint("ValidFragment")
public class WenZhangForShoucangFragment extends FavouritesFragment {

    /**
     * Used when the system recreates the fragment; the filtered rows come back from the arguments
     * the other constructor stored.
     */
    public WenZhangForShoucangFragment() {
    }

    public WenZhangForShoucangFragment(List<MyShenQingBean> favourites) {
        super(favourites, "APP_article", "还没有收藏的文章");
    }

    @Override
    Intent open(MyShenQingBean article) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRA_URL,
                "https://app.cardclub.example/articleDetail_APP.html?NAC_ID=" + article.getOBJECTID());
        return intent;
    }
}
