/*
 * Fling callback that receives two motion events and two velocities and returns a boolean result.
 */
package com.obnoria.vdodwndndvpn.github.chrisbanes.photoview;

import android.view.MotionEvent;

public interface OnSingleFlingListener {
    boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float velocityX, float velocityY);
}
