// Replacement for RxHttp's rxhttp.wrapper.parse.SmartParser: parses the whole response body to the given
// type with the converter set in RxHttpPlugins.
package rxhttp.wrapper.parse;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import rxhttp.wrapper.utils.ConvertKt;

public class SmartParser<T> extends TypeParser<T> {
    private SmartParser(Type type) {
        super(type);
    }

    public static <T> Parser<T> wrap(Type type) {
        return new SmartParser<>(type);
    }

    @Override
    public T onParse(Response response) throws IOException {
        return ConvertKt.convertTo(response, types[0]);
    }
}
