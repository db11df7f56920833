package com.obnoria.videodwnld.Utility;

public class BR_Constant {

    /**
     * Shared mutable static that starts at 0; any class can read or change it.
     */
    public static int me = 0;

}
