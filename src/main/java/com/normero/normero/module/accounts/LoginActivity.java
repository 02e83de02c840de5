/*
 * Host activity for the login flow. The static starters open it in a new task, optionally marked
 * as a kick-out with an error text. onCreate puts LoginByPWDFragment into fl_container and, for a
 * kicked start, shows that text in a dialog.
 */
package com.normero.normero.module.accounts;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.normero.normero.module.widget.dialog.DialogFactory;
import com.normero.star.R;

import me.yokeyword.fragmentation.SupportActivity;

public class LoginActivity extends SupportActivity {
    public static void startLogin(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, LoginActivity.class);
            // NEW_TASK lets callers start it from a non-activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void startLoginWithError(Context context, boolean kicked, String error) {
        if (context != null) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The extras are written only for a kicked start, so a plain start never shows the
            // dialog.
            if (kicked) {
                intent.putExtra("isKicked", kicked);
                intent.putExtra("errorMsg", error);
            }
            context.startActivity(intent);
        }
    }


    static void ignoreDialogClick(DialogInterface dialog, int which) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // On recreation the fragment stack comes back from saved state, so the root fragment is
        // loaded only on a fresh start to avoid a duplicate.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, LoginByPWDFragment.newInstance());
        }
        Intent intent = getIntent();
        if ((intent != null) && (intent.getBooleanExtra("isKicked", false))) {
            String errorMsg = intent.getStringExtra("errorMsg");
            DialogFactory.showMessageDialog(this,"提示",errorMsg,"确定",LoginActivityDialogClickListener.getInstance(),null,false);

        }
    }
}
