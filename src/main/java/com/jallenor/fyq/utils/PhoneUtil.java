/*
 * Checks a phone string by length alone: exactly 11 characters passes.
 */
package com.jallenor.fyq.utils;

/**
 * 手机工具
 */
public class PhoneUtil {

    public static boolean isLegal(String phone){
        return phone.length() == 11;
    }

}
