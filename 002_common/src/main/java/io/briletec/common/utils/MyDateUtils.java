/*
 * Builds lists of a week's dates and half-day codes for scheduling. It uses Calendar in the
 * default time zone and formats dates through DateUtils.
 */
package io.briletec.common.utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 号源排班用的日期工具
 */
public class MyDateUtils {

    private MyDateUtils() {
    }

    /**
     * 日期所在周（周一至周日）的 7 天，格式 yyyy-MM-dd
     */
    public static List<String> getOneWeekend(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // 回到本周一
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday 1 through Saturday 7. Sunday steps back 6 days; any other day
        // steps by MONDAY minus the day, so Wednesday (4) gives -2.
        int offset = dayOfWeek == Calendar.SUNDAY ? -6 : Calendar.MONDAY - dayOfWeek;
        cal.add(Calendar.DAY_OF_MONTH, offset);
        List<String> days = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            days.add(DateUtils.format(cal.getTime()));
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /**
     * 上午还是下午：1 上午（12 点前），2 下午；null 返回 null
     */
    public static Integer judgeMorningOrAfternoon(Date date) {
        if (date == null) {
            return null;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Hours 0–11 give 1 and hours 12–23 give 2; DateUtils uses 0 and 1 for the same split.
        return cal.get(Calendar.HOUR_OF_DAY) < 12 ? 1 : 2;
    }
}
