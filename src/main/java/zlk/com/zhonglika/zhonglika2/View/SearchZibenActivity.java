package zlk.com.zhonglika.zhonglika2.View;

import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;

/**
 * 资本（上市规划）选择（MokuaiActivity 请求码 2 打开，返回的 id 作为 planing）：与行业选择相同，
 * 列表来自 GetTCCompanyListedPlanning，每行取 LP_ID / LP_NAME。
 */
public class SearchZibenActivity extends SearchTradeActivity {
    public SearchZibenActivity() {
        method = UrlTools.GETTCCOMPANYLISTEDPLANNING;
        idKey = "LP_ID";
        nameKey = "LP_NAME";
        title = "选择资本";
        allName = "全部资本";
    }
}
