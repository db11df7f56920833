/* Stand-in for the Anchorfree/Hydra VPN SDK (com.anchorfree.vpnsdk.compat.CredentialsCompat): reads the server
 * country out of a session's credentials. */
package com.anchorfree.vpnsdk.compat;

import com.anchorfree.sdk.SessionInfo;

public class CredentialsCompat {
    public static String getServerCountry(SessionInfo.Credentials credentials) {
        return credentials.getCountry();
    }
}
