// Stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib), obfuscated name kept: the parser
// that turns the server's answer into an update description.
package org.lzh.framework.updatepluginlib.model;

/**
 * Parses the body returned by the worker.
 */
public abstract class e {

    /** Builds the update description from the response body. */
    public abstract c_2 a(String json) throws Exception;
}
