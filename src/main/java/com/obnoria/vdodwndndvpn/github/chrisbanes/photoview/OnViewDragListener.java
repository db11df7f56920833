/*
 * Callback that delivers the horizontal and vertical offsets of a drag, dx and dy.
 */
package com.obnoria.vdodwndndvpn.github.chrisbanes.photoview;

public interface OnViewDragListener {
    void onDrag(float dx, float dy);
}
