/*
 * Orders SortModel rows into three bands by their sort letters, then by plain string comparison
 * inside a band. rank puts "0" first, "#" or missing letters last, and every other value in the
 * middle.
 */
package zlk.com.zhonglika.zhonglika2.sortlistview;

import java.util.Comparator;

/**
 * 按排序首字母排列：热门头行（"0"）在最前，"A"–"Z" 按字母，"#"（及没有首字母的行）在最后。
 * 首字母相同的行保持原有顺序（Collections.sort 是稳定排序）。
 */
public class PinyinComparator implements Comparator<SortModel> {

    private static final String HOT_HEADER = "0";
    private static final String OTHERS = "#";

    @Override
    public int compare(SortModel o1, SortModel o2) {
        int byRank = Integer.compare(rank(o1), rank(o2));
        // Within a band compareTo is case-sensitive, so "a" sorts after "Z"; "B" against "C" gives
        // a negative result.
        return byRank != 0 ? byRank : letters(o1).compareTo(letters(o2));
    }

    /** 0 = 热门头行，1 = 字母行，2 = "#"。 */
    private static int rank(SortModel model) {
        String letters = letters(model);
        if (HOT_HEADER.equals(letters)) {
            return 0;
        }
        if (letters.length() == 0 || OTHERS.equals(letters)) {
            return 2;
        }
        return 1;
    }

    private static String letters(SortModel model) {
        // Treats a null row or null letters as "", which rank places in the last band.
        return model == null || model.getSortLetters() == null ? "" : model.getSortLetters();
    }
}
