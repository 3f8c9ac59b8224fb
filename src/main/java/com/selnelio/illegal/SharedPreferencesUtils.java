package com.selnelio.illegal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Wraps one private preferences file. put, remove and clear stage changes on a single shared
 * Editor, and nothing is stored until apply().
 */
public class SharedPreferencesUtils {

    private SharedPreferences preferences;

    public static final String SP_USER = "user";

    // 状态：opt editor动作状态
    private SharedPreferences.Editor editor = null;

    public SharedPreferencesUtils(Context context, String fileName) {
        this.preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * 设置值
     */
    public SharedPreferencesUtils put(String key, Object value) {
        if (value instanceof String) {
            getEditor().putString(key, (String) value);
        } else if (value instanceof Integer) {
            getEditor().putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            getEditor().putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            getEditor().putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            getEditor().putLong(key, (Long) value);
        } else {
            // Any other type, Double for example, is stored through toString(). A null value
            // throws NullPointerException here.
            getEditor().putString(key, value.toString());
        }
        return this;
    }

    /**
     * 数据保存确定
     */
    public SharedPreferencesUtils apply() {
        // Writes in the background. The same Editor stays in use for later changes.
        getEditor().apply();
        return this;
    }

    /**
     * 获取值
     */
    public Object get(String key, Object defaultt) {
        // The default's type picks the getter. A stored value of another type makes the getter
        // throw ClassCastException.
        if (defaultt instanceof String) {
            return preferences.getString(key, (String) defaultt);
        } else if (defaultt instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultt);
        } else if (defaultt instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultt);
        } else if (defaultt instanceof Float) {
            return preferences.getFloat(key, (Float) defaultt);
        } else if (defaultt instanceof Long) {
            return preferences.getLong(key, (Long) defaultt);
        } else if (defaultt instanceof Double) {
            // Reads back what put stored through toString(), for example 1.5 saved as "1.5".
            return Double.valueOf(preferences.getString(key, defaultt.toString()));
        } else if (defaultt != null) {
            // A non-null default of any other type is returned as is, and the stored value is
            // ignored.
            return defaultt;
        } else {
            return preferences.getString(key, null);
        }
    }

    /**
     * 清除所有参数
     */
    public SharedPreferencesUtils clear() {
        // On apply, clear takes effect before any staged puts, whatever order they were called in.
        getEditor().clear();
        return this;
    }

    /**
     * 清除参数
     */
    public SharedPreferencesUtils remove(String key) {
        getEditor().remove(key);
        return this;
    }

    /**
     * 判断某个key是否存在
     */
    public boolean contains(String key) {
        return preferences.contains(key);
    }

    /**
     * 获取所有值
     */
    public Map<String, ?> getAll() {
        return preferences.getAll();
    }

    private SharedPreferences.Editor getEditor() {
        if (editor == null) {
            editor = preferences.edit();
        }
        return editor;
    }
}
