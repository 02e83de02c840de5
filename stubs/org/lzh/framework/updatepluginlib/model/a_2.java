// Stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib), obfuscated name kept: the request
// that an update worker fetches.
package org.lzh.framework.updatepluginlib.model;

/**
 * The update-check request handed to the worker; {@link #b()} is the URL to fetch.
 */
public class a_2 {

    private final String url;

    public a_2(String url) {
        this.url = url;
    }

    /** The URL to fetch. */
    public String b() {
        return url;
    }
}
