/*
 * Turns a JSON String, or the text of a JSONObject, into an instance of the given class with a new
 * Gson instance each call. Every overload passes through the String version, which returns null
 * instead of throwing when the JSON is malformed.
 */
package com.sh.hardware.hardware.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONObject;

public class GsonUtils {

    /**
     * 解析json串
     *
     * @param json json串
     * @param clazz   对应的bean
     * @param <T>     泛型指定
     * @return 解析好的bean对象
     */
    public static <T> T parseJSON(String json, Class<T> clazz) {
       Gson gson  = new Gson();
        // Stays null when fromJson throws JsonSyntaxException; callers must check for null.
        T t = null;
        try {
            // 解析数据
            t = gson.fromJson(json,clazz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return t;
    }

    public static <T> T parseJSON(JSONObject obj, Class<T> clazz){
        return parseJSON(obj.toString(), clazz);

    }

    public static <T> T parseJSON(Object obj, Class<T> clazz){
        // Any other type, including null (which fails instanceof), throws a RuntimeException.
        if (obj instanceof String || obj instanceof JSONObject){
            return parseJSON(obj.toString(), clazz);
        }else{
            throw new RuntimeException("object must be JSONObject or String");
        }


    }

}
