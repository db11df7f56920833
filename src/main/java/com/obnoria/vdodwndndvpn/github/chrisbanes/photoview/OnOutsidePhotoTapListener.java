/*
 * Callback for a tap that lands outside the photo in an ImageView.
 */
package com.obnoria.vdodwndndvpn.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
