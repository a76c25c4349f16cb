package cn.ralvefen.commonlibrary.okgo.utils;

public class UnicodeUtil {

    public static String decode(String input) {
        if (input == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        int i = 0;
        char ch = 0;
        int len = input.length();
        while (i < len) {
            if (input.charAt(i) == '\\') {
                if ((i < len - 5) && ((input.charAt(i + 1) == 'u') || (input.charAt(i + 1) == 'U'))) {
                    try {
                        int c = Integer.parseInt(input.substring(i + 2, i + 6), 16);
                        ch = (char) c;
                        builder.append(ch);
                        // Skips the u and the four digits; the i++ below then moves past the
                        // backslash, so all six characters are consumed.
                        i += 5;
                    } catch (NumberFormatException e) {
                        builder.append(input.charAt(i));
                    }
                } else {
                    builder.append(input.charAt(i));
                }
            } else if (input.charAt(i) == '/') {
                if ((i > 0) && (input.charAt(i - 1) == '\\')) {
                    //do nothing
                } else {
                    builder.append(input.charAt(i));
                }
            } else {
                builder.append(input.charAt(i));
            }
            i++;
        }
        return builder.toString();
    }
}
