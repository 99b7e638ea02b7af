/*
 * Gives subclasses typed read and write helpers over one private preference file. The file is
 * taken from the application context, so the store outlives any activity.
 */
package com.jallenor.fyq.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.jallenor.fyq.MyApplication;

/**
 * A preference store of the given name on the application; every commit is written at once.
 */
public class BaseConfig {
    private final SharedPreferences preferences;

    /**
     * MyApplication.getInstance() has to return the running application here; if it returned null,
     * this line would throw a NullPointerException.
     */
    public BaseConfig(String name) {
        preferences = MyApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * commit returns only after the write has finished; its boolean result is not checked.
     */
    protected void commitString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    /**
     * Returns defValue when the key was never written.
     */
    protected String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    protected void commitInt(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    protected int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    protected void commitBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    protected boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }
}
