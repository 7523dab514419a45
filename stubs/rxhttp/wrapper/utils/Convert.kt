// Replacement for RxHttp's helpers in rxhttp.wrapper.utils (the RxHttp library is served by no registry
// here): a response body parsed to a type with the converter set in RxHttpPlugins, and a reified Java type.

package rxhttp.wrapper.utils

import com.google.gson.reflect.TypeToken
import okhttp3.Response
import rxhttp.RxHttpPlugins
import java.io.IOException
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/** The body parsed to [rawType], or to rawType<types...> when type arguments are given. */
fun <R> Response.convertTo(rawType: Type, vararg types: Type): R {
    val type = if (types.isEmpty()) rawType else TypeToken.getParameterized(rawType, *types).type
    val body = body ?: throw IOException("The response has no body")
    return RxHttpPlugins.getConverter().convert(body, type, true)
}

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> javaTypeOf(): Type = typeOf<T>().javaType
