/* Stand-in for the Anchorfree/Hydra VPN SDK (com.anchorfree.partner.api.data.Country): one server location, by
 * ISO 3166 alpha-2 code. Plain field so it round-trips through Gson. */
package com.anchorfree.partner.api.data;

public class Country {
    private String country;

    public Country(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }
}
