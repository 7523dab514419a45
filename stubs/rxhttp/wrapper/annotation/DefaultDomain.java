// Replacement for RxHttp's @DefaultDomain annotation (rxhttp.wrapper.annotation): marks the field holding
// the address that relative request paths are sent to (read by rxhttp/RxHttp.java).
package rxhttp.wrapper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface DefaultDomain {
}
