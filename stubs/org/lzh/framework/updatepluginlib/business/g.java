// Stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib), obfuscated name kept: the worker
// that fetches the update information.
package org.lzh.framework.updatepluginlib.business;

import org.lzh.framework.updatepluginlib.model.a_2;

/**
 * Fetches the body of the update-check request. The app supplies the HTTP code.
 */
public abstract class g {

    /** Performs the request and returns the response body. */
    protected abstract String a(a_2 request) throws Exception;

    /** Runs {@link #a(a_2)}; called by the checker off the main thread. */
    public final String fetch(a_2 request) throws Exception {
        return a(request);
    }
}
