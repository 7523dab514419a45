// Replacement for RxHttp's rxhttp.wrapper.param.JsonParam: a POST whose values make one JSON object body,
// written by the converter set in RxHttpPlugins.
package rxhttp.wrapper.param;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;
import rxhttp.RxHttpPlugins;

public class JsonParam extends Param {
    private final Map<String, Object> body = new LinkedHashMap<>();

    public JsonParam(String url) {
        super(url);
    }

    public JsonParam add(String key, Object value) {
        body.put(key, value);
        return this;
    }

    @Override
    public Request buildRequest(String fullUrl) {
        RequestBody requestBody;
        try {
            requestBody = RxHttpPlugins.getConverter().convert(body);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Request.Builder().url(fullUrl).post(requestBody).build();
    }
}
