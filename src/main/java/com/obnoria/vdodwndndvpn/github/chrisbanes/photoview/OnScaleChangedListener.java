/*
 * Callback that reports a scale factor together with the coordinates of its focus point.
 */
package com.obnoria.vdodwndndvpn.github.chrisbanes.photoview;

public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
