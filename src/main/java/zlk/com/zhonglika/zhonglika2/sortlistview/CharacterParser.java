package zlk.com.zhonglika.zhonglika2.sortlistview;

import java.io.UnsupportedEncodingException;

/**
 * 汉字转拼音首字母：GB2312 一级汉字（0xB0A1–0xD7F9）按拼音排序，每个首字母占一段连续的区位码，
 * 所以只需知道每段的第一个字。段首的区位码在类加载时由 String.getBytes("GB2312") 算出。
 * 例："北京" -> "bj"；非汉字原样保留（"A1" -> "A1"）；不在一级字库里的汉字记为 "#"。
 */
public class CharacterParser {

    private static final String GB2312 = "GB2312";
    /** 每个首字母（a…z，没有 i、u、v）在一级字库中的第一个字。 */
    private static final String SEGMENT_FIRST_CHARS = "啊芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    private static final String SEGMENT_LETTERS = "abcdefghjklmnopqrstwxyz";
    /** 一级字库的最后一个字。 */
    private static final char LEVEL_ONE_LAST_CHAR = '座';

    private static CharacterParser instance;

    /** 各段起始区位码，与 SEGMENT_LETTERS 一一对应；平台不支持 GB2312 时为 null。 */
    private final int[] segmentStarts;
    private final int levelOneEnd;

    private CharacterParser() {
        int[] starts = new int[SEGMENT_FIRST_CHARS.length()];
        int end = -1;
        for (int i = 0; i < starts.length; i++) {
            starts[i] = gbCode(SEGMENT_FIRST_CHARS.charAt(i));
            if (starts[i] < 0) {
                starts = null;
                break;
            }
        }
        if (starts != null) {
            end = gbCode(LEVEL_ONE_LAST_CHAR);
        }
        segmentStarts = end < 0 ? null : starts;
        levelOneEnd = end;
    }

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /**
     * 返回每个字的拼音首字母（小写）拼成的串，非汉字原样保留，未收录的汉字为 "#"。
     * null 或空串返回 "#"，调用者取首字符时不会越界。
     */
    public String getSelling(String chs) {
        if (chs == null || chs.length() == 0) {
            return "#";
        }
        StringBuilder sb = new StringBuilder(chs.length());
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            if (isChinese(c)) {
                sb.append(initialOf(c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static boolean isChinese(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS;
    }

    /** 一个汉字的首字母，找不到时为 '#'。 */
    private char initialOf(char c) {
        if (segmentStarts == null) {
            return '#';
        }
        int code = gbCode(c);
        if (code < segmentStarts[0] || code > levelOneEnd) {
            return '#';
        }
        for (int i = segmentStarts.length - 1; i >= 0; i--) {
            if (code >= segmentStarts[i]) {
                return SEGMENT_LETTERS.charAt(i);
            }
        }
        return '#';
    }

    /** 字符的 GB2312 双字节编码（高字节在前），不能编码时为 -1。 */
    private static int gbCode(char c) {
        try {
            byte[] bytes = String.valueOf(c).getBytes(GB2312);
            if (bytes.length != 2) {
                return -1;
            }
            return ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
        } catch (UnsupportedEncodingException e) {
            return -1;
        }
    }
}
