/*
 * Converts strings to and from byte forms: hex text to bytes, binary digit strings to bytes or
 * ints, Unicode escape text to characters and back, MAC formatting, and byte-limited truncation
 * that avoids cutting multibyte characters. Hex and binary parsing rest on splitLength and
 * splitArray, which cut a string into fixed-width chunks where only the last chunk can be shorter.
 * The lenient converters return a default instead of throwing on null or unparsable input.
 */
package com.elletor.common.ext

import com.elletor.common.bean.ChartSetData
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

/**
 *  @Description: 字符串转换
 */
/**
 * 16进制字符转为Byte数组
 */
fun String.hexToBytes(haveSpace: Boolean = true): ByteArray? {
    // Space mode splits on single spaces. No-space mode takes length/2 chunks, so an odd final
    // character is dropped: "ABC" yields only "AB".
    val strArray: Array<String> = if (haveSpace) {
        //有空格，按空格分离
        split(" ").toTypedArray()
    } else {
        //无空格，两个两个字符分离
        splitArray(2, length / 2).toTypedArray()
    }
    // split always returns at least one element, so null comes only from the no-space branch when
    // the string has fewer than two characters.
    return if (strArray.isNotEmpty()) {
        val bytes = ByteArray(strArray.size)
        strArray.forEachIndexed { index, s ->
            bytes[index] = s.hexToByte()
        }
        bytes
    } else {
        null
    }
}

/**
 * 16进制字符获取
 */
fun String.hexToByte(): Byte {
    // The text is parsed as an Int before narrowing, so "FF" becomes -1 instead of overflowing
    // Byte parsing.
    return this.toInt(16).toByte()
}

fun String?.toFloatDefault(default: Float = 0f): Float {
    return try {
        // Catching Throwable means malformed text such as "1.2.3" returns the default instead of
        // throwing NumberFormatException.
        this?.toFloat() ?: default
    } catch (e: Throwable) {
        default
    }
}

/**
 * 将二进制字符转换成字节数组
 */
fun String.binary2Bytes(): ByteArray {
    val binary4: List<String?> = splitLength(8)
    val result = ByteArray(binary4.size)
    for (i in result.indices) {
        //位数不足时补0
        var str: String = binary4[i] ?: "00000000"
        // Padding goes on the right and lengths 4 and 8 are kept as they are: "101" becomes "1010"
        // and "101101" becomes "10110100".
        if (str.length < 4) {
            for (j in 0 until 4 - str.length) {
                str += "0"
            }
        } else if (str.length < 8 && str.length != 4) {
            for (j in 0 until 8 - str.length) {
                str += "0"
            }
        }
        // This calls the file's own String.toByte, which parses only 4 or 8 binary digits and
        // returns 0 for any other length.
        result[i] = str.toByte()
    }
    return result
}

/**
 * 4位或8位二进制字符转byte，其他长度返回0
 */
fun String.toByte(): Byte {
    if (isEmpty()) {
        return 0
    }
    return when (length) {
        // The value is parsed through Int, so "11111111" yields -1 instead of failing the Byte
        // range check.
        4, 8 -> toInt(2).toByte()
        else -> 0
    }
}

/**
 * 字符串按长度分割成集合
 */
fun String.splitLength(length: Int): List<String> {
    // The chunk count is rounded up: a 10-character string split by 4 gives 3 chunks of lengths 4,
    // 4 and 2.
    var arrayCount = this.length / length
    if (this.length % length != 0) {
        arrayCount++//存在需要兼容的值，数组长度加一
    }
    return splitArray(length, arrayCount)
}

/**
 * 字符串按存放的数组分割成集合
 */
fun String.splitArray(length: Int, size: Int): List<String> {
    var temp: String
    val strings = mutableListOf<String>()
    for (i in 0 until size) {
        // minOf clamps only the end of the last chunk. If size is larger than the string can fill,
        // the start index passes the end and substring throws StringIndexOutOfBoundsException.
        temp = this.substring(length * i, minOf(length * (i + 1), this.length))
        strings.add(temp)
    }
    return strings
}

/**
 * 二进制字符转十进制数字
 */
fun String.binaryToInt(): Int {
    return toInt(2)
}


fun String?.toIntDefault(default: Int = 0): Int {
    return try {
        this?.toInt() ?: default
    } catch (e: Throwable) {
        default
    }
}

/**
 * 将二进制数转为byte
 */
fun String?.binaryToByte(): Byte {
    return if (this.isNullOrEmpty()) {
        0
    } else {
        when (this.length) {
            4 -> this.toInt(2).toByte()
            8 -> this.toInt(2).toByte()
            else -> 0
        }
    }
}

/**
 * 将二进制字符串转byte数组
 */
fun String.binaryToBytes(): ByteArray {
    val mod = length % 8  //以8位一组分组
    var tempStr = ""
    // The string is left-padded with zeros to a multiple of 8, so "101" becomes "00000101" and
    // parses to byte 5.
    if (mod > 0) {
        for (i in 0 until 8 - mod) {
            tempStr += "0"
        }
    }
    tempStr += this
    val arrSize = tempStr.length / 8
    val bytes: ByteArray
    bytes = ByteArray(arrSize)
    for (i in 0 until arrSize) {
        var oneArr: String = tempStr.substring(i * 8, (i + 1) * 8) //8个8个取
        if (oneArr.length < 8) {
            oneArr = String.format("%8s", oneArr).replace(" ", "0") //高位不够补0
        }
        // and 0xFF keeps the low 8 bits before narrowing, so "11111111" gives -1.
        bytes[i] = (oneArr.toInt(2) and 0xFF).toByte()
    }
    return bytes
}


/**
 * decode
 */
fun String.unicodeDecode(): String {
    return this
        .split("\\u")
        .filter { it.isNotBlank() }
        .map {
            decode(it)
        }.joinToString("")
}

private fun decode(unicode: String): Char {
    return unicode.toInt(16).toChar()
}

/**
 * 编码
 */
fun String.unicodeEncode(): ByteArray {
    return this.toCharArray()
        .map {
            it.code.toByteBig(2)
        }.appendToBytes()
}

/**
 * 返回一个固定长度的byte集合，不足部分用0补充
 */
fun String.toBytesLength(maxLength: Int = 0): ByteArray {
    // Kotlin's toByteArray encodes as UTF-8 here before the bytes are sized to maxLength.
    val bytes = this.toByteArray()
    return bytes.toBytesLength(maxLength)
}

/**
 *  @Description: 为空或空白时返回默认值
 */
@Suppress("UNCHECKED_CAST")
fun <C : CharSequence, R : CharSequence> C?.ifNullOrBlank(defaultValue: () -> R): R {
    // A non-blank receiver is returned through an unchecked cast to R. R must therefore be a
    // supertype of C, or a ClassCastException can occur where the result is used.
    return if (this.isNullOrBlank()) defaultValue() else this as R
}

fun String?.toMac(): String {
    // Only the first 12 characters are used, paired and joined by colons, then uppercased:
    // "a1b2c3d4e5f6" becomes "A1:B2:C3:D4:E5:F6". Blank or shorter input gives an empty string.
    return if (this.isNullOrBlank() || this.length < 12) {
        ""
    } else {
        val buffer = StringBuilder()
        for (i in 0 until 6) {
            buffer.append(this.subSequence(i * 2, (i + 1) * 2))
            if (i != 5) {
                buffer.append(":")
            }
        }
        buffer.toString().uppercase()
    }
}

/**
 * 截取字节，防止乱码
 */
@Throws(UnsupportedEncodingException::class)
fun String?.subStringByByte(
    charset: ChartSetData = UF8(),
    maxByte: Int
): String {
    return if (!this.isNullOrBlank()) {
        val charSet = Charset.forName(charset.name)
        val charBytes = this.toByteArray(charSet)
        // Truncation runs only when the encoded length is at least maxByte, so a length equal to
        // maxByte still goes through it.
        val truncated = if (charBytes.size < maxByte) {
            // This returns from the whole function, skipping the truncated assignment.
            return this //不足不需要截取
        } else {
            var count = 0
            // This counts consecutive negative bytes (high bit set) going backwards from index
            // maxByte-1. Such bytes belong to multibyte characters.
            for (i in maxByte - 1 downTo 0) {
                if (charBytes[i] < 0) {
                    count++
                } else {
                    break
                }
            }
            // The bytes are decoded with the same charset that was used to encode them.
            val spilt = count % charset.value
            if (spilt == 0) {
                //兼容“汉字汉字汉字汉字”
                String(charBytes, 0, maxByte, charSet)
            } else {
                //兼容“abcd啊阿拉从”
                String(
                    charBytes, 0, maxByte - spilt, charSet
                )
            }
        }
        truncated
    } else {
        ""
    }
}

/**
 * 截取字节，防止乱码，返回ByteArray
 */
@Throws(UnsupportedEncodingException::class)
fun String?.toByteArraryByByte(
    charset: ChartSetData = UF8(),
    maxByte: Int
): ByteArray {
    // The text from subStringByByte is re-encoded with the same charset, so null or blank input
    // yields an empty array.
    return subStringByByte(charset, maxByte).toByteArray(Charset.forName(charset.name))
}
