/*
 * Parses strings into numbers, falling back to 0 whenever isNum rejects the input. It also formats
 * numbers as short text: cents as a price, doubles without a trailing ".0", and byte counts with a
 * unit.
 */
package com.torvelia.yibo.utils;

import java.math.BigDecimal;

public class ConvertUtils {

    public static int stringToInt(String num){
        int result = 0;
        if (isNum(num)) {
            // isNum also passes decimals and longs: the fraction is dropped, the value held to int.
            result = (int) Double.parseDouble(num);
        }
        return result;
    }

    public static double stringToDouble(String num) {
        double result = 0;
        if (isNum(num)) {
            result = Double.parseDouble(num);
        }
        return result;
    }

    public static String stringToPrice(String price){
        // The input is in hundredths: "1999" gives "19.99" and "500" gives "5".
        return doubleRoundTrans(stringToDouble(price) / 100);
    }

    public static long stringToLong(String num){
        long result = 0;
        if (isNum(num)) {
            // isNum also passes decimals and exponent forms ("1.5", "2E3"): the fraction is dropped.
            result = new BigDecimal(num).longValue();
        }
        return result;
    }

    public static boolean isJson(String json){
        if (json == null){
            return false;
        }
        return  json.trim().startsWith("{") || json.trim().startsWith("[");
    }

    //double转string
    public static String doubleTrans(double num) {
        // Whole values print without ".0": 5.0 gives "5", while 5.5 stays "5.5".
        if (Math.round(num) - num == 0) {
            return String.valueOf((long) num);
        }
        return String.valueOf(num);
    }

    public static String doubleRoundTrans(double num){
        // Rounds to two decimals: 3.14159 becomes round(314.159) = 314, then 3.14.
        return doubleTrans(Double.valueOf(Math.round(num * 100)) / 100);
    }

    public static boolean isNum(String str){
        try {
            // Accepts anything BigDecimal parses, such as "-3" or "2E3", but only when it is
            // strictly below Long.MAX_VALUE. Null or non-numeric text throws and gives false.
            if (new BigDecimal(str).compareTo(new BigDecimal(Long.MAX_VALUE)) == -1){
                return true;
            }
            else {
                return false;
            }
        } catch (Exception e) {
            return  false;
        }
    }

    public static String getFlowWithUnit(String flow) {
        long bt = stringToLong(flow);
        if (bt < 1024){
            return bt + "B";
        }
        // Each step is whole division, so the remainder is dropped: 1536 bytes gives "1KB". Only
        // the gigabyte step keeps two decimals, so 1536 MB gives "1.5GB".
        bt = bt / 1024;
        if (bt < 1024){
            return bt + "KB";
        }
        bt = bt / 1024;
        if (bt < 1024){
            return bt + "MB";
        }
        double gb = bt * 1.0 / 1024;
        return  doubleRoundTrans(gb) + "GB";
    }
}
