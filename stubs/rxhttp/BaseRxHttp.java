// Stands for rxhttp.BaseRxHttp, which RxHttp's annotation processor (served by no registry here) generates:
// the base of every request builder, and wrap<Name>(Type) for each project class marked @Parser.
package rxhttp;

import java.lang.reflect.Type;

import com.elletor.common.http.BaseDataParse;

import rxhttp.wrapper.CallFactory;
import rxhttp.wrapper.parse.Parser;

public abstract class BaseRxHttp implements CallFactory {

    public static <T> Parser<T> wrapBaseDataParse(Type type) {
        return new BaseDataParse<>(type);
    }
}
