// Stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib): the error a worker throws for an
// HTTP status outside 2xx.
package org.lzh.framework.updatepluginlib.business;

/**
 * An HTTP failure with its status code and message.
 */
public class HttpException extends RuntimeException {

    private final int code;
    private final String errorMsg;

    public HttpException(int code, String errorMsg) {
        super("HTTP " + code + (errorMsg == null ? "" : " " + errorMsg));
        this.code = code;
        this.errorMsg = errorMsg;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
