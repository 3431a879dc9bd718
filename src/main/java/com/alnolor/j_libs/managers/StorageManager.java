package com.alnolor.j_libs.managers;

import android.content.Context;

import com.alnolor.j_libs.AppConfig;
import com.alnolor.j_libs.cache.FileCache;
import com.alnolor.j_libs.file.FileHelper;

import java.io.File;

/**
 * 本地存储：目录配置、文件缓存和文件工具。目录都在应用的外部文件目录下（不可用时在内部文件目录下）。
 */
public class StorageManager {

    private static StorageManager instance;

    private final PathConfig pathConfig;
    private final FileCache fileCache;
    private final FileHelper fileHelper;

    private StorageManager(Context context) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        pathConfig = new PathConfig(root);
        fileCache = new FileCache(pathConfig);
        fileHelper = new FileHelper(pathConfig);
    }

    public static synchronized void init(Context context) {
        instance = new StorageManager(context.getApplicationContext());
    }

    public static synchronized StorageManager getInstance() {
        if (instance == null) {
            instance = new StorageManager(AppConfig.getContext());
        }
        return instance;
    }

    public PathConfig getPathConfig() {
        return pathConfig;
    }

    public PathConfig getPaths() {
        return pathConfig;
    }

    public PathConfig getConfig() {
        return pathConfig;
    }

    public FileCache getFileCache() {
        return fileCache;
    }

    public FileCache getCache() {
        return fileCache;
    }

    public FileHelper getFileHelper() {
        return fileHelper;
    }

    /**
     * 各目录的路径，都以"/"结尾，取用时目录不存在就创建
     */
    public static class PathConfig {
        private final File root;

        PathConfig(File root) {
            this.root = root;
        }

        public String getDir(String name) {
            File dir = new File(root, name);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return dir.getAbsolutePath() + File.separator;
        }

        // 缓存目录，清除缓存时清空
        public String getCacheDir() {
            return getDir("cache");
        }

        // 保存的图片
        public String getImageDir() {
            return getDir("image");
        }

        // 下载的安装包
        public String getDownloadPath() {
            return getDir("download");
        }

        // 其他文件（录音等）
        public String getFileDir() {
            return getDir("file");
        }
    }
}
