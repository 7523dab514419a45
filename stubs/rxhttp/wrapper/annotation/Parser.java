// Replacement for RxHttp's @Parser annotation (rxhttp.wrapper.annotation): marks a project parser class;
// BaseRxHttp.wrap<ClassName>(Type) makes it (rxhttp/BaseRxHttp.java, standing for the generated code).
package rxhttp.wrapper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Parser {
    String name();
}
