/*
 * Integer helpers: division that returns zero when the divisor is zero, and conversion to
 * big-endian or little-endian byte arrays, binary strings or hex. It also looks up Android string
 * resources through BaseApp, returning an empty string when the id is null or the lookup fails.
 * formatSpecial builds on that lookup and fills "#n$#" placeholders, and toHex builds on
 * toByteArray.
 */
package com.elletor.common.ext

import androidx.annotation.StringRes
import com.elletor.common.base.BaseApp
import kotlin.math.pow

fun Int.divApp(other: Int): Int {
    return if (other == 0) 0 else (this / other)
}

fun Int.divApp(other: Double): Double {
    return if (other == 0.toDouble()) 0.toDouble() else (this / other)
}

fun Int.divApp(other: Float): Float {
    return if (other == 0.toFloat()) 0.toFloat() else (this / other)
}

/**
 * Returns big-endian bytes, most significant first; the length defaults to the byte count implied
 * by the hex digits and is capped at 4.
 */
fun Int.toByteBig(len: Int = -1): ByteArray {
    var l = len
    val hexString = toString(16)
    val length = hexString.length
    if (l <= 0) {
        // Rounds the hex digit count up to whole bytes, e.g. 0x1234 gives "1234", so l is 2 and
        // the result is [0x12, 0x34], while "abc" also needs 2 bytes.
        l = length / 2 + length % 2
    }
    if (l > 4) {
        l = 4
    }
    val byteArray = ByteArray(l)
    val range = 0 until l
    for (i in range) {
        byteArray[i] = ((this shr (8 * (l - 1 - i))) and 0xff).toByte()
    }
    return byteArray
}

fun Int.toByteSmall(len: Int = -1): ByteArray {
    var l = len
    val hexString = toString(16)
    val length = hexString.length
    val value = this.toLong()
    if (l <= 0) {
        l = length / 2 + length % 2
    }
    if (l > 4) {
        l = 4
    }
    val byteArray = ByteArray(l)
    val range = 0 until l
    for (i in range) {
        // The mask 255 * 256^i picks byte i, which is then shifted down, so the order is
        // little-endian: 0x1234 gives [0x34, 0x12].
        byteArray[i] = (((value and (255 * 256.0.pow(i.toDouble()).toLong())) shr (8 * i)).toInt()).toByte()
    }
    return byteArray
}

fun Int.toByteString(minLength: Int): String {
    // Adding 0x100 forces nine binary digits and dropping the first keeps exactly eight, e.g. 5
    // becomes "100000101", then "00000101".
    val binaryString = Integer.toBinaryString((this and 0xff) + 0x100).substring(1)
    var s = binaryString
    if (s.startsWith("0")) {
        // Leading zeros are stripped here and padded back to minLength below; a zero byte becomes
        // an empty string first.
        s = Regex("^0*").replace(s, "")
    }
    // Left-pads with zeros up to minLength, e.g. "101" with minLength 4 becomes "0101"; longer
    // strings are kept as they are.
    if (s.length < minLength) {
        val sbbuffer = StringBuffer()
        val range = 0 until minLength - s.length
        for (i in range) {
            sbbuffer.append("0")
        }
        s = sbbuffer.append(s).toString()
    }
    return s
}

/**
 * 4字节的int转byte[]，高位在前
 *
 * @param maxwidth byte[]数组的长度，以字节为单位，最长4字节
 * @return 转成的byte数组
 */
fun Int.toByteArray(maxwidth: Int): ByteArray {
    // Widths over 4 give an empty array, zero also gives an empty array, and a negative width
    // makes ByteArray throw.
    if (4 < maxwidth) {
        return ByteArray(0)
    }
    val bytes = ByteArray(maxwidth)
    val range = 0 until maxwidth
    for (i in range) {
        bytes[i] = ((this shr (8 * (maxwidth - 1 - i))) and 0x000000FF).toByte()
    }
    return bytes
}

fun Int.toHex(maxlength: Int = 1): String {
    return toByteArray(maxlength).toHex()
}

fun Int.toHexString(): String {
    return Integer.toHexString(this)
}

fun Int.toBoolean(flag: Int = 1): Boolean {
    return this == flag
}

fun Int?.formatSpecial(vararg params: Any): String {
    var template = if (this == null) {
        ""
    } else {
        try {
            BaseApp.getInstance().getString(this)
        } catch (e: Throwable) {
            ""
        }
    }
    for (i in params.indices) {
        // Placeholder n maps to params[n-1], so "#1$#" is replaced by the first argument.
        template = template.replace("#${i + 1}$#", params[i].toString())
    }
    return template
}

fun Int?.getString(): String {
    return if (this == null) {
        ""
    } else {
        try {
            BaseApp.getInstance().getString(this)
        } catch (e: Throwable) {

            ""
        }
    }
}

/**
 * Plain-call form of [Int.getString], e.g. getString(R.string.xxx).
 */
fun getString(@StringRes id: Int): String = id.getString()

/**
 * Plain-call form of [Int.formatSpecial].
 */
fun formatSpecial(@StringRes id: Int, vararg params: Any): String = id.formatSpecial(*params)
