// Stand-in for the app's backend REST server: an error answer thrown by route handlers.
package com.normero.apiserver;

/**
 * Thrown by handlers to answer an error. The default body is {"http_code": "<code>", "message": ...},
 * which the app's ApiClientConfig.showError reads for 400, 401, 404, 410 and 500.
 */
public class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;
    private final int status;
    private final Reply reply;

    public ApiError(int status, String message) {
        super(message);
        this.status = status;
        this.reply = null;
    }

    /** An error with a body of its own (e.g. Qiniu's {"error": ...}). */
    public ApiError(Reply reply) {
        super("HTTP " + reply.status());
        this.status = reply.status();
        this.reply = reply;
    }

    public int status() {
        return status;
    }

    public Reply toReply() {
        return reply != null ? reply : Reply.json(status, Reply.base(status, getMessage()));
    }

    public static ApiError badRequest(String message) {
        return new ApiError(400, message);
    }

    public static ApiError unauthorized(String message) {
        return new ApiError(401, message);
    }

    public static ApiError notFound(String message) {
        return new ApiError(404, message);
    }

    public static ApiError gone(String message) {
        return new ApiError(410, message);
    }

    public static ApiError serverError(String message) {
        return new ApiError(500, message);
    }
}
