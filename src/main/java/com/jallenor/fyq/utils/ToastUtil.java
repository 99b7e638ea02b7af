package com.jallenor.fyq.utils;

import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.jallenor.fyq.MyApplication;

public class ToastUtil {

    /**
     * One shared Toast, created on first use, so each call replaces the text on screen instead of
     * stacking new toasts.
     */
    private static Toast toast;

    public static void show(String msg) {
        if (toast == null) {
            toast = Toast.makeText(MyApplication.getInstance(), "",Toast.LENGTH_SHORT);
        }
        toast.setText(msg);
        toast.show();

    }

    public static void show(int toastStringResourceId) {

        if (toast == null) {
            toast = Toast.makeText(MyApplication.getInstance(), "",Toast.LENGTH_SHORT);
        }
        toast.setText(toastStringResourceId);
        toast.show();


    }

    public static void single(String msg) {
        if (toast == null) {
            toast = Toast.makeText(MyApplication.getInstance(), "",Toast.LENGTH_SHORT);
        }
        toast.setText(msg);
        toast.show();
    }

    public static void singleLong(String msg) {
        if (toast == null) {
            toast = Toast.makeText(MyApplication.getInstance(), "",Toast.LENGTH_LONG);
        }
        // The shared Toast is long for this call only; the others expect it short.
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setText(msg);
        toast.show();
        toast.setDuration(Toast.LENGTH_SHORT);
    }

    /**
     * 居中显示
     */
    public static void singleCenter(int msg) {
        if (toast == null) {
            toast = Toast.makeText(MyApplication.getInstance(), "",Toast.LENGTH_SHORT);
        }
        toast.setText(msg);
        // Gravity is set on the shared Toast's message view, so later calls that don't center keep
        // the centered text. A text toast has no view from Android 11 on, and stays as it is.
        if (toast.getView() != null) {
            TextView v =  toast.getView().findViewById(android.R.id.message);
            v.setGravity(Gravity.CENTER);
        }
        toast.show();
    }

    public static void singleCenter(String msg) {
        if (toast == null) {
            toast = Toast.makeText(MyApplication.getInstance(), "",Toast.LENGTH_SHORT);
        }
        toast.setText(msg);
        if (toast.getView() != null) {
            TextView v =  toast.getView().findViewById(android.R.id.message);
            v.setGravity(Gravity.CENTER);
        }
        toast.show();
    }

    public static void single(int msg) {
        if (toast == null) {
            toast = Toast.makeText(MyApplication.getInstance(), "",Toast.LENGTH_SHORT);
        }
        toast.setText(msg);
        toast.show();
    }

}
