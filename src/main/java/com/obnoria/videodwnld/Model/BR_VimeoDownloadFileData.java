/*
 * Groups the resolution variants offered for one Vimeo video under a file name; the list passed in
 * is kept as the same reference and returned by its getter.
 */
package com.obnoria.videodwnld.Model;

import java.util.ArrayList;

public class BR_VimeoDownloadFileData {
	private String fileanme;
	private ArrayList<BR_VimeoDownloadFileSubData> vimeoDownloadFileSubDataList;
	
	
	public BR_VimeoDownloadFileData(String filename, ArrayList<BR_VimeoDownloadFileSubData> vimeoDownloadFileSubDataList ) {
		this.fileanme = filename;
		this.vimeoDownloadFileSubDataList  = vimeoDownloadFileSubDataList;
	}
	
	
	public String getFileanme() {
		return fileanme;
	}
	public ArrayList<BR_VimeoDownloadFileSubData> getVimeoDownloadFileSubDataList() {
		return vimeoDownloadFileSubDataList;
	}
	
	

}
