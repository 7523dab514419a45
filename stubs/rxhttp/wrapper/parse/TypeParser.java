// Replacement for RxHttp's rxhttp.wrapper.parse.TypeParser: a parser that knows the type(s) it parses to,
// given to the constructor or, for the no-argument constructor, read from the subclass's type arguments.
package rxhttp.wrapper.parse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeParser<T> implements Parser<T> {
    protected final Type[] types;

    protected TypeParser() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType))
            throw new IllegalStateException(getClass() + " names no type argument");
        types = ((ParameterizedType) superclass).getActualTypeArguments();
    }

    public TypeParser(Type type) {
        types = new Type[]{type};
    }
}
