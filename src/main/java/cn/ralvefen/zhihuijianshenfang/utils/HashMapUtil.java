/*
 * Returns the value of the first entry, in the map's iteration order, whose value is not null. It
 * returns null when the map is empty or holds only null values.
 */
package cn.ralvefen.zhihuijianshenfang.utils;

import java.util.Map;
import java.util.Set;

public class HashMapUtil {
    public static <K, V> V getFirstNotNull(Map<K, V> map) {
        V value = null;
        Set<Map.Entry<K, V>> set = map.entrySet();
        for (Map.Entry<K, V> entry : set) {
            value = entry.getValue();

            if (value != null) {
                break;
            }
        }
        return value;
    }
}
