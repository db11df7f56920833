/* Stand-in for the Anchorfree/Hydra VPN SDK (com.anchorfree.partner.api.ClientInfo): the backend address and
 * the carrier (partner account) the SDK is set up with. The stand-in's backend is local, so it keeps
 * neither. */
package com.anchorfree.partner.api;

public class ClientInfo {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        public Builder baseUrl(String baseUrl) {
            return this;
        }

        public Builder carrierId(String carrierId) {
            return this;
        }

        public ClientInfo build() {
            return new ClientInfo();
        }
    }
}
