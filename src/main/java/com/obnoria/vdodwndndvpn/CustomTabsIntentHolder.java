package com.obnoria.vdodwndndvpn;

import android.content.Intent;
import android.os.Bundle;

/**
 * Holds a custom-tab VIEW intent and the start options passed with it to
 * ContextCompat.startActivity.
 */
public class CustomTabsIntentHolder {
    private final Intent intent;
    private final Bundle extras;

    public CustomTabsIntentHolder(Intent intent, Bundle extras) {
        this.intent = intent;
        this.extras = extras;
    }

    public Intent getIntent() {
        return intent;
    }

    public Bundle getExtras() {
        return extras;
    }
}
