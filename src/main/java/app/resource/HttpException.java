/*
 * IOException that carries an HTTP status code. Every constructor leads to the three-argument one,
 * which appends the code to the message. For example, new HttpException(404) gives "Http request
 * failed, status code: 404".
 */
package app.resource;

import java.io.IOException;

public final class HttpException extends IOException {

    private final int statusCode;

    public HttpException(int statusCode) {
        this("Http request failed", statusCode);
    }

    public HttpException(String message, int statusCode) {
        this(message, statusCode, null);
    }

    public HttpException(String message, int statusCode, Throwable cause) {
        super(new StringBuilder(String.valueOf(message)).append(", status code: ").append(statusCode).toString(), cause);
        this.statusCode = statusCode;
    }
}
