/* Stand-in for the Anchorfree/Hydra VPN SDK (com.anchorfree.sdk.SessionInfo): the running session; its
 * credentials name the server (address) and its country. */
package com.anchorfree.sdk;

import com.anchorfree.partner.api.response.CredentialsServer;

import java.util.List;

public class SessionInfo {
    private final Credentials credentials;

    SessionInfo(Credentials credentials) {
        this.credentials = credentials;
    }

    public Credentials getCredentials() {
        return credentials;
    }

    public static class Credentials {
        private final List<CredentialsServer> servers;
        private final String country;

        Credentials(List<CredentialsServer> servers, String country) {
            this.servers = servers;
            this.country = country;
        }

        public List<CredentialsServer> getServers() {
            return servers;
        }

        public String getCountry() {
            return country;
        }
    }
}
