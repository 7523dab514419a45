/*
 * Helpers for RxHttp calls whose responses are wrapped in a BaseBean envelope. The await helpers
 * return null rather than throw when a request fails. They differ in whether they return the
 * envelope or its data, and in whether a failure raises a toast. Each one toasts msg when code is
 * nonzero. The param helpers flatten an object into JSON body fields or query parameters, and
 * errorMsg maps a Throwable to the text that showErrorMsg toasts.
 */
package com.elletor.common.http

import android.content.Context
import android.net.ConnectivityManager
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.elletor.common.R
import com.elletor.common.base.BaseApp
import com.elletor.common.bean.BaseBean
import com.elletor.common.ext.getString
import com.elletor.common.ext.logD
import com.elletor.common.ext.toFastJson
import com.elletor.common.utils.ToastUtils
import kotlinx.coroutines.TimeoutCancellationException
import org.json.JSONObject
import rxhttp.RxHttpJsonParam
import rxhttp.RxHttpNoBodyParam
import rxhttp.toAwait
import rxhttp.tryAwait
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * Reads the field named data from this JSON object text and parses it as R with the shared Gson,
 * and a blank field gives null. When this is not an object or lacks the field, the whole text is
 * parsed as R instead, e.g. "[1,2]".parseBody<List<Int>>("x") yields [1, 2]. A Gson failure in
 * either branch gives null without trying the other branch.
 */
inline fun <reified R> String.parseBody(data: String): R? {
    return try {
        val optString = JSONObject(this).getString(data)
        try {
            optString?.let {
                if (optString.isNotBlank()){
                    val typeToken = object : TypeToken<R>() {}
                    val type = typeToken.type
                    GsonFactory.getSingletonGson().fromJson(optString, type)
                } else null
            }
        }catch (e:Throwable){
            e.printStackTrace()
            null
        }

    } catch (e: Exception) {
        try {
            if (this.isBlank()) null else {
                val typeToken = object : TypeToken<R>() {}
                val type = typeToken.type
                GsonFactory.getSingletonGson().fromJson(this, type)
            }
        }catch (e:Throwable){
            e.printStackTrace()
            null
        }
    }
}

/**
 * Returns data, or null when the request fails. A failure is logged and toasted, and a nonzero
 * code toasts msg but still returns whatever data the envelope holds.
 */
suspend inline fun <reified T> CallFactory.toBaseDataBeanNotToast(): T? {
    val body = try {
        toAwait<BaseBean<T>>().tryAwait {
            it.logD("toBaseBean+++")
            it.showErrorMsg()
        }?.apply {
            if (code != 0)Exception(msg).showErrorMsg()
        }?.data
    } catch (e: Throwable) {
        e.showErrorMsg()
        null
    }
    return body
}

/**
 * Works like toBaseDataBeanNotToast, but a failed request is only logged, not toasted.
 */
suspend inline fun <reified T> CallFactory.toBaseDataBeanNotToast2(): T? {
    val body = try {
        toAwait<BaseBean<T>>().tryAwait {
            it.logD("toBaseBean+++")
        }?.apply {
            if (code != 0)Exception(msg).showErrorMsg()
        }?.data
    } catch (e: Throwable) {
        null
    }
    return body
}

/**
 * Returns the whole envelope so callers can check code and msg themselves. A failed request is
 * only logged and gives null.
 */
suspend inline fun <reified T> CallFactory.toBaseBeanNotToast2(): BaseBean<T>? {
    val baseBean = toAwait<BaseBean<T>>().tryAwait {
        it.logD("toBaseBean+++")
    }?.apply {
        if (code != 0)Exception(msg).showErrorMsg()
    }
    val body = try {
        baseBean
    } catch (e: Throwable) {
        null
    }
    return body
}

/**
 * Works like toBaseBeanNotToast2, except that a failed request is also toasted.
 */
suspend inline fun <reified T> CallFactory.toBaseBeanNotToast(): BaseBean<T>? {
    val baseBean = toAwait<BaseBean<T>>().tryAwait {
        it.logD("toBaseBean+++")
        it.showErrorMsg()
    }?.apply {
        if (code != 0)Exception(msg).showErrorMsg()
    }
    val body = try {
        baseBean
    } catch (e: Throwable) {
        null
    }
    return body
}

/**
 * Behaves as toBaseBeanNotToast apart from its log tag.
 */
suspend inline fun <reified T> CallFactory.toBaseBeanWithDialog(): BaseBean<T>? {
    val baseBean = toAwait<BaseBean<T>>().tryAwait {
        it.logD("toBaseBeanWithDialog+++")
        it.showErrorMsg()
    }?.apply {
        if (code != 0)Exception(msg).showErrorMsg()
    }
    val body = try {
        baseBean
    } catch (e: Throwable) {
        e.showErrorMsg()
        null
    }
    return body
}


/**
 * Behaves as toBaseDataBeanNotToast apart from its log tag.
 */
suspend inline fun <reified T> CallFactory.toBaseDataBeanWithDialog(): T? {
    val body = try {
        toAwait<BaseBean<T>>().tryAwait {
            it.logD("toBaseBeanWithDialog+++")
            it.showErrorMsg()
        }?.apply {
            if (code != 0)Exception(msg).showErrorMsg()
        }?.data
    } catch (e: Throwable) {
        e.showErrorMsg()
        null
    }
    return body
}

fun RxHttpJsonParam.addBean(any: Any): RxHttpJsonParam {
    // Serialized through toFastJson, which despite its name uses the shared Gson from GsonFactory,
    // so field names and omitted nulls follow Gson; the result must be a JSON object or
    // asJsonObject throws.
    val jsonObject = JsonParser.parseString(any.toFastJson()).asJsonObject
    jsonObject.entrySet().forEach {
        if (it.value != null) {
            add(it.key, it.value)
        }
    }
    return this;
}


/**
 * Adds value only when it is a non-empty string or a non-null non-string, e.g. ("name", "") and
 * ("age", null) are skipped while ("age", 0) is added.
 */
fun RxHttpJsonParam.addKeyNull(key: String, value: Any?): RxHttpJsonParam {
    if (value is String && value.isNotEmpty()){
        add(key, value)
    }else if (value != null && value !is String){
        add(key, value)
    }
    return this;
}

fun RxHttpNoBodyParam.addBean(any: Any): RxHttpNoBodyParam {
    // Uses a fresh default Gson, which leaves null fields out of the output.
    val jsonObject = JsonParser.parseString(Gson().toJson(any)).asJsonObject
    jsonObject.entrySet().forEach {
        // Primitives become their string form, e.g. 5 becomes "5". Nested objects and arrays are
        // passed on as JsonElement values.
        addQuery(it.key, if (it.value.isJsonPrimitive) it.value.asString else it.value)
    }
    return this;
}

fun Throwable.showErrorMsg(){
    ToastUtils.showDefaultToast(errorMsg)
}


/**
 * Gives the HTTP status for status errors and the numeric code text of a ParseException, such as
 * the envelope code that BaseDataParse stores there. Anything else, or a non-numeric code, gives
 * -1.
 */
val Throwable.errorCode: Int
    get() = if (this is HttpStatusCodeException) statusCode else if (this is ParseException) errorCode.toIntOrNull()
        ?: -1 else -1

val Throwable.errorMsg: String
    get() = when {
        this is UnknownHostException -> {
            // An unresolved host gets one message when no active network is available and a
            // different one when a network is available.
            if (!isNetworkConnected(BaseApp.getInstance())) R.string.http_error_1.getString()
            else R.string.http_error_2.getString()
        }
        this is SocketTimeoutException || this is TimeoutException || this is TimeoutCancellationException -> R.string.http_error_3.getString()
        this is ConnectException -> R.string.http_error_4.getString()
        // Resource text followed by the status code, a space and the exception message.
        this is HttpStatusCodeException -> R.string.http_error_5.getString() + statusCode + " " + message
        (this is JsonSyntaxException || this is ParseException) -> R.string.http_error_6.getString()
        else -> message ?: this.toString()
    }

private fun isNetworkConnected(context: Context): Boolean {
    val mConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val mNetworkInfo = mConnectivityManager.activeNetworkInfo
    // A missing active network counts as not connected.
    if (mNetworkInfo != null) {
        return mNetworkInfo.isAvailable
    }
    return false
}
