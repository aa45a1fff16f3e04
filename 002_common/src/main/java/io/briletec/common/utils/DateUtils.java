/*
 * Formats, parses and shifts java.util.Date values, and derives the weekday, the half of the day
 * and day differences. Formatting and parsing create a new SimpleDateFormat on each call, since
 * that class holds mutable state. parse builds on stringToDate and turns its null into an
 * exception. Day differences go through java.time LocalDate after any time part is dropped.
 */
package io.briletec.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期处理工具
 */
public class DateUtils {

    /**
     * 时间格式(yyyy-MM-dd)
     */
    public static final String DATE_PATTERN = "yyyy-MM-dd";
    /**
     * 时间格式(yyyy-MM-dd HH:mm:ss)
     */
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (1) maps to index 0 and Saturday (7) to
     * index 6.
     */
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private DateUtils() {
    }

    /**
     * 日期格式化为 yyyy-MM-dd；null 返回 null
     */
    public static String format(Date date) {
        return format(date, DATE_PATTERN);
    }

    /**
     * 按格式格式化日期；null 返回 null
     *
     * @param pattern 格式，如：DateUtils.DATE_TIME_PATTERN
     */
    public static String format(Date date, String pattern) {
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 字符串按格式转换成日期；为空或格式不符时返回 null
     *
     * @param strDate 日期字符串
     * @param pattern 日期的格式，如：DateUtils.DATE_TIME_PATTERN
     */
    public static Date stringToDate(String strDate, String pattern) {
        if (strDate == null || strDate.trim().isEmpty()) {
            return null;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            // Strict parsing rejects out-of-range fields: a month of 13 fails instead of rolling
            // into the next year.
            format.setLenient(false);
            // DateFormat.parse(String) accepts text followed by extra characters, so date-time
            // text parsed with DATE_PATTERN yields just the date.
            return format.parse(strDate.trim());
        } catch (ParseException e) {
            // Any mismatch yields null rather than an exception; callers that need the failure use
            // parse.
            return null;
        }
    }

    /**
     * 字符串按格式转换成日期；格式不符时抛出 IllegalArgumentException
     */
    public static Date parse(String strDate, String pattern) {
        Date date = stringToDate(strDate, pattern);
        if (date == null) {
            throw new IllegalArgumentException("日期格式错误：" + strDate + "，应为 " + pattern);
        }
        return date;
    }

    /**
     * 对日期的【天】进行加/减
     *
     * @param days 天数，负数为减
     */
    public static Date addDateDays(Date date, int days) {
        return add(date, Calendar.DAY_OF_MONTH, days);
    }

    /**
     * 对日期的【分钟】进行加/减
     *
     * @param minutes 分钟数，负数为减
     */
    public static Date addDateMinutes(Date date, int minutes) {
        return add(date, Calendar.MINUTE, minutes);
    }

    /**
     * 日期是星期几，如"星期一"；null 返回 null
     */
    public static String getWeekByDay(Date date) {
        if (date == null) {
            return null;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return WEEK_DAYS[cal.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 是否上午：0 上午（12 点前），1 不是上午；null 返回 null
     */
    public static Integer judgeMorningOrAfternoon(Date date) {
        if (date == null) {
            return null;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Hours 0–11 give 0 and hours 12–23 give 1. MyDateUtils uses 1 and 2 for the same split.
        return cal.get(Calendar.HOUR_OF_DAY) < 12 ? 0 : 1;
    }

    /**
     * 两个日期（yyyy-MM-dd，可带时间部分）相差的天数：laterDate - earlierDate
     */
    public static Integer subtractionDay(String laterDate, String earlierDate) {
        // The earlier date comes first, so a later date one day after the earlier gives 1 and a
        // reversed pair gives a negative count. Values with a time of day still count whole
        // calendar days.
        return (int) ChronoUnit.DAYS.between(toLocalDate(earlierDate), toLocalDate(laterDate));
    }

    private static LocalDate toLocalDate(String strDate) {
        if (strDate == null || strDate.trim().isEmpty()) {
            throw new IllegalArgumentException("日期不能为空");
        }
        // Keeps only the text before the first space or 'T', so "yyyy-MM-dd HH:mm:ss" and ISO
        // "yyyy-MM-ddTHH:mm" forms both reduce to the date. LocalDate.parse then requires exactly
        // the ISO yyyy-MM-dd layout.
        String day = strDate.trim().split("[ T]")[0];
        try {
            return LocalDate.parse(day);
        } catch (DateTimeParseException e) {
            throw new IllegalArgumentException("日期格式错误：" + strDate + "，应为 " + DATE_PATTERN, e);
        }
    }

    private static Date add(Date date, int field, int amount) {
        // Calendar.getInstance uses the default time zone, so day and minute shifts follow its
        // calendar rules, such as month ends.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(field, amount);
        return cal.getTime();
    }
}
