/*
 * Unpacks a zip archive into a folder, streaming each entry through one reused 8 KB buffer. An
 * entry whose resolved path falls outside that folder stops the whole extraction with an
 * IOException.
 */
package com.elletor.common.utils.game;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils {

    /**
     * Unpacks the zip file into outPath, keeping the folders of its entries.
     */
    public static void UnZipFolder(String zipPath, String outPath) throws Exception {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath))) {
            byte[] buffer = new byte[8192];
            // The canonical form resolves ".." and links, so the prefix test below compares real
            // paths.
            String dest = new File(outPath).getCanonicalPath();
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File file = new File(outPath, entry.getName());
                String target = file.getCanonicalPath();
                // An entry named "../a.txt" resolves beside outPath rather than under it, so it
                // throws, and files already written stay on disk.
                if (!target.equals(dest) && !target.startsWith(dest + File.separator)) {
                    throw new IOException("Zip entry outside of target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // An archive may list a file before its folder's entry, or with no folder entry at
                // all.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    int len;
                    // read returns -1 at the end of the current entry, not at the end of the
                    // archive.
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
            }
        }
    }
}
