// Replacement for RxHttp's rxhttp.RxHttpPlugins (the RxHttp library is served by no registry here): the
// settings every request shares: the OkHttp client, the converter, the result decoder.
package rxhttp;

import okhttp3.OkHttpClient;
import rxhttp.wrapper.callback.IConverter;

public final class RxHttpPlugins {
    private static OkHttpClient okClient;
    private static IConverter converter;

    private RxHttpPlugins() {
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (okClient == null) okClient = new OkHttpClient();
        return okClient;
    }

    public static void setConverter(IConverter converter) {
        RxHttpPlugins.converter = converter;
    }

    public static IConverter getConverter() {
        // RxHttp defaults to a Gson converter; this stub throws instead.
        if (converter == null) throw new IllegalStateException("No converter: RxHttpPlugins.setConverter was not called");
        return converter;
    }

    /** The result decoder: no decoder is set in this app, so the text passes unchanged. */
    public static String onResultDecoder(String result) {
        return result;
    }
}
