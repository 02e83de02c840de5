// Stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib), obfuscated name kept: the
// process-wide update configuration (check url, parser, worker).
package org.lzh.framework.updatepluginlib;

import org.lzh.framework.updatepluginlib.business.g;
import org.lzh.framework.updatepluginlib.model.e;

/**
 * The single update configuration, filled once by the application and read by every check.
 */
public final class d_2 {

    private static final d_2 INSTANCE = new d_2();

    private volatile String url;
    private volatile e parser;
    private volatile g worker;

    private d_2() {
    }

    /** The configuration. */
    public static d_2 a() {
        return INSTANCE;
    }

    /** Sets the url that update checks fetch. */
    public d_2 a(String url) {
        this.url = url;
        return this;
    }

    /** Sets the parser for the fetched body. */
    public d_2 a(e parser) {
        this.parser = parser;
        return this;
    }

    /** Sets the worker that fetches the url. */
    public d_2 a(g worker) {
        this.worker = worker;
        return this;
    }

    String getUrl() {
        return url;
    }

    e getParser() {
        return parser;
    }

    g getWorker() {
        return worker;
    }
}
