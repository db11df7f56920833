/* Stand-in for the Anchorfree/Hydra VPN SDK (com.anchorfree.partner.api.auth.AuthMethod): how a user logs in to
 * the backend. Only anonymous login is used, and the stand-in offers no other. */
package com.anchorfree.partner.api.auth;

public class AuthMethod {
    private AuthMethod() {
    }

    public static AuthMethod anonymous() {
        return new AuthMethod();
    }
}
