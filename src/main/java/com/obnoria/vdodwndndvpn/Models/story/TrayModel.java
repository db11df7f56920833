package com.obnoria.vdodwndndvpn.Models.story;

/**
 * A row of a user list, as passed to UserListInterface.userListClick. No caller reads a member.
 */
public class TrayModel {
}
