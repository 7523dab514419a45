package com.elletor.common.utils.oss

import android.util.Pair
import com.elletor.common.bean.BaseBean
import com.elletor.common.http.HttpHost
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import rxhttp.RxHttpPlugins
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/**
 * Uploads local files and hands back their web addresses. The files go to the app's own server
 * ([UPLOAD_FILE] on [HttpHost.host], multipart parts "folder" and "file"), which answers in the
 * BaseBean envelope with the stored file's address as data.
 */
class OssUploadManager private constructor() {

    companion object {
        /** The upload endpoint of the app's server. */
        const val UPLOAD_FILE = "upload/file"

        /**
         * lazy is synchronized by default, so every caller shares one executor and one list of
         * calls.
         */
        private val manager by lazy { OssUploadManager() }

        @JvmStatic
        fun getInstance() = manager
    }

    /**
     * There is a single thread, so batches run one after another and never in parallel.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * This is copy-on-write, so cancleTasks can iterate from another thread while uploads add and
     * remove calls.
     */
    private val calls = CopyOnWriteArrayList<Call>()

    /**
     * Uploads each (local path, folder) pair in turn on a background thread, then calls back there
     * with the addresses keyed by local path and the paths that failed.
     */
    fun setDatas(datas: List<Pair<String, String>>, callback: (success: Map<String, Any?>?, fails: List<String>?) -> Unit) {
        executor.execute {
            val success = HashMap<String, Any?>()
            val fails = ArrayList<String>()
            for (data in datas) {
                val url = upload(File(data.first), data.second)
                // A null or empty address counts as a failure. Because results are keyed by path,
                // a duplicated path keeps only its last address.
                if (url.isNullOrEmpty()) fails.add(data.first) else success[data.first] = url
            }
            // This runs on the executor thread, so switch to the main thread before touching
            // views.
            callback(success, fails)
        }
    }

    private fun upload(file: File, folder: String): String? {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("folder", folder)
            .addFormDataPart("file", file.name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
            .build()
        val call = RxHttpPlugins.getOkHttpClient()
            .newCall(Request.Builder().url("${HttpHost.host.trimEnd('/')}/$UPLOAD_FILE").post(body).build())
        calls.add(call)
        return try {
            call.execute().use { response ->
                val bean = Gson().fromJson<BaseBean<String>>(
                    response.body?.string(), object : TypeToken<BaseBean<String>>() {}.type
                )
                // Both the HTTP status and envelope code 0 must signal success. Anything else
                // gives null.
                if (response.isSuccessful && bean?.code == 0) bean.data else null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            // The call is removed in every case, so cancleTasks reaches only calls still running.
            calls.remove(call)
        }
    }

    /**
     * Cancels the uploads under way; their files count as failed.
     */
    fun cancleTasks() {
        calls.forEach { it.cancel() }
    }
}
