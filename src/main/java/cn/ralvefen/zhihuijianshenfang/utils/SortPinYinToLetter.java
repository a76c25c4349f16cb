/*
 * Gives the index letter for a name: the uppercase first letter of its pinyin from CharacterParser
 * if that letter is A to Z. Otherwise, and for an empty name, it returns #.
 */
package cn.ralvefen.zhihuijianshenfang.utils;

import android.text.TextUtils;

public class SortPinYinToLetter {
    public static String pinYinToLetter(CharacterParser parser, String string) {

        if (TextUtils.isEmpty(string)) {
            return "#";
        }

        String pinyin = parser.getSelling(string);
        String sortString = "";
        if (!TextUtils.isEmpty(pinyin) && pinyin.length() >= 1) {
            sortString = pinyin.substring(0, 1).toUpperCase();
            if (TextUtils.isEmpty(sortString)) {
                return sortString;
            }
            // For example, pinyin that starts with a digit or a symbol fails this match and falls
            // through to #.
            if (sortString.matches("[A-Z]")) {
                return sortString.toUpperCase();
            }
        }
        return "#";
    }
}
