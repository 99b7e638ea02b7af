/*
 * Static formatters that turn raw listing values into display strings with units, falling back to
 * a fixed placeholder when a value is empty or zero. The methods share no state. Empty checks go
 * through TextUtils.isEmpty, so null and "" are treated alike.
 */
package com.jallenor.fyq.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.util.List;

public class StringConvert {

    //价格转换
    public static String convertPrice(String data){
        // Only the exact text "0.00" counts as unpriced: "0" gives "0元/㎡" and "12000" gives
        // "12000元/㎡".
        if (TextUtils.isEmpty(data)||data.equals("0.00")){
            return "待定";
        }
        return data+"元/㎡";
    }

    public static String convertYear(int year){
        if (year==0){
            return "暂无";
        }
        return year+"年";
    }

    public static String convertSquare(String square){
        if (TextUtils.isEmpty(square)){
            return "暂无";
        }
        return square+"㎡";
    }

    public static String convertMonth(int month){
        // Pads to two digits: 3 gives "03" and 12 gives "12".
        if (month>=10){
            return "" + month;
        }
        return "0" + month;
    }

    public static String convertGender(int gender){
        if (gender==1){
            return "男";
        }else if (gender==2){
            return "女";
        }
        return "未知";
    }

    // 面积转换
    public static String convertArea(int start,int end){
        // A zero bound counts as unknown: (0,120) and (120,0) both give "约120㎡", (0,0) gives "暂无",
        // and (80,120) gives "80-120㎡".
        if (start ==0 && end != 0){
            return "约"+end+"㎡";
        }
        if (end == 0 && start != 0){
            return "约"+start+"㎡";
        }
        if (start == 0 && end == 0){
            return "暂无";
        }
        return start + "-" + end + "㎡";
    }

    // 户型转换
    public static String convertRoom(List<Integer> roomCount){
        String roomType = "";
        if (roomCount == null || roomCount.size() < 1){
            return "未知";
        }
        // Each entry adds "N室/", and the final slash is cut off, so [2,3] yields "2室/3室".
        for (Integer i : roomCount) {
            roomType+=i + "室/";
        }
        return roomType.substring(0,roomType.length()-1);
    }

    // 去掉富文本符号
    public static String delHtml(String text){
        if (TextUtils.isEmpty(text)) {
            return "暂无";
        }
        return StringUtil.delHTMLTag(text);
    }

    //手机号码中间四位隐藏
    public static String hideMobile(String mobile){
        if (TextUtils.isEmpty(mobile)){
            return "";
        }
        // Each run of eleven digits keeps its first three and last four digits: "12345678901"
        // becomes "123****8901". Text without such a run comes back unchanged.
        return mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    //数字小数位
    public static String convertDouble(double data){
        // Zero prints as an empty string; other values get exactly two decimals, e.g. 3.14159
        // gives "3.14" and 5 gives "5.00".
        if (data ==0){
            return "";
        }
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(data);
    }

    public static String convertEstateInfo(String name){
        if (TextUtils.isEmpty(name)){
            return "暂无";
        }
        return name;
    }

    public static boolean isChecked(String content,String pattern){
        if (TextUtils.isEmpty(content)){
            return false;
        }
        return content.contains(pattern);
    }

}
