package com.obnoria.vdodwndndvpn.interfaces;

import java.io.File;

/**
 * Click callback that reports a list position together with the File at that position.
 */
public interface FileListClickInterface {
    void getPosition(int position, File file);
}
