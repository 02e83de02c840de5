package com.normero.lib.account;

import java.io.Serializable;

/**
 * Body of a password login.
 */
public class AccountLoginModel implements Serializable {
    public String user_name;
    public String password;
    public boolean force_login;
}
