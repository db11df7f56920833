/*
 * The builder fills a single style object, and build() returns that same instance. Later
 * withMainBackgroundColor calls on the same builder therefore still change a style that was
 * already built.
 */
package com.obnoria.vdodwndndvpn;

import android.graphics.drawable.ColorDrawable;

/**
 * Look of an HD_TemplateView. A null background keeps the template's own one.
 */
public class HD_NativeTemplateStyle {
    /**
     * Stays null until the builder sets a colour.
     */
    private ColorDrawable mainBackgroundColor;

    public ColorDrawable getMainBackgroundColor() {
        return mainBackgroundColor;
    }

    public static class Builder {
        private final HD_NativeTemplateStyle styles;

        public Builder() {
            this.styles = new HD_NativeTemplateStyle();
        }

        public Builder withMainBackgroundColor(ColorDrawable mainBackgroundColor) {
            this.styles.mainBackgroundColor = mainBackgroundColor;
            return this;
        }

        public HD_NativeTemplateStyle build() {
            return styles;
        }
    }
}
