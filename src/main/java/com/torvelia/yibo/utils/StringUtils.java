/*
 * String helpers: a mobile-number format check, extraction of a six-digit code from SMS text, and
 * a readable size for byte counts.
 */
package com.torvelia.yibo.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {


    /**
     * 验证手机号
     *
     * @param mobileNum
     * @return
     */
    public static boolean isMobileNumber(String mobileNum) {
        // Accepts exactly 11 digits, starting with 1 followed by 3 to 9: "13812345678" matches,
        // while "12812345678" and "1381234567" do not.
        Pattern pattern = Pattern.compile("^[1][3456789][0-9]{9}$");
        Matcher matcher = pattern.matcher(mobileNum);
        return matcher.matches();
    }
    /**
     * 判断短信是否为本应用的验证码短信，并取出验证码
     *
     * @param msgStr
     * @return
     */
    public static String getSmsCode(String msgStr) {
        // Both marker words must appear. The first run of six digits is returned, so an
        // eight-digit run gives its first six, and "" is returned when there is no match.
        if (msgStr.contains("示例应用") && msgStr.contains("验证码")) {
            String regex = "\\d{6}";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(msgStr);
            if (matcher.find()) {
                return matcher.group(0);
            }
        }
        return "";
    }

    /**
     * 字节加单位
     *
     * @param bit
     * @return
     */
    public static String bitAddUnit(long bit) {
        // Each step divides by 1024 with integer truncation, so 1536 gives "1KB". The GB branch
        // divides megabytes as a double, so 1536 MB passes 1.5 to the rounding helper.
        if (bit < 1024) {
            return bit + "B";
        }
        if ((bit = (bit / 1024)) < 1024) {
            return bit + "KB";
        }
        if ((bit = (bit / 1024)) < 1024) {
            return bit + "MB";
        }
        return ConvertUtils.doubleRoundTrans(bit * 1d / 1024) + "GB";
    }

}
