package com.obnoria.videodwnld.Utility;

public class BR_Constant {

    /**
     * Counts pasted links that BR_CopylinkFragment has handed to HomeFragment under "key" and that
     * HomeFragment has not opened yet. Shared mutable static that starts at 0; any class can read
     * or change it.
     */
    public static int pendingLinkCount = 0;

}
