/* Stand-in for the Anchorfree/Hydra VPN SDK (com.anchorfree.partner.api.response.User): the account a login
 * returns; the app reads nothing from it. */
package com.anchorfree.partner.api.response;

public class User {
}
