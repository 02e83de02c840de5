// Stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib), obfuscated name kept: the builder
// that starts one update check.
package org.lzh.framework.updatepluginlib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import org.lzh.framework.updatepluginlib.a.d;
import org.lzh.framework.updatepluginlib.business.HttpException;
import org.lzh.framework.updatepluginlib.business.g;
import org.lzh.framework.updatepluginlib.model.a_2;
import org.lzh.framework.updatepluginlib.model.e;

/**
 * One update check. {@link #a(Activity)} runs the configured worker ({@link d_2}) off the main
 * thread on the configured url, parses the body with the configured parser and compares the
 * offered version code with the installed versionCode. Back on the main thread a newer version is
 * offered in a dialog (更新 opens the version url in the browser; 取消 is missing when the update
 * is forced); otherwise the callback's no-update method runs, or, without a callback, a toast says
 * 已是最新版本. Failures go to the callback's error method, or only to the log.
 */
public final class c_2 {

    private static final String TAG = "UpdateCheck";

    private org.lzh.framework.updatepluginlib.c.a_2 strategy;
    private d callback;

    private c_2() {
    }

    /** A new check. */
    public static c_2 a() {
        return new c_2();
    }

    /** Sets the strategy for an offered update. */
    public c_2 a(org.lzh.framework.updatepluginlib.c.a_2 strategy) {
        this.strategy = strategy;
        return this;
    }

    /** Sets the callback that hears the outcome. */
    public c_2 a(d callback) {
        this.callback = callback;
        return this;
    }

    /** Starts the check; the outcome is shown over {@code activity}. */
    public void a(final Activity activity) {
        final d_2 config = d_2.a();
        final String url = config.getUrl();
        final e parser = config.getParser();
        final g worker = config.getWorker();
        final Handler main = new Handler(Looper.getMainLooper());
        if (TextUtils.isEmpty(url) || parser == null || worker == null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    fail(-1, "update checker is not configured");
                }
            });
            return;
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                org.lzh.framework.updatepluginlib.model.c_2 update = null;
                int code = 0;
                String message = null;
                try {
                    String body = worker.fetch(new a_2(url));
                    update = parser.a(body);
                    if (update == null) {
                        code = -1;
                        message = "no update information";
                    }
                } catch (HttpException ex) {
                    code = ex.getCode();
                    message = ex.getErrorMsg();
                } catch (Throwable t) {
                    code = -1;
                    message = String.valueOf(t.getMessage());
                }
                final org.lzh.framework.updatepluginlib.model.c_2 result = update;
                final int errorCode = code;
                final String errorMsg = message;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            fail(errorCode, errorMsg);
                        } else {
                            deliver(activity, result);
                        }
                    }
                });
            }
        }, "update-check");
        thread.setDaemon(true);
        thread.start();
    }

    private void fail(int code, String message) {
        Log.w(TAG, "update check failed: " + code + " " + message);
        if (callback != null) {
            callback.a(code, message);
        }
    }

    private void deliver(Activity activity, org.lzh.framework.updatepluginlib.model.c_2 update) {
        int installed = installedVersionCode(activity);
        if (update.getVersionCode() <= installed) {
            if (callback != null) {
                callback.a();
            } else if (activity != null) {
                Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (update.isIgnore() && !update.isForced()) {
            if (callback != null) {
                callback.b(update);
            }
            return;
        }
        if (callback != null) {
            callback.a(update);
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Only the strategy's ask-first answer is read here: its download-dialog and auto-install
        // answers are never asked, because UpdatePlugin's own download and install steps do not
        // happen in this stub.
        if (strategy == null || strategy.a(update)) {
            showDialog(activity, update);
        } else {
            openDownload(activity, update.getUpdateUrl());
        }
    }

    private void showDialog(final Activity activity, final org.lzh.framework.updatepluginlib.model.c_2 update) {
        String name = update.getVersionName() == null ? "" : update.getVersionName();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + name)
                .setMessage(update.getUpdateContent() == null ? "" : update.getUpdateContent())
                .setCancelable(!update.isForced())
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openDownload(activity, update.getUpdateUrl());
                    }
                });
        if (!update.isForced()) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (callback != null) {
                        callback.b();
                    }
                }
            });
        }
        builder.show();
    }

    private static void openDownload(Activity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(activity, "下载地址无效", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // This stub never downloads or installs the apk; it hands the url to whatever app
            // views it, unlike UpdatePlugin, which downloads the apk itself and then installs it.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity, "无法打开下载地址", Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressWarnings("deprecation")
    private static int installedVersionCode(Activity activity) {
        if (activity == null) {
            return Integer.MAX_VALUE;
        }
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException ex) {
            return Integer.MAX_VALUE;
        }
    }
}
