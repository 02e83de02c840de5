// Stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib), obfuscated name kept: the update
// strategy a check is started with.
package org.lzh.framework.updatepluginlib.c;

import org.lzh.framework.updatepluginlib.model.c_2;

/**
 * How an offered update is handled. Only {@link #a(c_2)} changes what the stand-in does: true asks
 * the user in a dialog, false opens the download at once. {@link #a()} (show a download dialog) and
 * {@link #b()} (install on its own) have no meaning here, since downloading and installing are left
 * to the device's browser.
 */
public interface a_2 {

    /** Whether a download progress dialog is to be shown. */
    boolean a();

    /** Whether the user is asked before the update is downloaded. */
    boolean a(c_2 update);

    /** Whether the downloaded apk is installed without asking. */
    boolean b();
}
