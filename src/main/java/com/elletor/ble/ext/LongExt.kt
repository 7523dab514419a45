package com.elletor.ble.ext

/**
 * Long to BigByteArray 大端模式 按需求选择
 * @receiver Long
 * @return ByteArray
 */
fun Long.toByteBig(len: Int = -1): ByteArray {
    val hexString = this.toString(16)
    var count = len
    // Unlike the Int version, count has no cap.
    if(count <= 0) count = hexString.length/2 + hexString.length%2
    return ByteArray(count) { i ->
        val offset = (count -1 - i) * 8
        (this.shr(offset).and(0xFF)).toByte()
    }
}

/**
 * Long to ByteArray 小端模式 按需求选择
 * @receiver Long
 * @return ByteArray
 */
fun Long.toByteSmall(len: Int = -1): ByteArray {
    // At i = 7 the mask product wraps to a negative Long, but it still has exactly the top byte's
    // bits set.
    val hexString = this.toString(16)

    var count = len
    if(count <= 0) count = hexString.length/2 + hexString.length%2
    /* 最起码 1 长度 */
    return ByteArray(count) { i ->
        ((1* Math.pow(256.0, i.toDouble() )).toLong() * 0xFF.toLong() and  this shr (8 * i)).toByte()
    }
}

/**
 * 秒转H:M:S
 */
fun Long.secondToTimeStr(): String {
    // Hours do not wrap at 24, so 90061 gives "25:01:01".
    return java.lang.String.format(
        "%02d:%02d:%02d",
        this / 3600,
        this % 3600 / 60,
        this % 60
    )
}
