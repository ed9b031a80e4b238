/*
 * Plain holder for one row of the area list, read by PinyinComparator for ordering and by
 * SortAreaAdapter for display. Every field starts null and no setter checks its input.
 */
package zlk.com.zhonglika.zhonglika2.sortlistview;

import java.util.List;

import zlk.com.zhonglika.zhonglika2.WebServer.bean.AreaBean;

/**
 * 地区列表的一行：名称、ID、排序首字母（"A"–"Z"、"#"）。
 * been 不为 null 的是热门地区头行（SearchAreaActivity 把它的名称设为 "1"、首字母设为 "0"）。
 */
public class SortModel {

    private String name;
    private String id;
    private String sortLetters;
    /**
     * Non-null only on the hot header row; SortAreaAdapter chooses the grid layout by this alone.
     */
    private List<AreaBean> been;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public List<AreaBean> getBeen() {
        return been;
    }

    public void setBeen(List<AreaBean> been) {
        this.been = been;
    }
}
