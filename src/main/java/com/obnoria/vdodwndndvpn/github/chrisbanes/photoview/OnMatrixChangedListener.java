/*
 * Callback that receives a rectangle each time a display matrix changes.
 */
package com.obnoria.vdodwndndvpn.github.chrisbanes.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
