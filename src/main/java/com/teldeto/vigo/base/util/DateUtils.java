/*
 * Formats and parses date strings in a day-only pattern and a day-with-seconds pattern, using the
 * default time zone and Locale.CHINA. Every public method goes through the two private helpers.
 * The comparison and difference methods turn a ParseException into a fixed fallback value instead
 * of throwing.
 */
package com.teldeto.vigo.base.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {

    private static final String DAY = "yyyy-MM-dd";
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * A new SimpleDateFormat is made on each call because that class keeps mutable state and
     * cannot be shared between threads.
     */
    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * parse(String) reads from the start and ignores trailing text, so a full timestamp also
     * parses under the day pattern. This lets daysBetween accept inputs that only begin with a
     * date.
     */
    private static Date parse(String pattern, String value) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(value);
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getSysDate() {
        return format(TIME, new Date());
    }

    /**
     * 今天 yyyy-MM-dd
     */
    public static String getDateNow() {
        return format(DAY, new Date());
    }

    /**
     * 今天 yyyy-MM-dd
     */
    public static String getDate() {
        return format(DAY, new Date());
    }

    /**
     * 今天 yyyy-MM-dd
     */
    public static String getSysYearMothDay() {
        return format(DAY, new Date());
    }

    /**
     * 日志文件名用的日期 yyyyMMdd
     */
    public static String formatDate() {
        return format("yyyyMMdd", new Date());
    }

    /**
     * 日志时间 yyyyMMddHHmmss
     */
    public static String getDateShortSerial2() {
        return format("yyyyMMddHHmmss", new Date());
    }

    /**
     * 今天减去 day 天的日期 yyyy-MM-dd（-1 为明天）
     */
    public static String add(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -day);
        return format(DAY, calendar.getTime());
    }

    /**
     * 比较两个时间 yyyy-MM-dd HH:mm:ss：time1 早于 time2 返回 1，否则 0
     */
    public static int dataContrast(String time1, String time2) {
        try {
            // Equal times give 0, and so does unparseable input, so a 0 alone cannot tell these
            // cases apart.
            return parse(TIME, time1).before(parse(TIME, time2)) ? 1 : 0;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 比较两个日期 yyyy-MM-dd：开始日期晚于结束日期返回 0，否则 1
     */
    public static int yearMothDayContrast(String start, String end) {
        try {
            // Equal days give 1, while unparseable input gives 0, the same result as start after
            // end.
            return parse(DAY, start).after(parse(DAY, end)) ? 0 : 1;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 两个日期（yyyy-MM-dd 开头）相差的天数
     */
    public static int daysBetween(String start, String end) {
        try {
            long ms = parse(DAY, end).getTime() - parse(DAY, start).getTime();
            // Integer division truncates. A 23-hour gap, as across a daylight-saving change in
            // zones that have one, counts as 0 days, and end before start gives a negative count.
            return (int) (ms / (24L * 60 * 60 * 1000));
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 消息时间的简写：今天显示 HH:mm，今年显示 MM-dd，其余显示 yyyy-MM-dd
     */
    public static String simplifyTime(String time) {
        try {
            Date date = parse(TIME, time);
            if (format(DAY, date).equals(getDateNow())) {
                return format("HH:mm", date);
            }
            if (format("yyyy", date).equals(format("yyyy", new Date()))) {
                return format("MM-dd", date);
            }
            return format(DAY, date);
        } catch (ParseException e) {
            // Unparseable text is returned unchanged.
            return time;
        }
    }
}
