package com.elletor.ble.ext

/**
 * 除法 - 根据除数是否为0 给出 0 或 结果
 * @receiver Int
 * @param other Int
 * @return Int
 */
fun Int.divApp(other: Int): Int {
    // A zero divisor gives 0 instead of throwing; otherwise the division truncates toward zero.
    if(other == 0) return 0
    return this/other
}

/**
 * Int to BigByteArray 大端模式 长度按需选择
 * @receiver Int
 * @return ByteArray
 */
fun Int.toByteBig(len: Int = -1): ByteArray {
    val hexString = this.toString(16)
    var count = len
    // The length defaults to the hex digit count rounded up to whole bytes, capped at 4. 0x123
    // gives [0x01, 0x23].
    if(count <= 0) count = hexString.length/2 + hexString.length%2
    if(count > 4) count = 4
    return ByteArray(count) { i ->
        val offset = (count -1 - i) * 8
        (this.shr(offset) and 0xFF).toByte()
    }
}

/**
 * Int to ByteArray 小端模式 长度按需选择
 * @receiver Int
 * @return ByteArray
 */
fun Int.toByteSmall(len: Int = -1): ByteArray {
    val hexString = this.toString(16)
    val longThis = this.toLong()

    var count = len
    if(count <= 0) count = hexString.length/2 + hexString.length%2
    /* 最起码 1 长度 */
    if(count > 4) count = 4

    // The mask 255 * 256^i picks byte i before the shift, so 0x1234 gives [0x34, 0x12].
    return ByteArray(count) { i ->
        ((1* Math.pow(256.0, i.toDouble() )).toLong() * 0xFF.toLong() and  longThis shr (8 * i)).toByte()
    }
}

/**
 * 按长度转二进制字符串 (只取低 8 位)
 *
 * 去掉左侧的 0 后, 长度不足 minLength 时左侧补0
 */
fun Int.toByteString(minLength: Int): String {
    // Adding 256 forces nine digits so substring(1) leaves exactly 8. After zeros are stripped, 0
    // gives an empty string and 5 with minLength 4 gives "0101".
    val it = Integer.toBinaryString((this and 0xFF) + 256).substring(1)
    val res = Regex("^0*").replace(it, "")
    var string = res
    if(res.isNotEmpty() && res.length < minLength) {
        val sb = StringBuffer()
        for(i in 0 until minLength - res.length) {
            sb.append("0")
        }
        string = sb.append(res).toString()
    }
    return string
}

/**
 * Int to ByteArray 大端模式, maxwidth 大于 4 或为 null 时返回空数组
 * @receiver Int?
 * @return ByteArray
 */
fun Int?.toByteArray(maxwidth: Int): ByteArray {
    if(maxwidth > 4 || this == null) return ByteArray(0)
    return ByteArray(maxwidth) { i ->
        val offset = (maxwidth -1 - i) * 8
        (this.shr(offset) and 0xFF).toByte()
    }
}

/**
 * Int to Hex 大端模式, 字节间以空格分隔
 * @receiver Int
 * @return String
 */
fun Int.toHex(maxlength: Int = 1): String {
    // The default width of 1 keeps only the low byte: 0x1234 gives "34", and width 2 gives "12
    // 34".
    return this.toByteArray(maxlength).toHex()
}

fun Int.toHexString(): String {
    return Integer.toHexString(this)
}

/**
 * 是否等于 expected (默认 1)
 * @receiver Int
 * @return Boolean
 */
fun Int.toBoolean(expected: Int = 1): Boolean {
    return this == expected
}

fun Int.divApp(other: Double): Double {
    // A zero divisor yields 0.0 instead of Infinity or NaN.
    if(other == 0.0) return 0.0
    return this/other
}

fun Int.divApp(other: Float): Float {
    if(other == 0f) return 0f
    return this/other
}
