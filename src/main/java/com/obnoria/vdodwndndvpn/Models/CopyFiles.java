package com.obnoria.vdodwndndvpn.Models;

import java.io.File;

/**
 * One pending copy of a status file to its save location.
 */
public class CopyFiles {
    private File source;
    private File destination;

    public File getSource() {
        return source;
    }

    public void setSource(File source) {
        this.source = source;
    }

    public File getDestination() {
        return destination;
    }

    public void setDestination(File destination) {
        this.destination = destination;
    }
}
