package com.normero.lib.account;

import java.io.Serializable;

/**
 * Body of a password change.
 */
public class AccountChangePWDModel implements Serializable {
    public String user_name;
    public String password;
}
