// Stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib), obfuscated name kept: the
// callback that hears how an update check ended.
package org.lzh.framework.updatepluginlib.a;

import org.lzh.framework.updatepluginlib.model.c_2;

/**
 * Outcome of an update check, called on the main thread.
 */
public interface d {

    /** A newer version is offered. */
    void a(c_2 update);

    /** A newer version is offered but marked to be ignored; no dialog is shown. */
    void b(c_2 update);

    /** The check failed: the HTTP status (or -1) and a message. */
    void a(int code, String errorMsg);

    /** The installed version is the newest. */
    void a();

    /** The user declined the offered update. */
    void b();
}
