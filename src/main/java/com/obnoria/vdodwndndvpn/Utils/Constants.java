/*
 * Shared constants: notification ids, file extensions, storage path fragments, a timestamp
 * pattern, labels and intent-extra keys, plus three mutable static lists that hold recently loaded
 * models in memory for the whole process.
 */
package com.obnoria.vdodwndndvpn.Utils;

import com.obnoria.vdodwndndvpn.Models.ImageModel;
import com.obnoria.vdodwndndvpn.Models.StatusModel;
import com.obnoria.vdodwndndvpn.Models.VideoModel;

import java.util.ArrayList;

public class Constants {
    public static int IMAGE_NOTIFICATION_ID = 1;
    public static int VIDEO_NOTIFICATION_ID = 2;

    public static String APP_URL = "https://play.google.com/store/apps/details?id=com.uprising.vddwlap";
    public static String SHARE_APP = "Download Video status and new image status with inspired quotes with using STATUS DOWNLOADER " + APP_URL;

    public static final String PORTRAIT_OF_TWO = "2 in portrait(4 in landscape)";
    public static final String PORTRAIT_OF_THREE = "3 in portrait(5 in landscape)";
    public static final String PORTRAIT_OF_FOUR = "4 in portrait(6 in landscape)";

    public static String EXT_IMAGE = "image/*";
    public static String EXT_VIDEO = "video/*";

    /**
     * Extension constants include their leading dot, unlike the extension argument of
     * FileOperation.getDestinationVideoPath, which adds its own.
     */
    public static String JEPG = ".jepg";
    public static String JPG = ".jpg";
    public static String PNG = ".png";
    public static String MP4 = ".mp4";
    public static String GP = ".3gp";

    /**
     * Appended to the public DCIM directory by FileOperation; the date pattern gives a 17-digit
     * stamp (4+2+2+2+2+2+3).
     */
    public static String camera = "/Camera/";
    public static String dateformat = "yyyyMMddHHmmssSSS";

    public static String IMG_PREFIX = "wa_img";
    public static String VDI_PREFIX = "wa_video";

    public static String SHARE_ON = "Share On";
    public static String SELECTED = " Selected";

    public static String WHATSAPP_PKG = "com.whatsapp";
    public static String WHTSAP_INSTAL = "Whatsapp app is not installed";


    public static String SHARE_IMG = "Share Image";
    public static String IMG_DOWNLOAD = "Image Download";
    public static String VIDEO_DOWNLOAD = "Video Download";
    public static String FROM_ALL_STATUS = "FromAllStatus";

    public static String IMG_POS ="imgposition";
    public static String VIDEo_POS ="videoposition";
    public static String VIDEOPATH ="videopath";
    public static String VIDEONAME ="videoname";

    /**
     * Differs in case from SharedPreferences.MyPref, so it names a separate preferences file.
     */
    public static final String PRFS_FILE = "myPref";
    public static final String STATUSES = "Statuses";
    /**
     * Relative status-folder paths, one at the storage root and one under Android/media, each with
     * leading and trailing slashes.
     */
    public static final String WHATSAPP_PATH = "/WhatsApp/Media/.Statuses/";
    public static final String WHATSAPP_OTHER_PATH = "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/";

    /**
     * Plain static lists, not synchronized and not persisted; they live only as long as the
     * process.
     */
    public static ArrayList<StatusModel> mRecentStatus = new ArrayList<>();
    public static ArrayList<VideoModel> mRecentVideoList = new ArrayList<>();
    public static ArrayList<ImageModel> mRecentImageList = new ArrayList<>();

}
