package com.obnoria.vpnwithdownloader.ipaddressapi;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The IP-lookup service: its root answers the caller's public address, as JSON for format=json.
 */
public interface RestApis {

    @GET("/")
    Call<ApiResponse> requestip(@Query("format") String format);
}
