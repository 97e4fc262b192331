package com.torvelia.yibo.utils;

import com.torvelia.yibo.entity.CourseInfo;
import com.torvelia.yibo.entity.LoginInfo;
import com.torvelia.yibo.entity.MyCertificateInfo;

import java.util.List;

/**
 * Holds shared config and mutable session state. The static fields last only as long as the
 * process.
 */
public class GlobalConsts {

    public static final String OSS_BUCKET = "example-doc";
    public static final String OSS_BUCKET1 = "example-cdn";

    //Alibaba OSS
    public static final String OSS_DIR = "yibubu/pic/";
    public static final String OSS_ENDPOINT = "https://oss-cn-hangzhou.aliyuncs.com";

    public static final String H5_URL = "https://pub.app-server.example/yibubu/fx.html?";
    public static final String H5_URL_TEST = "http://203.0.113.10:84/fxdev.html?";

    public final static String APP_ID = "YOUR_WECHAT_APP_ID";

    //服务器外网地址
    public static final String MAIN_URL = "https://api.app-server.example/Shinnippori/";
    public static final String DOWNLOAD_DIR = "/icon_download/"; //微信头像地址
    public static final String MAIN_URL_TEST = "http://apidev.app-server.example/Shinnippori/";

    /**
     * Empty until login sets it.
     */
    public static String token = "";
    public static LoginInfo loginInfo;
    public static List<CourseInfo> myCourseInfoList;
    public static List<MyCertificateInfo> myCertificateInfoList;
    public static final String storeId = "YOUR_STORE_ID";

    /**
     * An address the code names, unless the system property "yibo." + name points it elsewhere, as
     * runs and tests do at a server on this machine.
     */
    public static String setting(String name, String defaultValue) {
        return System.getProperty("yibo." + name, defaultValue);
    }

}
