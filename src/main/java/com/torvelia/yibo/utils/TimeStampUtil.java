/*
 * Converts between epoch timestamps, date strings and display text, and computes ages, day and
 * time differences and relative "ago" labels for chat messages. String timestamps are in seconds
 * and become milliseconds by appending "000" before a Date is built, while the long overloads take
 * milliseconds directly. Formatting methods build a fresh SimpleDateFormat on each call, using the
 * device's default time zone and locale, so results depend on the device zone. The class has no
 * fields, so calls share no state. Parse failures mostly print a stack trace and fall back to an
 * empty string, zero or false.
 */
package com.torvelia.yibo.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeStampUtil {

    /*时间戳以秒为单位,即剔除了毫秒值末尾三位000*/

    //获取当前时间戳(精确到秒)
    public static long getTimeStamp() {
        // Integer division drops the milliseconds, so 12345 ms gives 12.
        return System.currentTimeMillis() / 1000;
    }

    //根据日期(yyyy-MM-dd)取时间戳(秒)
    public static String dateToStamp(String DateStr) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = simpleDateFormat.parse(DateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        // The result is midnight of the given day in the device's zone, in seconds. An unparseable
        // input returns an empty string instead.
        long ts = date.getTime();
        return String.valueOf(ts / 1000);
    }

    //根据时间戳(秒)取日期 yyyy-MM-dd HH:mm:ss
    public static String stampToDate(String TimeStamp) {
        // The literal text "null" is treated like a missing value. Appending "000" multiplies the
        // seconds by 1000 as text, so "12" becomes 12000 ms. A non-numeric string makes
        // Long.valueOf throw NumberFormatException.
        if (TimeStamp != null && !TimeStamp.isEmpty() && !TimeStamp.equals("null")) {

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return simpleDateFormat.format(new Date(Long.valueOf(TimeStamp + "000")));
        } else {
            return "";
        }
    }
    /*      * 根据时间戳转换任意格式的时间
            * @param timestamp 时间戳
            * @param t 时间格式
            *          1   yyyy-MM-dd HH:mm:ss
            *          2   yyyy-MM-dd
            *          3   yyyy年MM月dd日
            *          4   yyyy.MM.dd
            *          5   HH:mm:ss
            *          6   MM.dd
            *          7   MM-dd HH:mm
            *          8   MM月dd日*/

    public static String stampToDate(String TimeStamp, int t) {
        if (TimeStamp != null && !TimeStamp.isEmpty() && !TimeStamp.equals("null")) {
            String res = "";
            // An unknown format code leaves res empty, so the method returns "" just as it does
            // for a missing timestamp.
            switch (t) {
                case 1:
                    SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    res = simpleDateFormat1.format(new Date(Long.valueOf(TimeStamp + "000")));
                    break;
                case 2:
                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
                    res = simpleDateFormat2.format(new Date(Long.valueOf(TimeStamp + "000")));
                    break;
                case 3:
                    SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyyy年MM月dd日");
                    res = simpleDateFormat3.format(new Date(Long.valueOf(TimeStamp + "000")));
                    break;
                case 4:
                    SimpleDateFormat simpleDateFormat4 = new SimpleDateFormat("yyyy.MM.dd");
                    res = simpleDateFormat4.format(new Date(Long.valueOf(TimeStamp + "000")));
                    break;
                case 5:
                    SimpleDateFormat simpleDateFormat5 = new SimpleDateFormat("HH:mm:ss");
                    res = simpleDateFormat5.format(new Date(Long.valueOf(TimeStamp + "000")));
                    break;
                case 6:
                    SimpleDateFormat simpleDateFormat6 = new SimpleDateFormat("MM.dd");
                    res = simpleDateFormat6.format(new Date(Long.valueOf(TimeStamp + "000")));
                    break;
                case 7:
                    SimpleDateFormat simpleDateFormat7 = new SimpleDateFormat("MM-dd HH:mm");
                    res = simpleDateFormat7.format(new Date(Long.valueOf(TimeStamp + "000")));
                    break;
                case 8:
                    SimpleDateFormat simpleDateFormat8 = new SimpleDateFormat("MM月dd日");
                    res = simpleDateFormat8.format(new Date(Long.valueOf(TimeStamp + "000")));
                    break;
            }


            return res;
        } else {
            return "";
        }
    }

    //根据日期(yyyy-MM-dd)计算年龄

    public static int getYearsOld(String birthday) {
        int age = 0;
        if (birthday != null && !birthday.equals("")) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = simpleDateFormat.parse(birthday);
                // Date.getYear counts years since 1900, so this is the gap in calendar years plus
                // one. Someone born this calendar year gets 1 and someone born last year gets 2,
                // whatever the month and day. A parse failure leaves age at 0.
                age = new Date().getYear() - date.getYear() + 1;
            } catch (ParseException e) {
                e.printStackTrace();
            }

            return age;
        } else {
            return 0;
        }
    }

    //根据时间(HH:mm)取时间戳(秒)
    public static String timeToStamp(String TimeStr) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        Date date = null;
        try {
            date = simpleDateFormat.parse(TimeStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        // Parsing only HH:mm puts the clock time on the epoch's first day, so the result is that
        // time's seconds since the epoch in the device's zone. In a UTC zone, "01:30" gives 5400.
        long ts = date.getTime();
        return String.valueOf(ts / 1000);
    }

    //根据时间戳(秒)取时间 HH:mm

    public static String stampToTime(String TimeStamp) {
        // Uses the same seconds-to-milliseconds handling as stampToDate but shows only hours and
        // minutes.
        if (TimeStamp != null && !TimeStamp.isEmpty() && !TimeStamp.equals("null")) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            return simpleDateFormat.format(new Date(Long.valueOf(TimeStamp + "000")));
        }
        return "";
    }

    //音频时长

    public static String stampToTime(long mTimeStamp) {
        // Formats the milliseconds through a Date, so the minute field wraps after 59 and the
        // device zone's offset applies. 125000 ms gives 02:05 in a zone with a whole-hour offset.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
        return simpleDateFormat.format(new Date(mTimeStamp));
    }

    /*      * 根据毫秒时间戳转换任意格式的时间
            * @param timestamp 时间戳
            * @param t 时间格式
            *          1   yyyy-MM-dd HH:mm:ss
            *          2   yyyy-MM-dd
            *          3   yyyy年MM月dd日
            *          4   yyyy.MM.dd
            *          5   hh小时mm分ss秒*/
    public static String stampToTime(long mTimeStamp, int t) {
        String res = "";
        // Codes other than 1 to 5 return an empty string.
        switch (t) {
            case 1:
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                res = simpleDateFormat1.format(new Date(mTimeStamp));
                break;
            case 2:
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
                res = simpleDateFormat2.format(new Date(mTimeStamp));
                break;
            case 3:
                SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyyy年MM月dd日");
                res = simpleDateFormat3.format(new Date(mTimeStamp));
                break;
            case 4:
                SimpleDateFormat simpleDateFormat4 = new SimpleDateFormat("yyyy.MM.dd");
                res = simpleDateFormat4.format(new Date(mTimeStamp));
                break;
            // Example: 3725000 ms gives 3725000/3600000 = 1 hour, 62 % 60 = 2 minutes and 3725 %
            // 60 = 5 seconds, so 01小时02分05秒. Hours are not capped at 24.
            case 5:
                // A duration: the hours, minutes and seconds in mTimeStamp, in any zone.
                res = String.format("%02d小时%02d分%02d秒", mTimeStamp / 3600000, mTimeStamp / 60000 % 60, mTimeStamp / 1000 % 60);
        }
        return res;
    }

    //把聊天框中的时间戳,转换为对应的***前
    public static String getTimeDistance(String mTimeStamp) {

        String timeDistance;
        long currentTimeStamp = System.currentTimeMillis();
        // mTimeStamp is in seconds, and "000" turns it into milliseconds to match
        // currentTimeMillis.
        long msgTimeStamp = Long.valueOf(mTimeStamp + "000");
        long Xtime = currentTimeStamp - msgTimeStamp;
        long xDays = Xtime / (1000 * 60 * 60 * 24L);
        long xHours = Xtime / (1000 * 60 * 60);
        long xMinutes = Xtime / (1000 * 60);
        long xSeconds = Xtime / 1000;
        // The largest non-zero unit is chosen and truncated, so a 90-minute gap prints 1小时前. A
        // timestamp in the future gives a negative gap, which falls through to a negative seconds
        // count.
        if (xDays > 0) {
            timeDistance = xDays + "天前";
        } else if (xHours > 0) {
            timeDistance = xHours + "小时前";
        } else if (xMinutes > 0) {
            timeDistance = xMinutes + "分钟前";
        } else {
            timeDistance = xSeconds + "秒前";
        }
        return timeDistance;
    }

    //取当前时间 yyyy-MM-dd HH:mm:ss
    public static String getCurrentTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //获取当前时间
        return formatter.format(new Date());
    }

    public static String getCurrentTime(int t) {
//        注意时间格式
        String currentTime = "";
        // Only codes 1 and 2 are handled; any other code returns an empty string.
        switch (t) {
            case 1:
                SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy年MM月dd日");
                //获取当前时间
                currentTime = formatter1.format(new Date());
                break;
            case 2:
                SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd");
                //获取当前时间
                currentTime = formatter2.format(new Date());
                break;

        }
        return currentTime;
    }

    public static int calcDayDiff(String arrive, String leave) {
        int diffDays=0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date dateStart = null;
        Date dateEnd = null;
        try {
            dateStart = simpleDateFormat.parse(arrive);
            dateEnd = simpleDateFormat.parse(leave);
//            先转为时间戳,做比较.
            long diff = dateStart.getTime() - dateEnd.getTime();

             // The result is arrive minus leave, so a leave date after arrive gives a negative
             // count. The division truncates to whole days. An unparseable date leaves 0, the same
             // as for equal dates.
             diffDays = (int) (diff / (24 * 60 * 60 * 1000));

        } catch (ParseException e) {
            e.printStackTrace();
        }


        return diffDays;
    }

    public static String calcTimeDiff(String rideTime, String stopTime) {
        String xTime="";
//        时间戳转long,再取差值.如果差值太小就显示s,一般些m+s,再大些h+m
        int diffMiao= (int) (ConvertUtils.stringToLong(rideTime)- ConvertUtils.stringToLong(stopTime));
        if (diffMiao<60){
            xTime= diffMiao + "s";
        }else if (diffMiao<60*60){
            xTime= diffMiao /60+ "m"+ diffMiao %60+"s";
        }else{
            xTime= (diffMiao /60)/60+ "h"+( diffMiao %3600)/ 60+"m";
        }

        return xTime;
    }

    public static boolean dateIsFuture(String dateStr) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date,dateNow;
        long diffDays=0;

        try {
            date = simpleDateFormat.parse(dateStr);

            // Formatting now and parsing it back trims today to midnight. Today then gives a
            // difference of 0, which counts as future.
            dateNow = simpleDateFormat.parse(simpleDateFormat.format(new Date()));

            diffDays = date.getTime() - dateNow.getTime();




        } catch (ParseException e) {
            e.printStackTrace();
            // An unparseable date is reported as not in the future.
            return  false;
        }

        return diffDays>=0;

    }

//    比较两个日期的大小
//0:如果两个日期相等
//1: 如果 d1 在 d2之后(前面一个日期 > 后面一个日期)
//-1: 如果 d1 在 d2之前(前面一个日期 < 后面一个日期)

    public static int compareDate(String date1, String date2) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date dateTime1;
        Date dateTime2;
        long longTime1 = 0L;
        long longTime2 = 0L;
        long time=0;



        try {
            dateTime1 = simpleDateFormat.parse(date1);
             longTime1 = dateTime1.getTime();
            dateTime2 = simpleDateFormat.parse(date2);
            longTime2 = dateTime2.getTime();
         time=longTime1-longTime2;


        } catch (ParseException e) {
            e.printStackTrace();
            // An unparseable date returns 0, the same result as for equal dates.
            return 0;
        }

      if(time>0){
          return 1;
      }else if(time<0){
          return -1;
      }else {
          return 0;
      }
    }




    //获取距今天指定天数的日期 yyyy-MM-dd
    public static String getOldDate(int distanceDay) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date beginDate = new Date();
        Calendar date = Calendar.getInstance();
        date.setTime(beginDate);
        // Calendar is lenient by default and normalises a day-of-month that overflows, so adding
        // days can cross month and year ends. A negative distanceDay gives a past date.
        date.set(Calendar.DATE, date.get(Calendar.DATE) + distanceDay);
        Date endDate = null;
        try {
            endDate = simpleDateFormat.parse(simpleDateFormat.format(date.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.i("时间---日期----", "----" + simpleDateFormat.format(endDate));
        return simpleDateFormat.format(endDate);
    }


    //获取某日期的后一天
    public static String getSpecifiedDayAfter(String specifiedDay) {
        Calendar calendar = Calendar.getInstance();
        Date date = null;
        try {
            // With the "yy" pattern, a year written with more than two digits is taken literally.
            // A two-digit year is placed in the century around the present.
            date = new SimpleDateFormat("yy-MM-dd").parse(specifiedDay);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        calendar.setTime(date);
        int day = calendar.get(Calendar.DATE);
//加一天
        calendar.set(Calendar.DATE, day + 1);
        return new SimpleDateFormat("yyyy-MM-dd")
                .format(calendar.getTime());
    }

    //获取某日期的前一天
    public static String getSpecifiedDayBefore(String specifiedDay) {
        Calendar calendar = Calendar.getInstance();
        Date date = null;
        try {
            date = new SimpleDateFormat("yy-MM-dd").parse(specifiedDay);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        calendar.setTime(date);
        int day = calendar.get(Calendar.DATE);
//减一天
        calendar.set(Calendar.DATE, day - 1);
        return new SimpleDateFormat("yyyy-MM-dd")
                .format(calendar.getTime());
    }

    //比较时间区间:00:00显示24:00后,00:01~07:59显示08:00前,其余显示前5位本身
    public static String  matchTime(String s) {
        Log.i("s--时间--", s);
        // The first five characters are the fallback result, so s needs at least five characters
        // or substring throws StringIndexOutOfBoundsException.
        String ret = s.substring(0,5);

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

        Date beginDate= null;
        Date endDate= null;
        Date date= null;
        try {
            beginDate = sdf.parse("00:01");
            endDate = sdf.parse("07:59");
            // All three parsed times fall on the same epoch day, so comparing their seconds
            // compares only the clock times.
            date = sdf.parse(s);

        } catch (ParseException e) {
            e.printStackTrace();
            return ret;
        }

        long beginTime = beginDate.getTime()/1000;
        long endTime = endDate.getTime()/1000;
        long inputTime = date.getTime()/1000;

        // The exact text "00:00" is checked before the range. "00:00:30" also parses as 00:00 but
        // is not equal to it, and since it lies before 00:01 it returns "00:00".
        if(s.equals("00:00")){
            return "24:00后";
        }
        // Both bounds are inclusive, so "07:59" gives 08:00前 while "08:00" returns itself.
        if(beginTime<=inputTime && inputTime<=endTime){
            return "08:00前";
        }


        return  ret;
    }


    //输入等于00:00:00的时间戳时显示24:00后
    public static String  matchTime(long ss) {
        String ret = null;

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");

        Date basicDate= null;
        Date beginDate= null;
        Date endDate= null;
        try {
            beginDate = sdf.parse("00:01:00");
            endDate = sdf.parse("07:59:00");
            basicDate = sdf.parse("00:00:00");

        } catch (ParseException e) {
            e.printStackTrace();
        }

        long beginTime = beginDate.getTime()/1000;
        long endTime = endDate.getTime()/1000;
        long basicTime = basicDate.getTime()/1000;

        if(beginTime<=basicTime && basicTime<=endTime){
            return "08:00前";
        }
        //00:00等于0
        if(ss==basicTime){
            return "24:00后";
        }



        return  ret;
    }


    //    当前日期按指定月数进行加减
    public static String getMonthDayAfter(int months){
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date d = null;
        try {
            // getCurrentTime(2) gives today as yyyy-MM-dd, so parsing it back drops the time of
            // day before the months are added.
            d = df.parse (getCurrentTime(2));
        }catch (Exception e) {

        }


        c.setTime(d);
        // Calendar.add clamps the day to the target month's length, so the 31st plus one month
        // lands on the last day of a shorter month.
        c.add(Calendar.MONTH, months);
        return df.format(c.getTime());

    }




}
