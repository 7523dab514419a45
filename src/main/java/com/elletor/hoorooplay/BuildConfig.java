package com.elletor.hoorooplay;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.elletor.hoorooplay";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "huawei";
  public static final int VERSION_CODE = 125;
  public static final String VERSION_NAME = "4.1.0";
  public static final String CHANNEL = "huawei";
  public static final String PRIVACY_POLICY = "https://app.example/doc/hooroo_zh/Privacy_Policy.html";
  public static final String VIP_AGREEMENT = "https://app.example/doc/hooroo_zh/Service_Agreement.html";
  public static final String ONLINE_EVENT_SERVICE_AGREEMENT = "https://app.example/doc/hooroo/Online_Event_Service_Agreement.html";
  public static final boolean showHealth = false;
  public static final String USER_SERVICES_AGREEMENT = "https://app.example/doc/dance/User_Agreement.html";
  public static final String baseDebugShareUrl = "http://www.app.example/appshare/test/";
  public static final String baseDebugUrl = "https://servertest.app.example/";
  public static final String baseShareUrl = "http://www.app.example/appshare/";
  public static final String baseUrl = "https://serverpro.app.example/";
}
