package com.alnolor.j_libs;

import android.content.Context;

public class AppConfig {

    private static AppConfig instance;
    private static Context context;

    public boolean debugMode;
    public int appType;

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /** 服务器地址（host:port）的系统属性名，HTTP 接口和推送连接都按它连接 */
    public static final String SERVER_PROPERTY = "alnolor.server";
    /** 未设置时的服务器地址 */
    public static final String DEFAULT_SERVER = "203.0.113.10:8080";

    /** 读取服务器地址设置，未设置时为 null */
    private static String serverSetting() {
        String server = System.getProperty(SERVER_PROPERTY);
        return server == null || server.trim().length() == 0 ? null : server.trim();
    }

    /** 服务器地址 host:port */
    public static String getServer() {
        String server = serverSetting();
        return server != null ? server : DEFAULT_SERVER;
    }

    /** HTTP 接口根地址 */
    public static String getBaseUrl() {
        return "http://" + getServer();
    }

    /** 相对路径拼上接口根地址，完整地址原样返回 */
    public static String getUrl(String path) {
        if (path == null || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return getBaseUrl() + path;
    }

    /** 推送连接主机：设置了服务器地址时用它，否则用调用方的固定地址 */
    public static String getPushHost(String fallbackHost) {
        String server = serverSetting();
        return server == null ? fallbackHost : server.substring(0, server.lastIndexOf(':'));
    }

    /** 推送连接端口：设置了服务器地址时为接口端口的下一个，否则用调用方的固定端口 */
    public static int getPushPort(int fallbackPort) {
        String server = serverSetting();
        return server == null ? fallbackPort : Integer.parseInt(server.substring(server.lastIndexOf(':') + 1)) + 1;
    }
}
