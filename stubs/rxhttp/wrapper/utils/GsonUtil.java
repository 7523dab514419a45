// Replacement for RxHttp's rxhttp.wrapper.utils.GsonUtil: the Gson instance the JSON converter uses.
package rxhttp.wrapper.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonUtil {
    public static Gson buildGson() {
        // Builds a new Gson per call, unlike RxHttp, which caches one.
        return new GsonBuilder().disableHtmlEscaping().create();
    }
}
