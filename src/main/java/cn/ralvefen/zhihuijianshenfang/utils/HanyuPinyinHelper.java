/*
 * Converts Chinese text to pinyin using a properties table read from a raw resource. It expands
 * every combination of readings for characters that have more than one. The public converters
 * reset the shared buffer and result list, then call convert. convert recurses depth-first over
 * character positions, appends one reading per character, and adds the finished string when it
 * reaches the end. list, buffer and isSimple are instance fields reused by every call, so each
 * call overwrites the list returned by the previous one, and calls from two threads on one
 * instance would interleave.
 */
package cn.ralvefen.zhihuijianshenfang.utils;

import android.content.Context;

import cn.ralvefen.zhihuijianshenfang.R;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class HanyuPinyinHelper {

    /**
     * Holds the pinyin built so far along the current recursion path.
     */
    private StringBuffer buffer = new StringBuffer();
    private boolean isSimple = false;
    /**
     * Collects the results. The same list object is returned by each converter and cleared at the
     * start of the next call.
     */
    private List<String> list = new ArrayList<>();
    private Properties properties = new Properties();

    public HanyuPinyinHelper(Context context) {
        init(context);
    }

    /**
     * 初始化方法
     *
     * @param context
     */
    public void init(Context context) {
        try {
            // Keys are the uppercase hex code of a character and values are comma-separated
            // readings. If loading fails, the table stays empty and every lookup returns null.
            properties.load(new BufferedInputStream(context.getResources().openRawResource(R.raw.hanyu_pinyin)));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String[] getHanyuPinyins(char word) {
        // For example, the char U+4E00 gives the key "4E00".
        Object value = properties.get(Integer.toHexString(word).toUpperCase());
        // 拼音表中没有该字时返回null
        if (value == null) {
            return null;
        }
        return ((String) value).split(",");
    }

    /**
     * 单个汉字转换为拼音时加上多音字读法
     *
     * @param word     汉字
     * @param isSimple 是否简单模式（返回拼音首字母）,false返回全拼
     * @return 拼音列表
     */
    public List<String> hanyuPinYinConvert(String word, boolean isSimple) {
        if (word == null || "".equals(word)) {
            return null;
        }
        // Unlike the one-argument form, only one mode runs here, so the list holds either all
        // initials or all full spellings.
        this.isSimple = isSimple;
        list.clear();
        buffer.delete(0, buffer.length());
        convert(0, word);
        return list;
    }

    /**
     * 汉字转换为拼音
     *
     * @param word hanzi
     * @return list of pinyin
     */
    public List<String> hanyuPinYinConvert(String word) {
        if (word == null || "".equals(word)) {
            return null;
        }
        list.clear();
        buffer.delete(0, buffer.length());
        // Runs the initials pass first, then the full-spelling pass into the same list. For a word
        // whose characters each have one reading, the result is two entries: the initials, then
        // the full pinyin. A string produced by both passes is stored only once.
        isSimple = true;
        convert(0, word);

        buffer.delete(0, buffer.length());
        isSimple = false;
        convert(0, word);
        return list;
    }

    private void convert(int pos, String word) {
        // Reaching the end of the word completes one combination, which is added only if it is not
        // already in the list.
        if (pos == word.length()) {
            if (!list.contains(buffer.toString())) {
                list.add(buffer.toString());
            }
            return;
        }
        char hanZi = word.charAt(pos);
        // Only 〇 and the CJK range U+4E00 to U+9FA5 are looked up. Other characters, such as Latin
        // letters or digits, are copied unchanged.
        if ('〇' == hanZi || (hanZi >= '\u4E00' && hanZi <= '\u9FA5')) {
            String[] hanyupinyins = getHanyuPinyins(hanZi);
            // A character missing from the table, or whose entry splits into no readings, is kept
            // as the Chinese character itself.
            if (hanyupinyins == null) {
                buffer.append(hanZi);
                convert(pos + 1, word);
            } else if (hanyupinyins.length == 0) {
                buffer.append(hanZi);
                convert(pos + 1, word);
            } else if (hanyupinyins.length == 1) {
                if (!isSimple) {
                    buffer.append(hanyupinyins[0]);
                } else if (!"".equals(hanyupinyins[0])) {
                    buffer.append(hanyupinyins[0].charAt(0));
                }
                convert(pos + 1, word);
            } else {
                // The recursion branches once per reading. A two-character word with 2 and 3
                // readings gives up to 6 strings. There are fewer when duplicates are removed, for
                // example in simple mode when readings share an initial.
                for (int i = 0; i < hanyupinyins.length; i++) {
                    int length = buffer.length();
                    if (!isSimple) {
                        buffer.append(hanyupinyins[i]);
                    } else if (!"".equals(hanyupinyins[i])) {
                        buffer.append(hanyupinyins[i].charAt(0));
                    }
                    convert(pos + 1, word);
                    // Cuts the buffer back to its length before this reading, so the next reading
                    // starts from the same prefix.
                    buffer.delete(length, buffer.length());
                }
            }
        } else {
            buffer.append(hanZi);
            convert(pos + 1, word);
        }
    }
}
