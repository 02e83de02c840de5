/*
 * Hosts the account authenticator for the system binding. onBind returns its binder only for the
 * authenticator intent action, creating one instance on first use and reusing it for later binds.
 */
package com.normero.lib.account;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AccountsService extends Service {

    private AccountAuthenticator authenticator;

    private AccountAuthenticator getAuthenticator() {
        if (authenticator == null) {
            authenticator = new AccountAuthenticator(this);
        }
        return authenticator;
    }

    @Override
    public IBinder onBind(Intent intent) {

        if (intent.getAction().equals(android.accounts.AccountManager.ACTION_AUTHENTICATOR_INTENT)) {
            return this.getAuthenticator().getIBinder();
        } else {
            return null;
        }
    }

}
