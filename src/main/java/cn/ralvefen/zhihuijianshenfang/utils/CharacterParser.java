package cn.ralvefen.zhihuijianshenfang.utils;

import android.content.Context;

/**
 * Turns Chinese text into pinyin through HanyuPinyinHelper, e.g. to sort city names by their
 * first letter. setContext must be called before getSelling.
 */
public class CharacterParser {

    /**
     * Created eagerly; mHelper stays null until setContext is called.
     */
    private static CharacterParser sInstance = new CharacterParser();

    private HanyuPinyinHelper mHelper;

    private CharacterParser() {
    }

    public static CharacterParser getInstance() {
        return sInstance;
    }

    /**
     * Loads the pinyin table the first time; later calls keep the loaded table.
     */
    public void setContext(Context context) {
        if (mHelper == null) {
            // Only the application context is passed on, so the singleton keeps no activity alive.
            mHelper = new HanyuPinyinHelper(context.getApplicationContext());
        }
    }

    /**
     * Full pinyin of the text: each Chinese character is replaced by its first reading in the
     * table, and any other character is kept as it is. For example "北京" gives "beijing" when
     * the table holds plain readings.
     */
    public String getSelling(String chs) {
        if (chs == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        // Each char is looked up on its own, so a character outside the Basic Multilingual Plane
        // goes in as two halves.
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            String[] readings = mHelper.getHanyuPinyins(c);
            // An empty first reading counts as no reading, and the character itself is kept.
            if (readings != null && readings.length > 0 && readings[0].length() > 0) {
                builder.append(readings[0]);
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
