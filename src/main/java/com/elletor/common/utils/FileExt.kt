package com.elletor.common.utils

import android.content.Context
import android.content.ContentResolver
import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

object FileExt {

    /**
     * On Android Q and later a content Uri string is resolved to its data column; any other input
     * is returned unchanged, and a failed lookup yields "".
     */
    fun getAbsolutePath(context: Context, path: String): String {
        //先检查用户输入路径是否是content类型，再根据 Android版本适配获取绝对路径
        var absolutePath = path
        //是content类型的Uri，需要转换
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && path.contains("content://")) {
            val uri = Uri.parse(absolutePath)
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            val resolver: ContentResolver = context.contentResolver
            val cursor: Cursor? = resolver.query(uri, projection, null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndex returns -1 if the provider lacks the column; that case yields "".
                val index = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                absolutePath = if (index >= 0) cursor.getString(index) else ""
            } else {
                absolutePath = ""
            }
            cursor?.close()
        }
        return absolutePath
    }

    /**
     * Returns "" whenever the Uri kind is not recognised or the lookup finds nothing.
     */
    fun getRealPathFromContentUri(context: Context, contentUri: Uri): String {
        var filePath = ""
        // DocumentProvider
        if (DocumentsContract.isDocumentUri(context, contentUri)) { // ExternalStorageProvider
            if (isExternalStorageDocument(contentUri)) {
                val docId = DocumentsContract.getDocumentId(contentUri)
                // Document ids look like "primary:DCIM/a.jpg", giving type "primary" and relative
                // path "DCIM/a.jpg"; an id without a colon makes split[1] throw.
                val split = docId.split(":").toTypedArray()
                val type = split[0]
                if ("primary".equals(type, ignoreCase = true)) {
                    // Only the primary volume is mapped; other storage volumes leave filePath as
                    // "".
                    filePath = "" + Environment.getExternalStorageDirectory() + "/" + split[1]
                }
            } else if (isDownloadsDocument(contentUri)) { // DownloadsProvider
                val id = DocumentsContract.getDocumentId(contentUri)
                val contentUriTemp = Uri.parse("content://downloads/public_downloads")
                // The download document id must be numeric here; a non-numeric id leaves
                // filePath as "".
                val numericId = id.toLongOrNull()
                if (numericId != null) {
                    val contentUriPath = ContentUris.withAppendedId(contentUriTemp, numericId)
                    filePath = getDataColumn(context, contentUriPath, null, null)?:""
                }
            } else if (isMediaDocument(contentUri)) { // MediaProvider
                val docId = DocumentsContract.getDocumentId(contentUri)
                val split = docId.split(":").toTypedArray()
                val type = split[0]
                var contentUriTemp: Uri? = null
                // An unknown media type leaves the Uri null, which getDataColumn rejects with a
                // NullPointerException through its non-null assertion.
                contentUriTemp = when (type) {
                    "image" -> {
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }
                    "video" -> {
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    }
                    "audio" -> {
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                    else -> {
                        null
                    }
                }
                // The part after the colon is the MediaStore row id, e.g. "image:42" selects _id
                // 42.
                val selection = "_id=?"
                val selectionArgs = arrayOf(split[1])
                filePath = getDataColumn(context, contentUriTemp, selection, selectionArgs)?:""
            }
        } else if ("content".equals(contentUri.scheme, ignoreCase = true)) { //MediaStore
            filePath = getDataColumn(context, contentUri, null, null)?:""
        } else if ("file".equals(contentUri.scheme, ignoreCase = true)) { //File
            filePath = contentUri.path ?: ""
        }
        return filePath
    }

    /**
     * Get the value of the data column for this Uri. This is useful for
     * MediaStore Uris, and other file-based ContentProviders.
     *
     * @param context       The context.
     * @param uri           The Uri to query.
     * @param selection     (Optional) Filter used in the query.
     * @param selectionArgs (Optional) Selection arguments used in the query.
     * @return The value of the _data column, which is typically a file path.
     */
    private fun getDataColumn(
        context: Context, uri: Uri?, selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        var cursor: Cursor? = null
        val column = MediaStore.Images.Media.DATA
        val projection = arrayOf(
            column
        )
        try {
            var contentResolver: ContentResolver = context.contentResolver
            // uri must be non-null; a null uri throws here, not returns null.
            cursor = contentResolver.query(uri!!, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(index)
            }
        } finally {
            // Closed in finally so the cursor is released even when the column lookup throws.
            cursor?.close()
        }
        return null
    }


    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is DownloadsProvider.
     */
    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

}
