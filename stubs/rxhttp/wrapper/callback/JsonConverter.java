// Replacement for RxHttp's rxhttp.wrapper.callback.JsonConverter: an IConverter that writes JSON.
package rxhttp.wrapper.callback;

import okhttp3.MediaType;

public interface JsonConverter extends IConverter {
    MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
}
