// Replacement for RxHttp's rxhttp.wrapper.CallFactory (the RxHttp library is served by no registry here):
// anything that can make an OkHttp call; the await extensions in rxhttp/CallFactoryExt.kt send it.
package rxhttp.wrapper;

import okhttp3.Call;

public interface CallFactory {
    Call newCall();
}
