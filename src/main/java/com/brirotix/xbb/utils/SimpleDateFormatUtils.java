/*
 * Hands out formatters for five fixed patterns. Each call builds a new SimpleDateFormat with the
 * default locale and time zone, so callers never share one, which matters because SimpleDateFormat
 * is not thread-safe.
 */
package com.brirotix.xbb.utils;

import java.text.SimpleDateFormat;

public class SimpleDateFormatUtils {
    /**
     *
     * HH:mm 格式化器
     *
     */
    public static SimpleDateFormat hour_minute() {
        // HH is the 24-hour clock, so 3 PM formats as "15:00".
        return new SimpleDateFormat("HH:mm");
    }

    /**
     *
     * HH:mm:ss 格式化器
     *
     */
    public static SimpleDateFormat hour_minute_second() {
        return new SimpleDateFormat("HH:mm:ss");
    }



    /**
     *
     * yyyy-MM-dd 格式化器
     *
     */
    public static SimpleDateFormat year_month_day_across() {
        return new SimpleDateFormat("yyyy-MM-dd");
    }



    /**
     *
     * yyyy/MM/dd 格式化器
     *
     */
    public static SimpleDateFormat year_month_day_slash() {
        return new SimpleDateFormat("yyyy/MM/dd");
    }

    /**
     *
     * yyyy-MM-dd HH:mm:ss 格式化器
     *
     */
    public static SimpleDateFormat all() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

}
