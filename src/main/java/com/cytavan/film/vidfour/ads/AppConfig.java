/*
 * Process-wide ad and session settings kept in static fields, read and written directly with no
 * synchronization. AdActivity and AdFragment read adsDisabled and adType to decide whether an ad
 * is shown and which kind. The remaining values are plain getter and setter pairs that store
 * whatever they are given.
 */
package com.cytavan.film.vidfour.ads;

/**
 * 广告配置
 */
public class AppConfig {

    public static String appKey = "YOUR_APP_KEY";

    /**
     * The channel stays "1" until setChannel replaces it.
     */
    private static String channel = "1";

    private static String userId = "";

    private static String userToken = "";

    private static String deviceId = "";

    private static String sessionId = "";


    /**
     * 获取渠道号
     *
     * @return 渠道号
     */
    public static String getChannel() {
        return channel;
    }

    /**
     * 获取会话id
     *
     * @return 会话id
     */
    public static String getSessionId() {
        return sessionId;
    }

    /**
     * 获取设备id
     *
     * @return 设备id
     */
    public static String getDeviceId() {
        return deviceId;
    }

    /**
     * 获取用户id;
     */
    public static String getUserId() {
        return userId;
    }

    /**
     * 获取用户token
     */
    public static String getUserToken() {
        return userToken;
    }

    /**
     * 设置渠道号
     *
     * @param channel 渠道号
     */
    public static void setChannel(String channel) {
        // Setters do no checking: a null is stored as given, and the matching getter then returns
        // null.
        AppConfig.channel = channel;
    }

    /**
     * 设置会话id
     *
     * @param sessionId 会话id
     */
    public static void setSessionId(String sessionId) {
        AppConfig.sessionId = sessionId;
    }

    public static void setPlaceholder(String placeholder) {
    }

    /**
     * 设置设备id
     *
     * @param deviceId 设备id
     */
    public static void setDeviceId(String deviceId) {
        AppConfig.deviceId = deviceId;
    }

    /**
     * 设置用户id
     *
     * @param userId 用户id
     */
    public static void setUserId(String userId) {
        AppConfig.userId = userId;
    }

    /**
     * 设置用户token
     *
     * @param userToken 用户token
     */
    public static void setUserToken(String userToken) {
        AppConfig.userToken = userToken;
    }

    /**
     * 是否禁用广告
     */
    public static boolean adsDisabled = false;

    /**
     * 广告类型
     */
    public static int adType = 0;

    public static int cacheSize = 8;

    public static int clickCount = 0;

    public static int timeoutSeconds = 6;

    public static int loadCount = 0;

    public static boolean featureEnabled = true;


}
