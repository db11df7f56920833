package com.obnoria.vpnwithdownloader.dialog;

/**
 * Holds the callbacks a login dialog hands its result to; MainActivity implements them.
 */
public class LoginDialog {

    public interface LoginConfirmationInterface {
        /**
         * Sets the backend host url and carrier id to log in with.
         */
        void setLoginParams(String hostUrl, String carrierId);

        void loginUser();
    }
}
