/*
 * Wraps one private SharedPreferences file, named after the package, in static reads and writes of
 * strings, booleans and integers. init must run before any read or write, or mSharedPref is null
 * and they throw; later init calls keep the first instance.
 */
package com.jalvolin.lndtest;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefes {
    private static SharedPreferences mSharedPref;

    private Prefes() {
    }

    public static void init(Context context) {
        if (mSharedPref == null)
            mSharedPref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static String read(String key, String defValue) {
        return mSharedPref.getString(key, defValue);
    }

    public static void write(String key, String value) {
        SharedPreferences.Editor prefsEditor = mSharedPref.edit();
        prefsEditor.putString(key, value);
        // commit writes synchronously, so the caller waits until the value is saved.
        prefsEditor.commit();
    }

    public static boolean read(String key, boolean defValue) {
        return mSharedPref.getBoolean(key, defValue);
    }

    public static void write(String key, boolean value) {
        SharedPreferences.Editor prefsEditor = mSharedPref.edit();
        prefsEditor.putBoolean(key, value);
        prefsEditor.commit();
    }

    public static Integer read(String key, int defValue) {
        return mSharedPref.getInt(key, defValue);
    }

    public static void write(String key, Integer value) {
        // A null Integer throws here when it is unboxed for putInt.
        mSharedPref.edit().putInt(key, value).commit();
    }
}
