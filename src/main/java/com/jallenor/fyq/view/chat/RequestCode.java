/*
 * Request codes used when starting camera, picker and preview screens, so each returned result can
 * be matched to its request by value; all nine constants are distinct.
 */
package com.jallenor.fyq.view.chat;

public class RequestCode {
    public static final int CAPTURE_VIDEO = 1;  // 本地视频跳摄像头录制码
    public static final int GET_LOCAL_VIDEO = 2;    // 跳系统选取本地视频码
    public static final int GET_LOCAL_FILE = 3; //跳系统选取本地文件码
    public static final int PICK_IMAGE = 4;
    public static final int PICKER_IMAGE_PREVIEW = 5;
    public static final int PREVIEW_IMAGE_FROM_CAMERA = 6;
    public static final int GET_LOCAL_IMAGE = 7; // 跳系统选取本地图片码
    public static final int TAKE_PHOTO = 99;    // 拍照均码
    public static final int TAKE_VIDEO = 88;    // 跳系统录制本地视频
}
