package zlk.com.zhonglika.zhonglika2.WebServer.bean;

/**
 * ArticleData 里 imgdata 列表的元素（目前没有读取任何字段）
 */
public class ArticleData_item {
}
