// Stand-in for SVGAPlayer's view (com.opensource.svgaplayer; no registry here serves it), a renderer.
package com.opensource.svgaplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/**
 * Stand-in for SVGAPlayer's view (com.opensource.svgaplayer, not served here), a renderer: it draws
 * nothing of the animation. [startAnimation] plays the animation's frames, none, so the animation
 * finishes at once: [SVGACallback.onFinished] comes right after the call returns. Reads no
 * attributes.
 */
class SVGAImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ImageView(context, attrs) {

    private var videoItem: SVGAVideoEntity? = null
    private var callback: SVGACallback? = null

    fun setVideoItem(videoItem: SVGAVideoEntity?) {
        this.videoItem = videoItem
    }

    fun setCallback(callback: SVGACallback?) {
        this.callback = callback
    }

    fun startAnimation() {
        if (videoItem == null) return
        post { callback?.onFinished() }
    }

    /** Stops the animation; with no frames there is nothing left to stop. */
    fun stopAnimation() {}

    /** Drops the animation. */
    fun clear() {
        videoItem = null
    }
}
