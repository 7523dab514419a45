package com.elletor.common.utils;

import java.io.File;

/**
 * File checks for the downloaded H5 game packages.
 */
public class FileUtils {

    public static boolean isFolderExist(String path) {
        // A plain file at that path gives false.
        return com.blankj.utilcode.util.FileUtils.isDir(path);
    }

    /**
     * Deletes the file, or the folder with everything in it; true also when it was not there.
     */
    public static boolean delete(File file) {
        return com.blankj.utilcode.util.FileUtils.delete(file);
    }
}
