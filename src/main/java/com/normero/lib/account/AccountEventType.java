/*
 * Lists the success and failure outcomes that the presenter reports to the view. Each outcome is
 * paired with a string key in the public type field.
 */
package com.normero.lib.account;

public enum AccountEventType {
    /**
     * 账号管理的事件类型枚举
     */
    LOGINSUCCESS("login_success"),//登录成功
    LOGINFAIL("login_fail"),//登录失败
    VERIFICATIONSUCCESS("Verification_Success"),//发送验证码成功
    VERIFICATIONFAIL("Verification_fail"),//发送验证码失败
    CHANGEPWDSUCCESS("changepwdSuccess"),//修改密码成功
    CHANGEPWDFAIL("changepwdfail");//修改密码失败

    public String type;

    AccountEventType(String type) {
        this.type = type;
    }


}
