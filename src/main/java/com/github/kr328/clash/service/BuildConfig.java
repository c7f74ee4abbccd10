package com.github.kr328.clash.service;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final String CONTROL_URL_FIRST = "";
    public static final String CONTROL_URL_SECOND = "";
    public static final String CONTROL_URL_THIRD = "";
    public static final boolean DEBUG = false;
    public static final boolean DEBUG_CONST = false;
    public static final String FLAVOR = "";
    public static final String LIBRARY_PACKAGE_NAME = "com.github.kr328.clash.service";
    public static final boolean PREMIUM = false;
}
