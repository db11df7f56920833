/* Stand-in for the Anchorfree/Hydra VPN SDK (com.anchorfree.sdk.exceptions.PartnerApiException): the backend
 * refused a request; getContent() names the reason, e.g. "NOT_AUTHORIZED" for a call made before
 * login. */
package com.anchorfree.sdk.exceptions;

import com.anchorfree.vpnsdk.exceptions.VpnException;

public class PartnerApiException extends VpnException {
    public static final String CODE_NOT_AUTHORIZED = "NOT_AUTHORIZED";

    private final String content;

    public PartnerApiException(String content) {
        super("Partner API error: " + content);
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
