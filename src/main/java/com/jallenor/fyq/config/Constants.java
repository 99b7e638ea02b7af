/*
 * App-wide constants, including codes that tell a refresh from a load-more.
 */
package com.jallenor.fyq.config;

public class Constants {

    public static final String OK_APP_KEY="YOUR_OK_APP_KEY";



    public static final int TYPE_REFRESH = 1;
    public static final int TYPE_LOAD_MORE = 2;
}
