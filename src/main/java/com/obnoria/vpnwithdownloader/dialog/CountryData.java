/*
 * Pairs a Country with a pro flag that LocationListAdapter sets and sorts by; pro stays false
 * until setPro is called.
 */
package com.obnoria.vpnwithdownloader.dialog;

import com.anchorfree.partner.api.data.Country;

public class CountryData {

    private Country countryvalue;
    private boolean pro = false;

    public boolean isPro() {
        return pro;
    }

    public void setPro(boolean pro) {
        this.pro = pro;
    }

    public Country getCountryvalue() {
        return countryvalue;
    }

    public void setCountryvalue(Country countryvalue) {
        this.countryvalue = countryvalue;
    }
}
