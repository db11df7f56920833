/*
 * One resolution variant: its URL and resolution label are fixed at construction, while the size
 * text stays null until setFileSize supplies it.
 */
package com.obnoria.videodwnld.Model;

public  class BR_VimeoDownloadFileSubData {
	private String resolution, url ;
	private String fileSize = null;
	public BR_VimeoDownloadFileSubData (String url , String resolution) {
		this.resolution = resolution;
		this.url = url;
	}
	public String getResolution() {
		return resolution;
	}
	public String getUrl() {
		return url;
	}

	public String getFileSize() {
		return fileSize;
	}
	public void setFileSize(String fileSize){
		this.fileSize = fileSize;

	}


}
