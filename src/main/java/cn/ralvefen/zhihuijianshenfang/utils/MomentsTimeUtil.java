/*
 * Turns a Unix timestamp in seconds into a relative label. Anything three or more days old falls
 * back to a full date and time.
 */
package cn.ralvefen.zhihuijianshenfang.utils;

import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.zhihuijianshenfang.R;

import java.text.SimpleDateFormat;

public class MomentsTimeUtil {

    /**
     * All spans are in seconds, to match timeStamp. YESTERDAY and THE_DAY_BEFORE_YESTERDAY measure
     * 2 and 3 days of elapsed time, not calendar days.
     */
    private static final long DAY = 60 * 60 * 24;
    private static final long HOUR = 60 * 60;
    private static final long JUSTING = 60 * 5;
    private static final long THE_DAY_BEFORE_YESTERDAY = 60 * 60 * 24 * 3;
    private static final long YESTERDAY = 60 * 60 * 24 * 2;
    private static SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public static String getTime(long timeStamp) {
       long time2 = System.currentTimeMillis() / 1000;
       // For example, 7,200 seconds ago is past HOUR but under DAY, so the hours string shows 2. A
       // future timestamp gives a negative t and the first label.
       long t = time2 - timeStamp;
       if (t < JUSTING) {
           return ResUtil.getString(R.string.ganggang);
       } else if (t < HOUR) {
           return ResUtil.getString(R.string._fenzhongqian, String.valueOf( t / 60));
       } else if (t < DAY) {
           return ResUtil.getString(R.string._xiaoshiqian,String.valueOf(t / 60 / 60));
       } else if (t < YESTERDAY) {
           return ResUtil.getString(R.string.zuotian);
       } else if (t < THE_DAY_BEFORE_YESTERDAY) {
           return ResUtil.getString(R.string.qiantian);
       } else {
           // Multiplies by 1000 to give the formatter milliseconds.
           return mSimpleDateFormat.format(timeStamp * 1000);
       }
    }
}
