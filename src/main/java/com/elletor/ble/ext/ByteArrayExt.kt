/*
 * Extension helpers for byte arrays: reading and setting single bits, rendering bytes as binary or
 * hex text, decoding big- and little-endian integers, splitting and joining arrays, and turning
 * two-byte units into unicode text. The bit helpers count positions from the lowest bit of the
 * last byte. They work by editing or reading one character of the 8-character binary string that
 * byteToBinary builds. replacePosi writes into the receiver itself; the other functions build new
 * arrays or strings, except toBytesLength when maxLength is not positive.
 */
package com.elletor.ble.ext

import com.elletor.common.ext.unicodeDecode
import java.math.BigInteger
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale

/**
 * 根据数据，生成替换bit位后的数据 posi 为数据bit位
 * @receiver ByteArray
 * @param posi Int
 * @param value Int
 * @return ByteArray
 */
fun ByteArray.replacePosi(posi: Int, value: Int): ByteArray {
    if (posi >= this.size * 8 || posi < 0) {
        return this
    }
    if (value != 0 && value != 1) {
        return this
    }
    // Bit 0 is in the last byte. For size 2 and posi 10: index is 2-1-1 = 0 and offset is 2, so
    // character 5 of that byte's binary string is replaced, which is the bit worth 4.
    val index = this.size - 1 - posi / 8
    val offset = posi % 8

    // toInt(2) gives 0..255, and toByte wraps values above 127 to negative bytes, so 0b10000000 is
    // stored as -128.
    this[index] = this[index].byteToBinary().replaceRange(7-offset, 8-offset, "$value").toInt(2).toByte()

    return this
}

/**
 * 字节 to 二进制
 */
fun Byte.byteToBinary(): String {
    return byteArrayOf(this).byteToBinary()
}

/**
 * 字节数组 to 二进制
 */
fun ByteArray.byteToBinary(): String {
    // BigInteger(1, ...) reads the bytes as an unsigned magnitude, so negative bytes do not get a
    // minus sign. Leading zero bits are dropped, and "%8s" pads with spaces only up to 8
    // characters; the next line turns those spaces into zeros.
    var string = String.format("%8s", BigInteger(1, this).toString(2))
    string = string.replace(" ", "0")
    return string
}

/**
 * 根据数据，生成下标的值
 * @receiver ByteArray
 * @param posi Int
 * @return Int
 */
fun ByteArray.rightPosi(posi: Int): Int {
    if (posi >= this.size * 8 || posi < 0) {
        return 0
    }
    val index = this.size - 1 - posi / 8
    val offset = posi % 8
    // An out-of-range posi returns 0, the same as a cleared bit.
    return this[index].byteToBinary().substring(7 - offset, 8 - offset).toInt()
}

/**
 * 根据数据转换bit位
 */
fun ByteArray.bytesToBinaryLog(): String {
    val sb = StringBuffer()
    for (i in indices) {
        val byte = byteArrayOf(this[i])
        // Bytes are joined with commas, for example [0x01, 0x80] gives "00000001,10000000".
        if (i != 0) sb.append(",")
        sb.append(byte.byteToBinary())
    }
    return sb.toString()
}

/**
 * Gives the same 8-character groups as bytesToBinaryLog, but with no separators.
 */
fun ByteArray.bytesToBinary(): String {
    val  sb = StringBuffer()
    for (i in indices) {
        val  byte = byteArrayOf(this[i])
        sb.append(byte.byteToBinary())
    }
    return sb.toString()
}



/**
 * 根据指定的数据byte[]长度，分断byte[]
 * @receiver ByteArray?
 * @param itemPosi IntArray
 * @return MutableList<ByteArray>
 */
fun ByteArray?.split(itemPosi: IntArray): MutableList<ByteArray> {
    val list: MutableList<ByteArray> = mutableListOf()
    // A null receiver yields an empty list.
    val src = this ?: return list
    var sumLength = 0
    itemPosi.forEach {
        // Lengths of zero or less are skipped. Each piece is copied from where the last one ended.
        // If the lengths add up to more than the source, System.arraycopy throws.
        if (it > 0) {
            ByteArray(it).apply {
                System.arraycopy(src,
                    sumLength,
                    this,
                    0,
                    it)
                sumLength += it
                list.add(this)
            }
        }
    }
    return list
}

/**
 * 根据指定的数据byte[]长度，分断byte[]
 * @receiver ByteArray
 * @param itemMaxLength Int
 * @return MutableList<ByteArray>
 */
fun  ByteArray.split(itemMaxLength: Int): MutableList<ByteArray> {
    val list: MutableList<ByteArray> = mutableListOf()
    try {
        val src = this
        val length = src.size
        // This is ceiling division: length 45 with itemMaxLength 20 gives count 3, and the pieces
        // are 20, 20 and 5 bytes long.
        val count = length / itemMaxLength + if (length % itemMaxLength > 0) 1 else 0
        var sumLength = 0
        repeat(count) {
            val remain = length % itemMaxLength
            val dataLen = if (it != count - 1 || remain == 0) itemMaxLength else remain
            if (dataLen > 0) {
                ByteArray(dataLen).apply {
                    System.arraycopy(src,
                        sumLength,
                        this,
                        0,
                        dataLen)
                    sumLength += dataLen
                    list.add(this)
                }
            }
        }
    } catch(e: Throwable) {
        // Any failure, such as division by an itemMaxLength of zero, returns an empty list rather
        // than a partial one.
        list.clear()
    }
    return list
}

/**
 * ByteArray转Hex字符串
 */
fun ByteArray.toHex(addSpace: Boolean = true): String {
    val sb = StringBuffer()
    for (i in indices) {
        if (i != 0 && addSpace) sb.append(" ")
        // Masking with 0xFF makes negative bytes give two hex digits, so -1 becomes "ff" and then
        // "FF".
        var a = Integer.toHexString(this[i].toInt() and 0xFF)
        //单位数补齐0
        if (a.length == 1) {
            a = "0$a"
        }
        sb.append(a.uppercase(Locale.getDefault()))
    }
    return sb.toString()
}

/**
 * 大端模式（高位在前） ByteArray to Int
 * @receiver ByteArray
 * @return Int
 */
fun ByteArray.toIntBig(): Int {
    var value = 0
    for (i in this.indices) {
        var shift = (this.size - 1 - i) * 8
        // The infix and and shl bind left to right, so the masked byte is shifted. For example
        // [0x01, 0x02] gives 0x0102, which is 258.
        value += this[i].toInt() and 0xFF shl shift
    }
    return value
}

/**
 * 大端模式（高位在前） ByteArray to Long
 * @receiver ByteArray
 * @return Long
 */
fun ByteArray.toLongBig(): Long {
    // Exactly 8 bytes are read with ByteBuffer; any other length takes the shifting loop below.
    if (this.size == 8) {
        val buffer = ByteBuffer.wrap(this)
        buffer.order(ByteOrder.BIG_ENDIAN)
        return buffer.long
    }
    var value = 0L
    for (i in this.indices) {
        value += (this[i].toLong() and 0xFF) shl (8 * (this.size - 1 - i))
    }
    return value
}

/**
 * Byte to Signed Int(带符号Int) 两个字节
 * @receiver ByteArray
 * @return Int
 */
fun ByteArray.twoBytes2SignInt(): Int {
    // The first byte is the unsigned low part and the second is sign-extended as the high part. So
    // [0xFE, 0xFF] gives -2.
    val low = (this[0].toInt() and 0xFF)
    val high = (this[1].toInt()) shl 8
    return low or (high)
}

/**
 * Byte to Signed Int(带符号Int) 一个字节
 * @receiver ByteArray
 * @return Int
 */
fun ByteArray.oneBytes2SignInt(): Int {
    // The single byte is sign-extended, so 0xFF gives -1.
    return this[0].toInt()
}

/**
 * 小端模式（低位在前）Byte数组转Int(最多不能大于4个字节)
 */
fun ByteArray.bytes2IntLittle(): Int {
    // Only the first four bytes are read, and a shorter array throws. [0x01, 0, 0, 0] gives 1.
    val b0 = (this[0].toInt() and 0xFF)
    val b1 = (this[1].toInt() and 0xFF) shl 8
    val b2 = (this[2].toInt() and 0xFF) shl 16
    val b3 = (this[3].toInt() and 0xFF) shl 24

    return b0 or b1 or b2 or b3
}

/**
 * 小端模式（低位在前） ByteArray to Int
 * @receiver ByteArray
 * @return Int
 */
fun ByteArray.toIntSmall(): Int {
    var value = 0
    for (i in 0 until this.size) {
        var shift = i * 8
        // The shift grows with the index, so [0x01, 0x02] gives 0x0201, which is 513.
        value += this[i].toInt() and 0xFF shl shift
    }
    return value
}

/**
 * 字节数组进行合并
 * @receiver Array<ByteArray>
 * @param target ByteArray
 */
fun Array<ByteArray>.sequCopy(target: ByteArray){
    // target must have room for all the parts. Empty parts are skipped without moving the offset.
    var offset = 0
    forEach {
        if (it.isNotEmpty()) {
            System.arraycopy(it, 0, target, offset, it.size)
            offset += it.size
        }
    }
}

/**
 * ByteArray to BinaryString
 * @receiver ByteArray
 * @return String
 */
fun ByteArray.toBinaryString(): String {
    val buffer = StringBuffer()
    // Each byte adds exactly 8 characters.
    forEach { buffer.append(it.toBinaryString()) }

    return buffer.toString()
}

/**
 * Byte to BinaryString 长度为8，不足补0
 * @receiver Byte
 * @return String
 */
fun Byte.toBinaryString(): String {
    // Masking with 0xFF keeps a negative byte to 8 bits, so -1 becomes "11111111".
    var string = String.format("%8s", Integer.toBinaryString(this.toInt() and 0xFF)) // 8-bit
    string = string.replace(" ", "0")
    return string
}

/**
 * 不管发生任何问题, 返回 null
 */
fun <T> ByteArray?.tryParse(parse: (ByteArray) -> T): T? = try {
    // A null receiver returns null without calling parse; any exception thrown by parse also gives
    // null.
    this?.let(parse)
} catch (_: Throwable) {
    null
}

/**
 * 从 ByteArray 的 index = 0 开始, 颠倒两个 Byte 的顺序, 进行多次颠倒, 直到终点.
 */
fun ByteArray.pixelSmall(): ByteArray {
    // An odd last byte is dropped: an input of 5 bytes gives a 4-byte result with each pair
    // swapped.
    val data = ByteArray(size / 2 * 2)

    for(index in 0 until size / 2) {
        val index2 = index * 2
        val index2Plus = index * 2 + 1
        data[index2] = this[index2Plus]
        data[index2Plus] = this[index2]
    }
    return data
}

/**
 * 从 ByteArray 的 index = 0 开始, 两个 Byte 一组(大端)组成一个 unicode, 值为 0 的跳过, 直到终点.
 */
fun ByteArray.unicodeDecodeBig(): String {
    val sb = StringBuffer()
    for(index in 0 until size / 2) {
        val b = ByteArray(2)
        System.arraycopy(this, index * 2, b, 0, 2)
        val hex = b.toIntBig().toHexString()
        // Integer.toHexString gives "0" for zero, so this drops zero units such as string
        // terminators.
        if (hex == "0" || hex == "00") continue
        sb.append("\\u${b.toIntBig().toHexString()}")
    }
    return sb.toString().unicodeDecode()
}

/**
 * 从 ByteArray 的 index = 0 开始, 两个 Byte 一组(小端, 即颠倒两个 Byte 的顺序)组成一个 unicode, 值为 0 的跳过, 直到终点.
 */
fun ByteArray.unicodeDecodeSmall(): String {
    val sb = StringBuffer()
    for(index in 0 until size / 2) {
        val b = ByteArray(2)
        System.arraycopy(this, index * 2, b, 0, 2)
        // The two bytes are read little-endian, so [0x41, 0x00] gives "41".
        val hex = b.toIntSmall().toHexString()
        if (hex == "0" || hex == "00") continue
        sb.append("\\u${b.toIntSmall().toHexString()}")
    }
    return sb.toString().unicodeDecode()
}

/**
 * If maxLength is not positive, the receiver itself is returned. Truncating keeps the leading
 * bytes: [1, 2, 3] with maxLength 2 gives [1, 2]. Padding adds zeros at the front: [1, 2] with
 * maxLength 4 gives [0, 0, 1, 2].
 */
fun ByteArray.toBytesLength(maxLength: Int = 0): ByteArray {
    if (maxLength > 0) {
        if (maxLength <= this.size) {
            //多余则截取
            val data = ByteArray(maxLength)
            System.arraycopy(this, 0, data, 0, maxLength)
            return data
        } else {
            //少了则补零（开头补零）
            val data = ByteArray(maxLength)
            System.arraycopy(this, 0, data, maxLength - this.size, this.size)
            return data
        }
    } else {
        return this
    }
}

fun ByteArray.concatAll(vararg rest: ByteArray): ByteArray {
    val totalLength = this.size + rest.sumOf { it.size }
    // copyOf keeps the receiver's bytes and fills the remaining space with zeros, which the rest
    // arrays then overwrite in order.
    val result = this.copyOf(totalLength)

    var offset = this.size
    rest.forEach { array ->
        System.arraycopy(array, 0, result, offset, array.size)
        offset += array.size
    }

    return result
}

/**
 * The receiver comes first, followed by byteArray.
 */
fun ByteArray.concatAll(byteArray: ByteArray): ByteArray {
    val result = this.copyOf(this.size + byteArray.size)
    System.arraycopy(byteArray, 0, result, this.size, byteArray.size)
    return result
}

/**
 * The bytes are placed in argument order, so concatAll(1, 2) gives [1, 2].
 */
fun concatAll(vararg rest: Byte): ByteArray {
    val result = ByteArray(rest.size)
    rest.forEachIndexed { index, byte -> result[index] = byte }

    return result
}
