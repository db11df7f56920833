/*
 * Abstract clipboard-change listener; subclasses must supply onPrimaryClipChanged, since nothing
 * here implements it.
 */
package com.obnoria.vdodwndndvpn.Utils;

import android.content.ClipboardManager;

public abstract class ClipboardListener
        implements ClipboardManager.OnPrimaryClipChangedListener {

}
