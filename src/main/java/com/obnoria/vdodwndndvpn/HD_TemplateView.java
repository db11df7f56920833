/*
 * Compound view: each constructor inflates hd_template_view into this frame and caches its child
 * views. setNativeAd then copies an ad's headline, body and call-to-action text into them.
 * setStyles changes only the background, and only when a colour was given.
 */
package com.obnoria.vdodwndndvpn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Shows a loaded native ad: headline, body and call-to-action, inside its own small layout
 * (R.layout.hd_template_view).
 */
public class HD_TemplateView extends FrameLayout {
    private LinearLayout background;
    private TextView headlineView;
    private TextView bodyView;
    private Button callToActionView;

    public HD_TemplateView(Context context) {
        super(context);
        initView(context);
    }

    public HD_TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HD_TemplateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // With attachToRoot true this FrameLayout becomes the parent, so the findViewById calls
        // below find the inflated children.
        LayoutInflater.from(context).inflate(R.layout.hd_template_view, this, true);
        background = findViewById(R.id.template_background);
        headlineView = findViewById(R.id.template_headline);
        bodyView = findViewById(R.id.template_body);
        callToActionView = findViewById(R.id.template_cta);
    }

    public void setStyles(HD_NativeTemplateStyle styles) {
        // A style without a colour leaves the layout's own background unchanged.
        if (styles.getMainBackgroundColor() != null) {
            background.setBackground(styles.getMainBackgroundColor());
        }
    }

    /**
     * Only text is copied. A null headline, body or call-to-action shows as empty text.
     */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
        headlineView.setText(nativeAd.getHeadline());
        bodyView.setText(nativeAd.getBody());
        callToActionView.setText(nativeAd.getCallToAction());
    }
}
