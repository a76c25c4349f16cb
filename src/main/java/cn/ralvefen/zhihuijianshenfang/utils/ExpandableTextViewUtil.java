/*
 * Declares an empty utility class with no fields or methods.
 */
package cn.ralvefen.zhihuijianshenfang.utils;

public class ExpandableTextViewUtil {
}
