// Stands for rxhttp.RxHttp, which RxHttp's annotation processor (served by no registry here) generates:
// the request builders (get, and one method per project class marked @Param), sent with OkHttp to the
// address completed with the @DefaultDomain field (HttpHost.host).
package rxhttp;

import com.elletor.common.http.HttpHost;
import com.elletor.common.http.PostCommonJson;
import com.elletor.common.http.PostEncryptJson;

import okhttp3.Call;
import rxhttp.wrapper.param.NoBodyParam;
import rxhttp.wrapper.param.Param;

public class RxHttp extends BaseRxHttp {
    protected final Param param;

    protected RxHttp(Param param) {
        this.param = param;
    }

    public static RxHttpNoBodyParam get(String url) {
        return new RxHttpNoBodyParam(new NoBodyParam(url));
    }

    public static RxHttpPostEncryptJson smPost(String url) {
        return new RxHttpPostEncryptJson(new PostEncryptJson(url));
    }

    public static RxHttpPostCommonJson smCommon(String url) {
        return new RxHttpPostCommonJson(new PostCommonJson(url));
    }

    @Override
    public final Call newCall() {
        return RxHttpPlugins.getOkHttpClient().newCall(param.buildRequest(addDefaultDomainIfAbsent(param.getUrl())));
    }

    private static String addDefaultDomainIfAbsent(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) return url;
        String domain = HttpHost.host;
        if (domain.endsWith("/") && url.startsWith("/")) return domain + url.substring(1);
        if (!domain.endsWith("/") && !url.startsWith("/")) return domain + "/" + url;
        return domain + url;
    }
}
