// Replacement for RxHttp's rxhttp.wrapper.exception.HttpStatusCodeException: the server answered with a
// status outside 200..299; the message is the status line's reason phrase.
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

public class HttpStatusCodeException extends IOException {
    private final int statusCode;

    public HttpStatusCodeException(Response response) {
        super(response.message());
        this.statusCode = response.code();
    }

    public int getStatusCode() {
        return statusCode;
    }
}
