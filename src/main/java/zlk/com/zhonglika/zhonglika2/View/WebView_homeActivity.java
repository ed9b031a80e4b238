package zlk.com.zhonglika.zhonglika2.View;

/**
 * 首页文章列表（WenzhangFragment：文章、中力动态、案例）打开的网页。
 * 调用方同样把完整网址放在 String extra "ID" 里，所以行为与 {@link WebViewActivity} 完全相同，
 * 这里只是一个单独的类名（需要在 AndroidManifest.xml 里另行登记）。
 */
public class WebView_homeActivity extends WebViewActivity {
}
