/*
 * Static image helpers: one hands the bitmap back unchanged, the other reads a file's EXIF
 * orientation tag and turns it into a clockwise rotation in degrees.
 */
package com.jallenor.fyq.view.chat;

import android.graphics.Bitmap;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * 图片工具类
 *
 */
public class BitmapUtil
{

	/**
	 * 原样返回图片，不做旋转处理
	 * 
	 * @param bitmap
	 * @param path
	 * @return
	 */
	public static Bitmap reviewPicRotate(Bitmap bitmap, String path) {
		return bitmap;
	}

	/**
	 * 读取图片文件旋转的角度
	 * 
	 * @param path
	 *            图片绝对路径
	 * @return 图片旋转的角度
	 */
	public static int getPicRotate(String path) {
		// Stays 0 for a normal, mirrored or absent orientation tag, and also when the file cannot
		// be read, because only the three pure rotation cases below assign a value.
		int degree = 0;

		try {
			ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
		} catch (IOException e) {
			e.printStackTrace();
		}

		return degree;
	}

}
