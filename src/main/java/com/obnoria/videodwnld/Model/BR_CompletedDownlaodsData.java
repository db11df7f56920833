/*
 * Holds one finished download for display: the file, its name, byte size, URI string and duration
 * are set at construction, and a thumbnail is supplied separately afterwards.
 */
package com.obnoria.videodwnld.Model;

import android.graphics.Bitmap;

public class BR_CompletedDownlaodsData {
            private java.io.File file;
            private String fileName = "" ;
            private long fileSize = 0 ;
            private String fileUri = "";
            /**
             * Null until setFileThumbnailBitmap is called, so readers of getFileThumbnailBitmap
             * must handle a missing thumbnail.
             */
            private Bitmap fileThumbnailBitmap = null;
            private long fileDuration = 0;

        public void setFileThumbnailBitmap(Bitmap fileThumbnailBitmap){
                this.fileThumbnailBitmap = fileThumbnailBitmap;
            }
            /**
             * Overwrites the duration given to the constructor; no unit or range is checked here.
             */
            public void setFileDuration (long dur){
                this.fileDuration = dur;
            }

            //constructor
            public BR_CompletedDownlaodsData(java.io.File file,String filename , long fileSize, String fileUri , long fileDuration){
                this.file= file;
                this.fileName = filename;
                this.fileSize = fileSize;
                this.fileUri = fileUri;
                this.fileDuration = fileDuration;
            }

            // getters


                public String getFileName(){ return fileName;}
                public long getFileSize(){ return fileSize;}
                public String getFileUri(){return fileUri;}
                public Bitmap getFileThumbnailBitmap(){ return fileThumbnailBitmap; }
                public long getFileDuration(){ return fileDuration; }
                public java.io.File getFile(){    return file; }


    /**
     * Changes only the stored display name; the File returned by getFile keeps its original path.
     */
    public void setFileName(String name) {
                this.fileName = name;
    }

        }
