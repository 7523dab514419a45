// Stand-in for SVGAPlayer's parser (com.opensource.svgaplayer; no registry here serves it), a renderer.
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * Stand-in for SVGAPlayer's parser (com.opensource.svgaplayer, not served here), a renderer's
 * decoder: [decodeFromAssets] checks that the asset is there and hands an animation with no frames
 * to [ParseCompletion.onComplete] (onError when the asset is missing), on the main thread after
 * the call returns, as a background decode would.
 */
class SVGAParser(context: Context) {

    private val context = context.applicationContext ?: context

    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError()
    }

    fun decodeFromAssets(name: String, callback: ParseCompletion?) {
        val found = runCatching { context.assets.open(name).close() }.isSuccess
        Handler(Looper.getMainLooper()).post {
            if (found) callback?.onComplete(SVGAVideoEntity()) else callback?.onError()
        }
    }
}
