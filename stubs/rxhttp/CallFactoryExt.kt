// Replacement for RxHttp's coroutine extensions in package rxhttp (the library is served by no registry
// here): toAwait sends the call with OkHttp and parses the answer; tryAwait gives null instead of throwing.
package rxhttp

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.parse.SmartParser
import rxhttp.wrapper.utils.javaTypeOf
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

inline fun <reified T> CallFactory.toAwait(): Await<T> = toAwait(SmartParser.wrap(javaTypeOf<T>()))

fun <T> CallFactory.toAwait(parser: Parser<T>): Await<T> = object : Await<T> {
    override suspend fun await(): T = suspendCancellableCoroutine { continuation ->
        val call = newCall()
        continuation.invokeOnCancellation { call.cancel() }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                continuation.resumeWith(Result.failure(e))
            }

            override fun onResponse(call: Call, response: Response) {
                continuation.resumeWith(runCatching {
                    response.use {
                        if (!it.isSuccessful) throw HttpStatusCodeException(it)
                        parser.onParse(it)
                    }
                })
            }
        })
    }
}

/** The awaited value, or null when the request or parsing failed (generateError then gets the cause). */
suspend fun <T> Await<T>.tryAwait(generateError: ((Throwable) -> Unit)? = null): T? = try {
    await()
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    generateError?.invoke(e)
    null
}
