/*
 * Describes a download row with a file name, a size in bytes, the source URL and a free-form
 * status string.
 */
package com.obnoria.videodwnld.Model;

import java.text.DecimalFormat;

public class BR_DownloadFileData {
        String filename ="";
        String  urlString = "";
        int fileSize = 0;
    public BR_DownloadFileData( String filename , int fileSize, String urlString,String status){

        this.filename = filename;
        this.fileSize = fileSize;
        this.urlString = urlString;
        this.status = status;
    }

    public String getFilename() {
        return filename;
    }

    public String getUrlString() {
        return urlString;
    }

    /**
     * Converts bytes to decimal megabytes padded to two integer digits, e.g. 2500000 gives "02.50
     * MB".
     */
    public String getFileSize(){
        DecimalFormat df = new DecimalFormat("00.00");
        String dx=(df.format((double) fileSize/1000000))+" MB";

        return dx ;
    }

    public void setStatus(String status){ this.status = status;}
    public String getStatus (){ return status; }
        String status = "";


    }
