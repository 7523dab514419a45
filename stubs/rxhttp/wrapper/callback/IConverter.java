// Replacement for RxHttp's rxhttp.wrapper.callback.IConverter (the RxHttp library is served by no registry
// here): turns a response body into an object and an object into a request body.
package rxhttp.wrapper.callback;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface IConverter {
    <T> T convert(ResponseBody body, Type type, boolean needDecodeResult) throws IOException;

    <T> RequestBody convert(T value) throws IOException;
}
