/*
 * Turns SRT or WebVTT subtitle text into three caller-supplied lists: cue start times and end
 * times in seconds, and cue texts. parseSubTitle clears the lists and splits the text into blocks
 * separated by a blank line. It then walks each block's lines, treating a leading all-digit line
 * as a cue number, a line holding " --> " as timing, and the remaining lines as text. Each timing
 * line adds one entry to both time lists. Text lines go straight into the text list, or are first
 * joined into one entry when a block carries several of them.
 */
package com.torvelia.yibo.utils;

import android.util.Log;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SubTitleUtils {


    /**
     * Fills the three lists in place and returns nothing, so whatever they held before is lost.
     * Blocks with fewer than three lines are ignored, so a block made of a timing line and a
     * single text line yields nothing.
     */
    public static void parseSubTitle(String subTitleText, List<Double> beginTimeArray, List<Double> endTimeArray, List<String> subtitlesArray){
        beginTimeArray.clear();
        endTimeArray.clear();
        subtitlesArray.clear();

        // Blocks must be separated by exactly "\n\n". Text with "\r\n" line endings does not split
        // here, and input that forms a single block leaves all three lists empty.
        String[] subTitleLineArray=subTitleText.split("\n\n");
        if (subTitleLineArray.length<=1){
            return;
        }else {
            String duoHangText="";
            for (int i=0;i<subTitleLineArray.length;i++){
                String subTitleLineText=subTitleLineArray[i];
                if (subTitleLineText.equals("")){
                    continue;
                }else if (subTitleLineText.contains("WEBVTT")){
                    continue;
                }else {
                    String[] textArray=subTitleLineText.split("\n");
//                    每段至少包含编号、时间行和字幕文本
                    for (int j=0;j<textArray.length;j++){
                        if (textArray.length>=3){
                            String line=textArray[j];
//                        UTF-8 BOM 后跟编号 1 的字节序列,按编号 1 处理
                            String bian="[-17, -69, -65, 49]";
                            String strResult=Arrays.toString(line.getBytes());

                            if (bian.equals(strResult)){
                                line="1";
                            }
//                        只有首行的纯数字才视为编号而跳过
                            Pattern compile=Pattern.compile("\\d*");
                            Matcher matcher = compile.matcher(line);
                            // \d* also matches an empty line, but empty lines are excluded here
                            // anyway. Digits on any line after the first, such as a text line
                            // "42", are kept as text.
                            if (!(matcher.matches()&&j<=0)&&!line.equals("")){
                                if (line.contains(" --> ")){
                                    String[] beginEndTimes=line.split(" --> ");
                                    String beginText=beginEndTimes[0];//开始时间
                                    // WebVTT cue settings may follow the end time after a space or tab.
                                    String endText= beginEndTimes[1].split("[ \t]")[0];//结束时间
                                    String[] beginXiamn=beginText.split(":");
                                    // WebVTT may leave out the hours: "01:02.500" counts as "00:01:02.500".
                                    if (beginXiamn.length==2){
                                        beginXiamn=("00:"+beginText).split(":");
                                    }
                                    String[] beginMiao=beginXiamn[2].split("\\,");
//                                    如果字幕文件中时间格式是00:00:00.000
//                                    则将上面的逗号分割改为点分割
                                    if (beginMiao.length==1){
                                        beginMiao=beginXiamn[2].split("\\.");

                                    }

                                    if (beginMiao.length>1){
                                        // Example: "00:01:02,500" splits into 00, 01 and "02,500",
                                        // and the seconds part splits into 02 and 500, giving
                                        // 0*3600 + 1*60 + 2 + 500/1000 = 62.5 seconds. A
                                        // non-numeric field makes Double.parseDouble throw
                                        // NumberFormatException out of this method.
                                        double beginTime=Double.parseDouble(beginXiamn[0])*60*60+Double.parseDouble(beginXiamn[1])*60+Double.parseDouble(beginMiao[0])+Double.parseDouble(beginMiao[1])/1000;
                                        beginTimeArray.add(beginTime);
                                    }else {
                                        // Stops the whole parse when the seconds field has neither
                                        // a comma nor a dot. Cues gathered so far stay in the
                                        // lists, and the rest of the text is dropped.
                                        return;
                                    }

                                    String[] endXiamn=endText.split(":");
                                    if (endXiamn.length==2){
                                        endXiamn=("00:"+endText).split(":");
                                    }
                                    String[] endMiao=endXiamn[2].split("\\,");
                                    if (endMiao.length==1){
                                        endMiao=endXiamn[2].split("\\.");

                                    }
                                    if (endMiao.length>1){
                                        double endTime=Double.parseDouble(endXiamn[0])*60*60+Double.parseDouble(endXiamn[1])*60+Double.parseDouble(endMiao[0])+Double.parseDouble(endMiao[1])/1000;
                                        endTimeArray.add(endTime);
                                    }else {
                                        // The start time of this cue was already added, so
                                        // beginTimeArray ends up one entry longer than
                                        // endTimeArray.
                                        return;
                                    }
                                }else if(textArray.length>3||textArray[0].contains(" --> ")){
//                                    多行字幕拼接为一条
                                    // A block without a cue number starts with its timing line, so
                                    // its three lines hold two lines of text.


                                    if (duoHangText.equals("")){
                                        duoHangText=textArray[j];
                                    }else {
                                        duoHangText=duoHangText+"\n"+textArray[j];
                                    }
                                    // The joined text is added only after the block's last line,
                                    // so each such block gives one entry however many text lines
                                    // it has.
                                    if (j==textArray.length-1){

                                        if (!duoHangText.equals("WEBVTT")){
                                            subtitlesArray.add(duoHangText);
                                            duoHangText="";
                                        }

                                    }
                                }else {

                                    // A numbered three-line block has exactly one text line, which
                                    // is added as is.
                                    if (!textArray[j].equals("WEBVTT")){
                                        subtitlesArray.add(textArray[j]);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when parsing runs to the end; the early returns skip these size logs.
            Log.i("ret---in字幕文件解析", "=beginTimeArray："+beginTimeArray.size());
            Log.i("ret---in字幕文件解析", "=endTimeArray："+endTimeArray.size());
            Log.i("ret---in字幕文件解析", "=subtitlesArray："+subtitlesArray.size());

        }
    }



}
