package com.obnoria.vpnwithdownloader.ipaddressapi;

/**
 * The IP-lookup reply, {"ip":"..."}.
 */
public class ApiResponse {

    private String ip;

    public String getIp() {
        return ip;
    }
}
