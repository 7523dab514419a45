// Replacement for RxHttp's rxhttp.wrapper.param.Param (the RxHttp library is served by no registry here):
// the parts of one request (its address and what it adds); buildRequest makes the OkHttp request.
package rxhttp.wrapper.param;

import okhttp3.Request;

public abstract class Param {
    private final String url;

    protected Param(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** The request for this param, sent to fullUrl (the url completed with the default domain). */
    public abstract Request buildRequest(String fullUrl);
}
