/*
 * Stores app settings in the private preferences file MyPref: plain strings and booleans under
 * caller-supplied keys, and image and video model lists serialised to JSON with Gson. The class
 * name shadows Android's SharedPreferences, so the platform type is written fully qualified
 * throughout. Each write uses commit, which blocks until the file is written. The forSave methods
 * read and write the same keys as their plain counterparts, so both pairs share one stored video
 * list and one stored image list.
 */
package com.obnoria.vdodwndndvpn.Utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obnoria.vdodwndndvpn.Models.ImageModel;
import com.obnoria.vdodwndndvpn.Models.VideoModel;

import java.util.ArrayList;
import java.util.List;

public class SharedPreferences {

    public static final String MyPref = "MyPref";
    public static final String theme = "theme";
    public static final String gridColumn = "gridColumn";

    public static String getSharedPrefData(Context context, String key){
        // A missing key reads as "0", not null.
        android.content.SharedPreferences sharedPref = context.getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        String name = sharedPref.getString(key, "0");
        return name;
    }



    public static void setSharedPrefData(Context context, String key, String value){
        android.content.SharedPreferences sharedPref = context.getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(key, value);
        // commit writes synchronously and returns a success flag that is ignored here.
        editor.commit();
    }

    /**
     * Key holding the serialised video list; all four video list methods use it.
     */
    public static final String LIST_VIDEO = "listvideo";

    /**
     * A null list serialises to the JSON text null, which getList turns back into null rather than
     * an empty list.
     */
    public static void setList(Context context, ArrayList<VideoModel> videoModelArrayList) {
        android.content.SharedPreferences sharedPref = context.getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = sharedPref.edit();
        // If Gson throws, the empty string stays and is stored, which getList reads back as an
        // empty list.
        String json = "";
        try {
            json = new Gson().toJson(videoModelArrayList);
        } catch (Exception e) {
        }

        editor.putString(LIST_VIDEO, json);
        editor.commit();
    }

    public static ArrayList<VideoModel> getList(Context context) {
        ArrayList<VideoModel> videoModelArrayList = new ArrayList<VideoModel>();
        android.content.SharedPreferences sharedPref = context.getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        try {
            Gson gson = new Gson();
            String json = sharedPref.getString(LIST_VIDEO, "");
            // An absent key defaults to the empty string, so a first run returns a fresh empty
            // list.
            if (json.isEmpty()) {
                return new ArrayList<VideoModel>();
            } else {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // VideoModel objects instead of generic maps.
                videoModelArrayList = gson.fromJson(json, new TypeToken<List<VideoModel>>() {}.getType());
                return videoModelArrayList;
            }
        } catch (Exception e) {
            // Malformed JSON is logged and yields the empty list allocated at the top.
            e.printStackTrace();
            return videoModelArrayList;
        }
    }



    /**
     * Key for the serialised image list, distinct from LIST_VIDEO so image and video lists are
     * kept apart.
     */
    public static final String LIST = "list";

    public static void setListimage(Context context, ArrayList<ImageModel> imageModelArrayList) {
        android.content.SharedPreferences sharedPref = context.getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = sharedPref.edit();
        String json = "";
        try {
            json = new Gson().toJson(imageModelArrayList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        editor.putString(LIST, json);
        editor.commit();
    }

    /**
     * Same read rules as getList, but a parse failure returns the empty list without logging.
     */
    public static ArrayList<ImageModel> getListimage(Context context) {
        ArrayList<ImageModel> sampleModelArrayList = new ArrayList<ImageModel>();
        android.content.SharedPreferences sharedPref = context.getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        try {
            Gson gson = new Gson();
            String json = sharedPref.getString(LIST, "");
            if (json.isEmpty()) {
                return new ArrayList<ImageModel>();
            } else {
                sampleModelArrayList = gson.fromJson(json, new TypeToken<List<ImageModel>>() {}.getType());
                return sampleModelArrayList;
            }
        } catch (Exception e) {
            return sampleModelArrayList;
        }
    }



    /**
     * Reads from the same MyPref file as the string methods, with a missing key reading as false;
     * a key that holds a string makes getBoolean throw ClassCastException.
     */
    public static boolean getSharedPrefDatavalue(Context context, String key){
        android.content.SharedPreferences sharedPref = context.getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        Boolean condition = sharedPref.getBoolean(key, false);
        return condition;
    }

    public static void setSharedPrefDatavalue(Context context, String key, boolean value){
        android.content.SharedPreferences sharedPref = context.getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }


    public static final String CHECKED = "checked";
    public static final String CHECKED_AUTOSAVE = "checked_autosave";


    /**
     * Same serialisation as setList, so the most recent call of either decides the stored video
     * list.
     */
    public static void setListforSave(Context context, ArrayList<VideoModel> videoModelArrayList) {
        android.content.SharedPreferences sharedPref = context.getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = sharedPref.edit();
        String json = "";
        try {
            json = new Gson().toJson(videoModelArrayList);
        } catch (Exception e) {
        }

        editor.putString(LIST_VIDEO, json);
        editor.commit();
    }

    /**
     * Reads LIST_VIDEO exactly as getList does; an absent or empty value gives an empty list.
     */
    public static ArrayList<VideoModel> getListforSave(Context context) {
        ArrayList<VideoModel> videoModelArrayList = new ArrayList<VideoModel>();
        android.content.SharedPreferences sharedPref = context.getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        try {
            Gson gson = new Gson();
            String json = sharedPref.getString(LIST_VIDEO, "");
            if (json.isEmpty()) {
                return new ArrayList<VideoModel>();
            } else {
                videoModelArrayList = gson.fromJson(json, new TypeToken<List<VideoModel>>() {
                }.getType());
                return videoModelArrayList;
            }
        } catch (Exception e) {
            return videoModelArrayList;
        }
    }

    /**
     * Unlike setListimage, a Gson failure here is not logged before the empty string is stored.
     */
    public static void setListimageforSave(Context context, ArrayList<ImageModel> imageModelArrayList) {
        android.content.SharedPreferences sharedPref = context.getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = sharedPref.edit();
        String json = "";
        try {
            json = new Gson().toJson(imageModelArrayList);
        } catch (Exception e) {
        }

        editor.putString(LIST, json);
        editor.commit();
    }

    /**
     * Reads LIST as getListimage does; a parse failure returns the empty list without logging.
     */
    public static ArrayList<ImageModel> getListimageforSave(Context context) {
        ArrayList<ImageModel> sampleModelArrayList = new ArrayList<ImageModel>();
        android.content.SharedPreferences sharedPref = context.getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        try {
            Gson gson = new Gson();
            String json = sharedPref.getString(LIST, "");
            if (json.isEmpty()) {
                return new ArrayList<ImageModel>();
            } else {
                sampleModelArrayList = gson.fromJson(json, new TypeToken<List<ImageModel>>() {
                }.getType());
                return sampleModelArrayList;
            }
        } catch (Exception e) {
            return sampleModelArrayList;
        }
    }
}
