package com.normero.lib.account;

/**
 * What an SMS code is asked for; type is sent to the server as the "type" query parameter.
 */
public enum AccountVerificationType {
    REGISTER("register");//注册或验证码登录

    public String type;

    AccountVerificationType(String type) {
        this.type = type;
    }
}
