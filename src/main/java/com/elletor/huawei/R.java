package com.elletor.huawei;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int bt_connect_ok = 2131230853;

    public static int ic_closed_dia = 2131231017;

    public static int ic_connect_status_faile = 2131231020;

    public static int ic_connect_status_ok = 2131231021;

    public static int ic_wechat_login = 2131231050;

    private drawable() {
    }
  }

  public static final class id {
    public static int btRequest = 2131361964;

    public static int btToast = 2131361965;

    public static int clipRootView = 2131362015;

    public static int ivClose = 2131362286;

    public static int ivConnectStatus = 2131362288;

    public static int tvConnectStatus = 2131362849;

    public static int tvDesc = 2131362852;

    public static int tvOk = 2131362879;

    private id() {
    }
  }

  public static final class layout {
    public static int ac_hw_pay = 2131558453;

    public static int ac_test_health_kit = 2131558465;

    public static int dia_dance_connect = 2131558509;

    public static int dia_dance_main_connect = 2131558510;

    private layout() {
    }
  }
}
