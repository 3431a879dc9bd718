package com.alnolor.j_libs.cache;

import com.alnolor.j_libs.managers.StorageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * 缓存目录下的文本文件
 */
public class FileCache {

    private final StorageManager.PathConfig config;

    public FileCache(StorageManager.PathConfig config) {
        this.config = config;
    }

    /**
     * 把内容写入缓存目录下名为name的文件（覆盖），内容为null时不写并返回false
     */
    public boolean writeFile(String content, String name) throws IOException {
        if (content == null) {
            return false;
        }
        Writer writer = new OutputStreamWriter(new FileOutputStream(getFilePath(name)), "UTF-8");
        try {
            writer.write(content);
        } finally {
            writer.close();
        }
        return true;
    }

    public String getFilePath(String name) {
        return config.getCacheDir() + name;
    }

    /**
     * 清空缓存目录
     */
    public void clearCache() {
        delete(new File(config.getCacheDir()), false);
    }

    private static void delete(File file, boolean self) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, true);
            }
        }
        if (self) {
            file.delete();
        }
    }
}
