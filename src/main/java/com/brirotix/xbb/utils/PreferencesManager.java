/*
 * Keeps the token, login flag, ID number, ID-card and photo image paths, first-launch flag and
 * exam name in one preferences store behind a lazily created singleton. Callers set it up once
 * through initializeInstance(Context) or getInstance(Context), and after that the no-argument
 * getInstance() returns the same object. Every setter writes with commit(), so the value is stored
 * before the call returns. Most setters return the singleton so that calls can be chained.
 */
package com.brirotix.xbb.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Singleton over one private SharedPreferences file named PREF_NAME. Every stored key is PREF_NAME
 * plus a suffix, so the token is kept under "com.brirotix.xbb.token".
 */
public class PreferencesManager {
    private static final String PREF_NAME = "com.brirotix.xbb";
    private static final String TOKEN = ".token";//token
    private static final String IDNUMBER = ".idNumber";//身份证号
    private static final String FRONTURL = ".frontUrl";//身份证前面
    private static final String REVERSEURL = ".reverseUrl";//身份反面
    private static final String PHOTOURL = ".photoUrl";//照片地址
    private static final String LOGIN = ".login";//是否登录
    private static final String IS_FIRST = ".isFirst";//是否首次进入
    private static final String FIRST = ".first";//第一次进入
    private static final String EXAM = ".exam";//考试名称

    private final SharedPreferences mPref;
    private static PreferencesManager sInstance;

    /**
     * Only the two factory methods call this, and both store the result in sInstance, so every
     * instance is the singleton.
     */
    private PreferencesManager(Context context) {
        mPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Creates the singleton on the first call only; later calls keep the first object whatever
     * context they pass.
     */
    public static synchronized void initializeInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PreferencesManager(context);
        }
    }

    /**
     * Either this or initializeInstance can be the first call, because both create the object when
     * sInstance is still null.
     */
    public static synchronized PreferencesManager getInstance(Context context) {
        if (sInstance == null)
            sInstance = new PreferencesManager(context);
        return sInstance;
    }

    /**
     * Throws IllegalStateException until one of the two Context methods has run once.
     */
    public static synchronized PreferencesManager getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException(PreferencesManager.class.getSimpleName() +
                    " is not initialized, call initializeInstance(..) method first.");
        }
        return sInstance;
    }

    /**
     * The key is used as given, without the PREF_NAME prefix, so callers must pass the full stored
     * key.
     */
    public void remove(String key) {
        mPref.edit().remove(key).commit();
    }

    /**
     * Removes every key in the file and returns commit()'s result, which is true when the change
     * was written to storage.
     */
    public boolean clear() {
        return mPref.edit().clear().commit();
    }

    /**
     * 获得token
     */
    public String getToken() {
        // A missing entry reads as "", so an empty result cannot be told apart from a stored empty
        // string.
        return mPref.getString(PREF_NAME + TOKEN, "");
    }

    /**
     * 设置token
     */
    public PreferencesManager setToken(String token) {
        // commit() writes synchronously on the calling thread; sInstance is the same object as
        // this, so returning it allows chained setter calls.
        mPref.edit().putString(PREF_NAME + TOKEN, token).commit();
        return sInstance;
    }

    /**
     * 获得身份证号
     */
    public String getIdNumber() {
        return mPref.getString(PREF_NAME + IDNUMBER, "");
    }

    /**
     * 设置身份证号
     */
    public PreferencesManager setIdNumber(String idNumber) {
        mPref.edit().putString(PREF_NAME + IDNUMBER, idNumber).commit();
        return sInstance;
    }

    /**
     * 获得身份证 前页 路径
     */
    public String getFrontUrl() {
        return mPref.getString(PREF_NAME + FRONTURL, "");
    }

    /**
     * 设置身份证 前页 路径
     */
    public PreferencesManager setFrontUrl(String frontUrl) {
        mPref.edit().putString(PREF_NAME + FRONTURL, frontUrl).commit();
        return sInstance;
    }

    /**
     * 获得身份证 反面 路径
     */
    public String getReverseUrl() {
        return mPref.getString(PREF_NAME + REVERSEURL, "");
    }

    /**
     * 设置身份证 反面 路径
     */
    public PreferencesManager setReverseUrl(String reverseUrl) {
        mPref.edit().putString(PREF_NAME + REVERSEURL, reverseUrl).commit();
        return sInstance;
    }

    /**
     * 获得照片路径
     */
    public String getPhotoUrl() {
        return mPref.getString(PREF_NAME + PHOTOURL, "");
    }

    /**
     * 设置照片路径
     */
    public PreferencesManager setPhotoUrl(String photoUrl) {
        mPref.edit().putString(PREF_NAME + PHOTOURL, photoUrl).commit();
        return sInstance;
    }

    /**
     * 是否登录
     */
    public boolean getLogin() {
        // Defaults to false, so a fresh install reads as logged out.
        return mPref.getBoolean(PREF_NAME + LOGIN, false);
    }

    /**
     * 设置是否登录
     */
    public PreferencesManager setLogin(boolean check) {
        mPref.edit().putBoolean(PREF_NAME + LOGIN, check).commit();
        return sInstance;
    }

    /**
     * 是否是第一次进入

     */
    public boolean getIsFirst() {
        // Defaults to true until setIsFirst(false) is stored, so it also reads true again after
        // clear().
        return mPref.getBoolean(PREF_NAME + IS_FIRST, true);
    }

    /**
     * 设置是第一次进入

     */
    public void setIsFirst(boolean isFirst) {
        // Unlike most setters, this one and setExam return nothing and cannot be chained.
        mPref.edit().putBoolean(PREF_NAME + IS_FIRST, isFirst).commit();
    }
    public String getExam() {
        return mPref.getString(PREF_NAME + EXAM,"");
    }

    public void setExam(String exam) {
        mPref.edit().putString(PREF_NAME + EXAM,exam).commit();
    }

}
