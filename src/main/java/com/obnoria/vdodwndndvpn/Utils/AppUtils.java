/*
 * Checks whether a package is installed, turns a file into a content URI via FileProvider, and
 * sends several URIs in one share intent; nothing is kept between calls.
 */
package com.obnoria.vdodwndndvpn.Utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppUtils {

    /**
     * Scans every installed application with an exact package-name match; returns false when none
     * matches.
     */
    public static boolean isPackageInstalled(Context context, String pname) {
        final PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> packages = pm.getInstalledApplications(0);
        for (ApplicationInfo packageInfo : packages) {
            if(packageInfo.packageName.equals(pname)) return true;
        }
        return false;
    }


    public static Uri getFileUri(Context context, File imgFile) {
        // The authority must match a provider declared for this app.
        return FileProvider.getUriForFile(context, "com.obnoria.vdodwndndvpn.provider", imgFile);
    }

    public static void shareMultipleFile(Context activity, ArrayList uriList){
        if(uriList != null){
            Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            shareIntent.setType("image/*");
            // Items must be Parcelable, such as Uri; NEW_TASK lets a non-Activity context start
            // it.
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(shareIntent);
        }
    }
}
