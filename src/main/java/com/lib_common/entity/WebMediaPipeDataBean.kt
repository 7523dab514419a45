package com.lib_common.entity

/**
 * One pose-detection result of the camera preview, sent as JSON to the H5 game: the time of the
 * camera frame and the body landmarks found in it (MediaPipe pose order, coordinates normalised
 * to the frame, 0..1).
 */
data class WebMediaPipeDataBean(
    val timestamp: Long = 0,
    val landmarks: List<Landmark> = emptyList()
) {
    /**
     * Every parameter has a default, so both classes also get a no-argument constructor.
     */
    data class Landmark(
        val x: Float = 0f,
        val y: Float = 0f,
        val z: Float = 0f,
        val visibility: Float = 0f
    )
}
