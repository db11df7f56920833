/* Stand-in for the Anchorfree/Hydra VPN SDK (com.anchorfree.partner.api.response.CredentialsServer): one server
 * of a session's credentials. */
package com.anchorfree.partner.api.response;

public class CredentialsServer {
    private final String address;

    public CredentialsServer(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
