/*
 * Stores small values in SharedPreferences. The key serves as both the preference file name and
 * the entry name, so each key lives in its own file. Overloads without a Context use
 * RetrofitClient.mContext, which must already be set. Values are written either directly as
 * primitives, as Gson JSON strings (setData and getData), or as Java-serialized Base64 text (save
 * and get).
 */
package com.torvelia.yibo.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;
import com.torvelia.yibo.network.RetrofitClient;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Type;

public class SPUtils{


    public static void put(String key,Object object){

        SharedPreferences sharedPreferences=RetrofitClient.mContext.getSharedPreferences(key,Context.MODE_PRIVATE);

        SharedPreferences.Editor editor=sharedPreferences.edit();

        // Only String, Integer, Boolean and Long are written. Other types, and null, leave the
        // file unchanged, though an empty commit still runs.
        if (object instanceof String){
            editor.putString(key,(String) object);
        }
        else if (object instanceof  Integer){
            editor.putInt(key,(Integer) object);
        }
        else if (object instanceof  Boolean){
            editor.putBoolean(key,(Boolean) object);
        }else if (object instanceof Long){
            editor.putLong(key,(Long)object);
        }
        // commit writes synchronously and returns a success flag, which is ignored here.
        editor.commit();
    }
    public static void put(Context context,String key,Object object){

        SharedPreferences sharedPreferences=context.getSharedPreferences(key,Context.MODE_PRIVATE);

        SharedPreferences.Editor editor=sharedPreferences.edit();

        if (object instanceof String){
            editor.putString(key,(String) object);
        }
        else if (object instanceof  Integer){
            editor.putInt(key,(Integer) object);
        }
        else if (object instanceof  Boolean){
            editor.putBoolean(key,(Boolean) object);
        }else if (object instanceof Long){
            editor.putLong(key,(Long)object);
        }
        editor.commit();
    }

    public static String getString(String key){

        SharedPreferences sharedPreferences=RetrofitClient.mContext.getSharedPreferences(key,Context.MODE_PRIVATE);
        // A missing key returns "", which the getData overloads hand to Gson.
        return sharedPreferences.getString(key,"");
    }
    public static String getString(Context context,String key){

        SharedPreferences sharedPreferences=context.getSharedPreferences(key,Context.MODE_PRIVATE);
        return sharedPreferences.getString(key,"");
    }

    public static int getInt(String key){

        SharedPreferences sharedPreferences=RetrofitClient.mContext.getSharedPreferences(key,Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key,0);
    }

    public static long getLong(String key){

        SharedPreferences sharedPreferences=RetrofitClient.mContext.getSharedPreferences(key,Context.MODE_PRIVATE);
        return sharedPreferences.getLong(key,0L);
    }

    public static boolean getBoolean(String key){

        SharedPreferences sharedPreferences=RetrofitClient.mContext.getSharedPreferences(key,Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key,false);
    }
    /**
     * Overwrites the entry with an empty string instead of removing it; the Context overload
     * instead empties the whole file named by key.
     */
    public static void clear(String key){
        SharedPreferences sharedPreferences=RetrofitClient.mContext.getSharedPreferences(key,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key,"");
        editor.commit();
    }
    public static void clear(Context context,String key){
        SharedPreferences sharedPreferences=context.getSharedPreferences(key,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }
    /**
     * 把Object序列化后转换成Base64字符串
     * @param obj
     * @return
     */
    private static String Object2String(Object obj) {
        // obj must be Serializable. Otherwise writeObject throws an IOException, which is logged,
        // and null is returned.
        String serStr = "";
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);
            // Base64.DEFAULT inserts line breaks, and Base64.decode in String2Object reads them
            // back.
            serStr = new String(android.util.Base64.encode(baos.toByteArray(),
                    Base64.DEFAULT));
            oos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return serStr;
    }
    /**
     * 把Base64字符串还原成Object
     * @param str
     * @return
     */
    private static Object String2Object(String str) {
        byte[] bytes = Base64.decode(str.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        ObjectInputStream ois;
        try {
            ois = new ObjectInputStream(bais);
            // Any failure while reading the object is logged and returns null.
            Object obj = ois.readObject();
            ois.close();
            return obj;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 保存Obeject──先把Obeject转换成String类型，再保存
     * @param key
     * @param value
     */
    public static void save(String key, Object value) {
        SharedPreferences sharedPreferences=RetrofitClient.mContext.getSharedPreferences(key,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String base64 = Object2String(value);
        // When serialization failed, base64 is null, and putString with null removes the entry, so
        // get then returns null.
        editor.putString(key, base64);
        editor.commit();
    }
    /**
     * 获取Obeject
     * @param key
     * @return
     */
    public static Object get(String key) {
        SharedPreferences sharedPreferences=RetrofitClient.mContext.getSharedPreferences(key,Context.MODE_PRIVATE);
        // Null is the default, so a key that was never saved returns null without decoding.
        String base64 = sharedPreferences.getString(key, null);
        if (base64 !=null){
            return String2Object(base64);
        }
        return null;
    }
    public static <T> T getData(String key, Class<T> clazz){
        String json=  SPUtils.getString(key);   //你得到的json字符串
        Gson gson = new Gson();
        // For a missing key the JSON is "", and Gson returns null for empty input.
        return gson.fromJson(json,clazz);
    }

    public static <T> T getData(String key, Type type){
        String json=  SPUtils.getString(key);   //你得到的json字符串
        Gson gson = new Gson();
        return gson.fromJson(json,type);
    }

    /**
     * The Type lets Gson write generic values such as lists by their declared type rather than by
     * their runtime class.
     */
    public static <T> void setData(String key, T t, Type type){

        String listString = new Gson().toJson(t,type);
        SPUtils.put(key, listString);
    }

    public static <T> void setData(final String key, final T t){
        // Serializes and writes on a new thread, so a read right after this call may still see the
        // old value.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String listString = new Gson().toJson(t);
                SPUtils.put(key, listString);
            }
        }).start();
    }
    public static <T> void setData(final Context context, final String key, final T t){
        new Thread(new Runnable() {
            @Override
            public void run() {
                String listString = new Gson().toJson(t);
                SPUtils.put(context,key, listString);
            }
        }).start();
    }

    /**
     * The int argument only selects this synchronous overload instead of the threaded one.
     */
    public static <T> void setData(Context context, String key, T t, int i){
        String listString = new Gson().toJson(t);
        SPUtils.put(context,key, listString);
    }
    public static <T> T getData(Context context, String key, Class<T> clazz){
        String json=  SPUtils.getString(context,key);   //你得到的json字符串
        Gson gson = new Gson();
        return gson.fromJson(json,clazz);
    }
}
