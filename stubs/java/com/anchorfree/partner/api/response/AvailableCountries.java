/* Stand-in for the Anchorfree/Hydra VPN SDK (com.anchorfree.partner.api.response.AvailableCountries): the
 * backend's answer listing the server locations. */
package com.anchorfree.partner.api.response;

import com.anchorfree.partner.api.data.Country;

import java.util.List;

public class AvailableCountries {
    private final List<Country> countries;

    public AvailableCountries(List<Country> countries) {
        this.countries = countries;
    }

    public List<Country> getCountries() {
        return countries;
    }
}
