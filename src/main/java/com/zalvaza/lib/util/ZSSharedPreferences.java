package com.zalvaza.lib.util;

import android.content.Context;
import android.content.SharedPreferences;

public class ZSSharedPreferences {
    public static ZSSharedPreferences instance;
    public final SharedPreferences sp;

    public ZSSharedPreferences(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("zs_sdk", Context.MODE_PRIVATE);
    }

    public static synchronized ZSSharedPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new ZSSharedPreferences(context);
        }
        return instance;
    }

    /**
     * 按默认值的类型读取
     */
    public Object getParam(String key, Object defaultObject) {
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return sp.getString(key, (String) defaultObject);
    }

    /**
     * 按值的类型保存
     */
    public void saveParam(String key, Object object) {
        SharedPreferences.Editor editor = sp.edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, (String) object);
        }
        editor.apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
