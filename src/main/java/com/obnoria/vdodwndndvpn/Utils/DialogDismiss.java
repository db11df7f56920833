/*
 * Dismisses a dialog only when it is showing and its owning Activity, if any, is still alive, so
 * dismissal never runs against a finishing or destroyed window.
 */
package com.obnoria.vdodwndndvpn.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

public class DialogDismiss {
    public static void dismissWithCheck(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            Activity ownerActivity = null;
            // Unwraps the dialog's context one level to reach the Activity it was created with.
            Context context = ((ContextWrapper) dialog.getContext()).getBaseContext();

            if (context instanceof Activity) {
                ownerActivity = (Activity) context;
                // isDestroyed exists only from API 17, so older versions check isFinishing alone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

                    if (!ownerActivity.isFinishing() && !ownerActivity.isDestroyed()) {
                        dismissWithTryCatch(dialog);
                    }
                } else if (!ownerActivity.isFinishing()) {

                    dismissWithTryCatch(dialog);
                }
            } else {

                dismissWithTryCatch(dialog);
            }

        }
    }

    public static void dismissWithTryCatch(Dialog dialog){
        dialog.dismiss();

    }
}
