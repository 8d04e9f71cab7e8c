package com.dorbeza.nongbabi.app;

/**
 * App-wide values: the server address, the session of the logged-in user and the last location.
 * END_POINT comes from the system property nongbabi.endpoint (default: a server on this machine).
 */
public class AppConfig {
    public static final String END_POINT = System.getProperty("nongbabi.endpoint", "http://127.0.0.1:8360/");

    // Used when a post is published without a picked place; empty, so a place must be picked.
    public static final String DEFAULT_LATITUDE = "";
    public static final String DEFAULT_LONGITUDE = "";
    public static final String DEFAULT_ADDRESS = "";
    public static final String DEFAULT_PROVINCE = "";
    public static final String DEFAULT_CITY = "";
    public static final String DEFAULT_AREA = "";

    public static String token = "";
    public static String rongToken = "";
    public static String rongUserId = "";
    public static String name = "";
    public static String icon = "";
    public static String inviteCode = "";
    public static int loginState;
    public static int loginStatus;
    public static int loginFlag;
    public static int reconnectFlag;
    public static int category;
    public static String balance = "";
    public static String refund = "";
    public static int refreshFlag;
    public static String channel = "";
    public static String nickName = "";
    public static String signature = "";
    public static String avatar = "";
    public static boolean userInfoChanged;

    public static String latitude = "0";
    public static String longitude = "0";
    public static String currentLatitude = "0";
    public static String currentLongitude = "0";
    public static String cityName = "";
    public static String city = "";
    public static String province = "";
    public static String district = "";
    public static String aoiName = "";
}
