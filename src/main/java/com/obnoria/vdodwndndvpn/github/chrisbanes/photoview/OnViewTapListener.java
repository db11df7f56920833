package com.obnoria.vdodwndndvpn.github.chrisbanes.photoview;

import android.view.View;

/**
 * Callback for a view tap, passing the tapped View and two float values.
 */
public interface OnViewTapListener {
    void onViewTap(View view, float f, float f2);
}
