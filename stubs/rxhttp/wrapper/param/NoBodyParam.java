// Replacement for RxHttp's rxhttp.wrapper.param.NoBodyParam: a GET whose values go in the query string.
package rxhttp.wrapper.param;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class NoBodyParam extends Param {
    private final Map<String, Object> queries = new LinkedHashMap<>();

    public NoBodyParam(String url) {
        super(url);
    }

    public NoBodyParam addQuery(String key, Object value) {
        // A repeated key replaces its earlier value in this stub, unlike RxHttp, which keeps both
        // and sends each.
        queries.put(key, value);
        return this;
    }

    @Override
    public Request buildRequest(String fullUrl) {
        HttpUrl.Builder builder = HttpUrl.get(fullUrl).newBuilder();
        for (Map.Entry<String, Object> entry : queries.entrySet())
            builder.addQueryParameter(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
        return new Request.Builder().url(builder.build()).get().build();
    }
}
