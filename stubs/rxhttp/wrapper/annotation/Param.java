// Replacement for RxHttp's @Param annotation (rxhttp.wrapper.annotation): marks a project param class; the
// RxHttp method named methodName builds it (here rxhttp/RxHttp.java, standing for what RxHttp's annotation
// processor generates).
package rxhttp.wrapper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Param {
    String methodName();
}
