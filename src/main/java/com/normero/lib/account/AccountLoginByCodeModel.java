package com.normero.lib.account;

import java.io.Serializable;

/**
 * Body of a login by SMS code.
 */
public class AccountLoginByCodeModel implements Serializable {
    public String user_name;
    public String code;
    public boolean force_login;
}
