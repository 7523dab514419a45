// Replacement for RxHttp's rxhttp.wrapper.coroutines.Await (the RxHttp library is served by no registry
// here): a request that a coroutine can wait for (made by rxhttp.toAwait).
package rxhttp.wrapper.coroutines

interface Await<T> {
    suspend fun await(): T
}
