// Replacement for RxHttp's rxhttp.wrapper.exception.ParseException: a parser refused a response (for
// example a nonzero code in the app's BaseBean envelope); errorCode is the code as text.
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

public class ParseException extends IOException {
    private final String errorCode;

    public ParseException(String code, String message, Response response) {
        super(message);
        this.errorCode = code;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
