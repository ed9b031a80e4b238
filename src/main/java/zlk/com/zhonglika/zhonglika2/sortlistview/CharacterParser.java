/*
 * Converts Chinese text to a pinyin string used as a sort key, through a lazily created singleton
 * that holds one pinyin4j output format. getSelling walks the input one char at a time, appending
 * the first reading of each character that has one and copying every other char unchanged.
 */
package zlk.com.zhonglika.zhonglika2.sortlistview;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音（pinyin4j）：每个字取第一个读音，小写、不带声调。
 * 例："北京" -> "beijing"；非汉字原样保留（"A1" -> "A1"）。
 */
public class CharacterParser {

    private static CharacterParser instance;

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private CharacterParser() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes the ü vowel as v, so converted characters yield only plain lowercase ASCII
        // letters.
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * synchronized so two threads asking at once still end up with a single instance.
     */
    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /**
     * 返回每个字的全拼（小写）拼成的串，非汉字原样保留。
     * null 或空串返回 "#"，调用者取首字符时不会越界。
     */
    public String getSelling(String chs) {
        if (chs == null || chs.length() == 0) {
            return "#";
        }
        // Sized for about four output chars per input char; the builder grows if readings are
        // longer.
        StringBuilder sb = new StringBuilder(chs.length() * 4);
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // 上面的格式组合是合法的
            }
            // A null or empty array means c has no pinyin reading, so c itself is appended; e.g.
            // "A北" gives "Abei".
            sb.append(readings != null && readings.length > 0 ? readings[0] : String.valueOf(c));
        }
        return sb.toString();
    }
}
