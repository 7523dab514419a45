package com.elletor.common.server;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import fi.iki.elonen.NanoHTTPD;

/**
 * H5游戏本地服务：只监听 127.0.0.1 的一个空闲端口，把 WEB_ROOT（解压后的游戏包目录）下的文件按扩展名的类型发给 WebView
 */
public class H5GameServer extends NanoHTTPD {
    /**
     * 游戏包解压目录，打开游戏时设置，关闭时清空
     */
    public static String WEB_ROOT = "";

    public H5GameServer(Context context) throws IOException {
        super("127.0.0.1", 0);
        start();
    }

    @Override
    public Response serve(IHTTPSession session) {
        File root = new File(WEB_ROOT);
        File file = new File(root, session.getUri());
        try {
            // Canonical paths resolve ".." segments and links, so a URI that leads outside the
            // root gets 404. A directory also gets 404.
            if (!file.isFile() || !file.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator)) {
                return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found");
            }
            // NanoHTTPD takes over the stream, with the file length as the body size.
            return newFixedLengthResponse(Response.Status.OK, getMimeTypeForFile(file.getName()), new FileInputStream(file), file.length());
        } catch (IOException e) {
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, e.getMessage());
        }
    }
}
