package com.obnoria.videodwnld.Utility;

import com.obnoria.videodwnld.Model.BR_VimeoDownloadFileData;
import com.obnoria.videodwnld.Model.BR_VimeoDownloadFileSubData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Blocking network calls for the Vimeo download list; callers run them off the main thread.
 */
public class BR_NetworkUtils {

    /**
     * Reads the Vimeo player config at configUrl and returns the video title with one entry per
     * progressive rendition (its media url and quality, e.g. "720p"). A config that cannot be
     * parsed gives null.
     */
    public static BR_VimeoDownloadFileData getVimeoDownloadablelist(String configUrl) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(configUrl).openConnection();
        StringBuilder response = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                response.append(line);
            }
            reader.close();
        } finally {
            connection.disconnect();
        }

        try {
            JSONObject config = new JSONObject(response.toString());
            String title = config.getJSONObject("video").getString("title");
            JSONArray progressive = config.getJSONObject("request").getJSONObject("files").getJSONArray("progressive");
            ArrayList<BR_VimeoDownloadFileSubData> subDataList = new ArrayList<>();
            for (int i = 0; i < progressive.length(); i++) {
                JSONObject rendition = progressive.getJSONObject(i);
                subDataList.add(new BR_VimeoDownloadFileSubData(rendition.getString("url"), rendition.getString("quality")));
            }
            return new BR_VimeoDownloadFileData(title, subDataList);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Asks the server for the size of the file at url (HEAD request, Content-Length header).
     * Returns 0 when the server does not report it.
     */
    public static long fetchfileSize(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("HEAD");
            connection.getResponseCode();
            String length = connection.getHeaderField("Content-Length");
            if (length == null) {
                return 0;
            }
            try {
                return Long.parseLong(length.trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        } finally {
            connection.disconnect();
        }
    }
}
