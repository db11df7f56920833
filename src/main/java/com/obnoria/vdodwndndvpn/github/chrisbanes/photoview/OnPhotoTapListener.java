/*
 * Callback for a photo tap, passing the ImageView and two float values.
 */
package com.obnoria.vdodwndndvpn.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView imageView, float f, float f2);
}
