package com.obnoria.vdodwndndvpn.Utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page animation of the image viewers. DEPTH: the page leaving to the left slides normally, the
 * page underneath stays in place while it fades in and grows from 75% to full size.
 */
public class ReaderViewPagerTransformer implements ViewPager.PageTransformer {

    public enum TransformType {
        DEPTH
    }

    private static final float MIN_SCALE_DEPTH = 0.75f;

    private final TransformType mTransformType;

    public ReaderViewPagerTransformer(TransformType transformType) {
        mTransformType = transformType;
    }

    @Override
    public void transformPage(View page, float position) {
        switch (mTransformType) {
            case DEPTH:
                if (position < -1 || position > 1) {
                    // Off screen.
                    page.setAlpha(0f);
                } else if (position <= 0) {
                    // The current page, or the one moving out to the left.
                    page.setAlpha(1f);
                    page.setTranslationX(0f);
                    page.setScaleX(1f);
                    page.setScaleY(1f);
                } else {
                    // The page underneath: held in place against the scroll, faded and shrunk.
                    float scale = MIN_SCALE_DEPTH + (1 - MIN_SCALE_DEPTH) * (1 - position);
                    page.setAlpha(1 - position);
                    page.setTranslationX(page.getWidth() * -position);
                    page.setScaleX(scale);
                    page.setScaleY(scale);
                }
                break;
        }
    }
}
