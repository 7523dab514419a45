// Replacement for RxHttp's rxhttp.wrapper.parse.Parser (the RxHttp library is served by no registry here):
// turns an OkHttp response into the caller's object.
package rxhttp.wrapper.parse;

import java.io.IOException;

import okhttp3.Response;

public interface Parser<T> {
    T onParse(Response response) throws IOException;
}
