package com.obnoria.vdodwndndvpn.interfaces;

import com.obnoria.vdodwndndvpn.Models.story.TrayModel;

/**
 * Click callback that reports a list position together with the TrayModel at that position.
 */
public interface UserListInterface {
    void userListClick(int position, TrayModel modelStory);
}
