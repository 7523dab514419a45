package com.elletor.common.utils

import com.blankj.utilcode.util.FileIOUtils

object WriteFileUtils {
    /**
     * Writes text to the file at path, creating its folders and replacing what was there.
     */
    fun realWriteTextByPath(text: String, path: String) {
        // FileIOUtils takes the path first and the text second, the reverse of this method.
        FileIOUtils.writeFileFromString(path, text)
    }
}
