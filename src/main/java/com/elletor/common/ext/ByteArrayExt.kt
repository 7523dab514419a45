/*
 * Bit-level, hex, integer and text helpers for byte arrays, all written as top-level extensions.
 * Bit positions count from the least significant bit of the last byte. replacePosi and rightPosi
 * share this addressing, and both read a byte through byteToBinary, which gives eight zero-padded
 * digits for a single byte. Integers can be read big-endian (toIntBig) or little-endian
 * (toIntSmall). The two unicode decoders build escape text from two-byte units read one of those
 * ways. Most helpers return new arrays, but replacePosi and sequCopy write into existing ones.
 */
package com.elletor.common.ext

import java.math.BigInteger
import java.util.Locale

/**
 * 字节数组的某一比特位替换成0或者1
 */
fun ByteArray.replacePosi (posi: Int, value: Int): ByteArray {
    // Out-of-range positions and values other than 0 or 1 leave the array untouched and return it
    // as is.
    if (posi > size * 8 || posi < 0) {
        return this
    }
    if (value != 0 && value != 1) {
        return this
    }
    // Example: for a 2-byte array and posi 9, index is 2-1-1 = 0 and bitPosi is 1, so the
    // second-lowest bit of the first byte changes.
    val index = size - 1 - posi / 8
    val bitPosi = posi % 8
    val sourceStr = get(index).byteToBinary()
    // The leftmost character of the 8-digit string is bit 7, so bit bitPosi sits at character 7 -
    // bitPosi.
    val newStr = sourceStr.replaceRange(7 - bitPosi, 8 - bitPosi, value.toString())
    // Values 128 to 255 wrap to negative bytes through toByte but keep the same bit pattern, and
    // the array is then changed in place.
    val newValue = newStr.toInt(2)
    set(index, newValue.toByte())
    return this
}

/**
 * 字节转二进制
 */
fun Byte.byteToBinary(): String {
    val bytes = byteArrayOf(this)
    return bytes.byteToBinary()
}

/**
 * 字节数组转二进制字符串
 *
 */
fun ByteArray.byteToBinary(): String {
    // BigInteger with signum 1 treats the bytes as unsigned, so 0xFF gives 11111111. %8s pads to
    // at least 8 digits, and the padding spaces become zeros.
    return String.format("%8s", BigInteger(1, this).toString(2)).replace(" ", "0")
}

/**
 * 字节数组某位值
 */
fun ByteArray.rightPosi(posi: Int): Int {
    if (posi > size * 8 || posi < 0) {
        return 0
    }
    val index = size - 1 - posi / 8
    val bitPosi = posi % 8
    val binaryStr = get(index).byteToBinary()
    // Returns 0 or 1 using the same addressing as replacePosi, and a rejected position also gives
    // 0.
    return binaryStr.substring(7 - bitPosi, 8 - bitPosi).toInt()
}

/**
 * 字节数组转二进制字符串（以逗号分隔）
 *
 */
fun ByteArray.bytesToBinaryLog(): String {
    val sb: StringBuffer = StringBuffer()
    this.forEachIndexed { index, byte ->
        if (index != 0) {
            sb.append(",")
        }
        // Example: [0x05, 0x80] gives 00000101,10000000.
        sb.append(byte.byteToBinary())
    }
    return sb.toString()
}

/**
 * 字节数组转二进制字符串
 *
 */
fun ByteArray.bytesToBinary(): String {
    val sb: StringBuffer = StringBuffer()
    this.forEach {
        sb.append(it.byteToBinary())
    }
    return sb.toString()
}

/**
 * 按规定长度分割一个字节数组
 */
fun ByteArray?.split(itemPosi: IntArray): List<ByteArray> {
    val list: MutableList<ByteArray> = mutableListOf()
    var startIndex = 0
    this?.let {
        // Each entry is a length taken from where the previous piece ended, so [2, 3] over 6 bytes
        // yields bytes 0-1 and 2-4, and byte 5 is not returned. Non-positive lengths are skipped,
        // a null receiver gives an empty list, and lengths past the end make arraycopy throw.
        for (posi in itemPosi) {
            if (posi > 0) {
                val subArray = ByteArray(posi)
                System.arraycopy(it, startIndex, subArray, 0, posi)
                list.add(subArray)
                startIndex += posi
            }
        }
    }
    return list
}

/**
 * 按规定长度分割一个字节数组
 */
fun ByteArray.split(itemMaxLength: Int): List<ByteArray> {
    val list: MutableList<ByteArray> = mutableListOf()
    try {
        val size = this.size
        // Ceiling division: size 10 with itemMaxLength 4 gives 3 pieces of 4, 4 and 2 bytes.
        val arrayCount = size / itemMaxLength + if (size % itemMaxLength > 0) 1 else 0

        var startIndex = 0
        repeat(arrayCount) {
            var currentItemLength = 0
            currentItemLength = if (it == (arrayCount - 1)) {
                val lastLength = size % itemMaxLength
                // A remainder of 0 means the last piece is a full-length one.
                if (lastLength == 0) itemMaxLength else lastLength
            } else {
                itemMaxLength
            }

            if (currentItemLength > 0) {
                val subArray = ByteArray(currentItemLength)
                System.arraycopy(this, startIndex, subArray, 0, currentItemLength)
                list.add(subArray)
                startIndex += currentItemLength
            }
        }
    }catch(e:Throwable) {
        // Any failure, such as itemMaxLength 0 dividing by zero, discards the pieces built so far
        // and yields an empty list.
        list.clear()
    }
    return list
}

/**
 * 字节数组转16进制字符串
 * @param addSpace true 每两个字符间加空格
 *                  false 两个字节之间不加空格
 */
fun ByteArray.toHex(addSpace: Boolean = true): String {
    val sb: StringBuffer = StringBuffer()
    this.forEachIndexed { i, byte ->
        if (i != 0 && addSpace) {
            sb.append(" ")
        }
        // Masking with 0xFF gives 0 to 255, so -1 prints as FF rather than a sign-extended value.
        // A single digit gets a leading 0, so [0x0A, 0xFF] gives 0A FF.
        var str = Integer.toHexString(byte.toInt() and 0xFF)
        if (str.length == 1) {
            str = "0$str"
        }
        sb.append(str.uppercase(Locale.ROOT))
    }
    return sb.toString()
}

/**
 * 字节数组转整数
 *
 * 大端器
 */
fun ByteArray.toIntBig(): Int{
    var result = 0  //声明最终的返回结果
    for (i in 0 until this.size){
        val offset = (this.size-1-i)*8 //计算偏移量,每一个字节都是8位也就是8个2进制的长度
        // The first byte is most significant, so [0x01, 0x02] gives 0x0102 = 258. Infix and and
        // shl evaluate left to right, so masking happens before shifting.
        result += ( this[i].toInt() and 0xFF shl offset) //和oxFF做与运算的原因是因为byte转int可能会保留符号位,
    }
    return result
}

/**
 * 2个字节转有符号整数
 * 小端模式
 */
fun ByteArray.twoBytes2SignInt(): Int {
    // Only the high byte keeps its sign, so [0xFE, 0xFF] gives (-1 shl 8) or 0xFE = -2. At least
    // two bytes are needed.
    return ((this[1].toInt() shl 8)) or (this[0].toInt() and 0xff)
}

/**
 * 1字节转有符号整数
 */
fun ByteArray.oneBytes2SignInt(): Int {
    return this[0].toInt()
}

/**
 * 字节数组转整数
 *
 * 小端模式
 */
fun ByteArray.toIntSmall (): Int {
    var result = 0  //声明最终的返回结果
    for (i in 0 until this.size){
        val offset = i * 8 //计算偏移量,每一个字节都是8位也就是8个2进制的长度
        // The first byte is least significant, so [0x01, 0x02] gives 0x0201 = 513.
        result += ( this[i].toInt() and 0xFF shl offset) //和oxFF做与运算的原因是因为byte转int可能会保留符号位,
    }
    return result
}

/**
 * 二维字节数组中的字节按顺序赋值到目标字节数组中
 */
fun Array<ByteArray>.sequCopy(target: ByteArray) {
    var startIndex = 0
    for (childArray: ByteArray in this) {
        if (childArray.isNotEmpty()) {
            // Pieces are placed back to back from index 0 of target, and empty ones are skipped.
            // target must hold the total length or arraycopy throws.
            System.arraycopy(childArray, 0, target, startIndex, childArray.size)
            startIndex += childArray.size
        }
    }
}

/**
 * 字节数组转换成8位的2进制字符串
 */
fun ByteArray.toBinaryString(): String {
    val sb: StringBuffer = StringBuffer()
    for (byte in this) {
        sb.append(byte.toBinaryString())
    }
    return sb.toString()
}

/**
 * 字节转换成8位的2进制字符串
 */
fun Byte.toBinaryString(): String {
    val byteStr = java.lang.Integer.toBinaryString(this.toInt() and 0xFF)
    // This always yields exactly 8 digits per byte, so -1 becomes 11111111.
    return String.format("%8s", byteStr).replace(" ", "0")
}

/**
 * 尝试解析字节数组为某个解析对象
 */
fun <T> ByteArray?.tryParse(parse: (bytes: ByteArray) -> T?): T? {
    if (this == null) {
        return null
    }
    return try {
        // Any Throwable from parse becomes null, the same result as a null receiver.
        parse(this)
    } catch (e: Throwable) {
        null
    }
}

/**
 * 对像素做大小端处理
 * 0x38 0x6b -> 0x6b 0x38
 */
fun ByteArray.pixelSmall(): ByteArray {
    // Swaps each byte pair, and with an odd size the last byte is dropped, so [0x38, 0x6b, 0x01]
    // gives [0x6b, 0x38].
    val count = this.size / 2
    val newSize = count * 2
    val resultArray = ByteArray(newSize)
    for (i in 0 until count) {
        resultArray[2 * i] = this[2 * i + 1]
        resultArray[2 * i + 1] = this[2 * i]
    }
    return resultArray
}

/**
 * unicode 大端解析
 */
fun ByteArray.unicodeDecodeBig(): String {
    val sb = StringBuffer()
    for (index in 0 until size / 2) {
        val itemArray = ByteArray(2)
        System.arraycopy(this, index * 2, itemArray, 0, 2)
        // Each two-byte unit is read big-endian and added as a backslash-u escape unless its hex
        // text is 0 or 00. A trailing odd byte is ignored.
        if (toHexString(itemArray.toIntBig()) != "0" && toHexString(itemArray.toIntBig()) != "00") { // 跳过0或不可见字符
            sb.append("\\u" + toHexString(itemArray.toIntBig()))
        }
    }
    return sb.toString().unicodeDecode()
}

/**
 * unicode 小端解析
 */
fun ByteArray.unicodeDecodeSmall(): String {
    val sb = StringBuffer()
    for (index in 0 until size / 2) {
        val itemArray = ByteArray(2)
        System.arraycopy(this, index * 2, itemArray, 0, 2)
        // Same as unicodeDecodeBig, except that each unit is read with its first byte as the low
        // one.
        if (toHexString(itemArray.toIntSmall()) != "0" && toHexString(itemArray.toIntSmall()) != "00") { // 跳过0或不可见字符
            sb.append("\\u" + toHexString(itemArray.toIntSmall()))
        }
    }
    return sb.toString().unicodeDecode()
}

/**
 * 字节数组转为指定长度的字节数组
 */
fun ByteArray.toBytesLength(maxLength: Int = 0): ByteArray {
    var newArray = this
    if (maxLength > 0) {
        // Growing right-aligns the data with zero bytes in front, so [1, 2] to 4 gives [0, 0, 1,
        // 2]. Shrinking keeps the leading bytes, so [1, 2, 3] to 2 gives [1, 2]. A maxLength of 0
        // or less returns the same array.
        newArray = if (maxLength > this.size) {
            val subArray = ByteArray(maxLength)
            System.arraycopy(this, 0, subArray, maxLength - this.size, this.size)
            subArray
        } else {
            val subArray = ByteArray(maxLength)
            System.arraycopy(this, 0, subArray, 0, maxLength)
            subArray
        }
    }
    return newArray
}
