package com.sh.hardware.hardware.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static wrapper over one SharedPreferences file. init must run before any other call, or the null
 * fields throw.
 */
public class SPUtils {
    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor edit;

    /**
     * 请务必先调用 这个方法初始化app
     * @param context
     * @param appName
     */
    public static void init(Context context, String appName) {
        sharedPreferences = context.getSharedPreferences(appName,
                Context.MODE_PRIVATE);
        // One Editor is shared by every write, and each put commits right away.
        edit = sharedPreferences.edit();
    }
    /**
     * 添加一个 int数据
     * @param key
     * @param value
     */
    public static void putInt(String key, int value) {
        edit.putInt(key, value);
        // commit writes to disk synchronously and blocks the calling thread.
        edit.commit();
    }

    /**
     * 获取一个int数据
     * @param key
     * @param mDefault 默认值
     * @return
     */
    public static int getInt(String key, int mDefault) {
        return sharedPreferences.getInt(key, mDefault);
    }


    /**
     * 判断是否登录
     * true   已经登录
     * false    没有登录
     * @return
     */
    public static boolean isLogin(){
        // Logged in means UID holds a non-empty string. Logout stores "" rather than removing the
        // key.
        String uid = getString(UID,"");
        if (!uid.equals("")){
            return true;
        }else {
            return false;
        }
    }

    /**
     * 获取一个string数据
     * @param key
     * @param mDefault 默认值
     * @return
     */
    public static String getString(String key, String mDefault) {
        return sharedPreferences.getString(key, mDefault);
    }

    /**
     * 退出登录
     */
    public static void exitLogin(){
        // Stores empty strings, which mean "not logged in" and "not a shop". Head,
        // ADDRESS and IS_FIRST keep their values.
        SPUtils.putString(SPUtils.UID,"");
        SPUtils.saveShopId("");
        SPUtils.setShop(false);
    }

    /**
     * 添加一个string数据
     *
     * @param key
     * @param value
     */
    public static void putString(String key, String value) {
        edit.putString(key, value);
        edit.commit();
    }

    //***********************************************************************************************************
    private final static String UID ="UID";
    /**
     * 保存商家的id，
     * 空值为非商家
     * @param shop_Id
     */
    public static void saveShopId(String shop_Id) {
        putString(SHOP_ID,shop_Id);
    }


    public static String getUid() {
        return SPUtils.getString(UID,"");
    }

    /**
     * 保存用户的id，
     * 空值为未登录
     * @param uid
     */
    public static void saveUid(String uid) {
        putString(UID,uid);
    }

    public static String getShopId() {
        return getString(SHOP_ID,"");
    }

    private final static String ADDRESS="ADDRESS";
    private final static String SHOP_ID="SHOP_ID";
    private final static String IS_FIRST="IS_FIRST";
    private final static String IS_SHOP="IS_SHOP";
    public static String getAddress() {
        return getString(ADDRESS,"");
    }

    /**
     * 保存地址
     * @param Address
     */
    public static void saveAddress(String Address) {
        putString(ADDRESS,Address);
    }


    private final static String Head="Head";

    public static String getHead() {
        return getString(Head,"");
    }

    /**
     * 保存头像
     * @param head
     */
    public static void saveHead(String head) {
        putString(Head,head);
    }

    /**
     * true   第一次登陆
     * false    不是第一次登陆
     * @return
     */
    public static boolean isFirst(){
        // Defaults to true, so a fresh install reports first login until setFirst(false) is
        // called.
        return getBoolean(IS_FIRST,true);
    }

    public static boolean getBoolean(String key, boolean mDefault) {
        return sharedPreferences.getBoolean(key, mDefault);
    }


    /**
     * true   第一次登陆
     * false    不是第一次登陆
     */
    public static void setFirst(boolean bool){
        putBoolean(IS_FIRST,bool);
    }


    public static void putBoolean(String key, boolean value) {
        edit.putBoolean(key, value);
        edit.commit();
    }


    /**
     *是否是商家
     * @return
     */
    public static boolean isShop(){
        // Kept apart from the shop id.
        return getBoolean(IS_SHOP,false);
    }


    /**
     * 保存商家申请的状态
     * @param bool
     */
    public static void setShop(boolean bool){
        putBoolean(IS_SHOP,bool);
    }
}
