/*
 * Joins the byte arrays into one array in iteration order, after summing their sizes first; an
 * empty collection, or one whose arrays are all empty, gives an empty array.
 */
package com.elletor.common.ext

fun Collection<ByteArray>.appendToBytes(): ByteArray {
    var len = 0
    forEach {
        len += it.size
    }
    if (len <= 0) {
        return ByteArray(0)
    } else {
        var index = 0
        val newByte = ByteArray(len)
        forEach {
            System.arraycopy(it, 0, newByte, index, it.size)
            index += it.size
        }
        return newByte
    }
}
