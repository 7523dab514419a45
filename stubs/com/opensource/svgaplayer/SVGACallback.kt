// Stand-in for SVGAPlayer's playback callback (com.opensource.svgaplayer; no registry here serves it), a renderer.
package com.opensource.svgaplayer

/** Stand-in for SVGAPlayer's playback callback (com.opensource.svgaplayer, not served here). */
interface SVGACallback {
    fun onPause()
    fun onFinished()
    fun onRepeat()
    fun onStep(frame: Int, percentage: Double)
}
