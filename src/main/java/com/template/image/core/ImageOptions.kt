package com.template.image.core

/**
 * Options of the image loads; CornerType says which corners loadRoundCornerImage rounds.
 */
class ImageOptions {
    /**
     * A new value needs its own branch in loadRoundCornerImage.
     */
    enum class CornerType {
        ALL,
        TOP
    }
}
