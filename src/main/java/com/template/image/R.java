package com.template.image;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int civ_border_color = 2130968814;

    public static int civ_border_overlay = 2130968815;

    public static int civ_border_width = 2130968817;

    public static int civ_circle_background_color = 2130968818;

    public static int cpv_innerBackgroundColor = 2130968910;

    public static int cpv_innerPadding = 2130968911;

    public static int cpv_innerProgressColor = 2130968912;

    public static int cpv_outerColor = 2130968913;

    public static int cpv_outerSize = 2130968914;

    public static int cpv_progressNormalColor = 2130968915;

    public static int cpv_progressNormalSize = 2130968916;

    public static int cpv_progressReachColor = 2130968917;

    public static int cpv_progressReachSize = 2130968918;

    public static int cpv_progressStartArc = 2130968919;

    public static int cpv_progressStyle = 2130968920;

    public static int cpv_progressTextColor = 2130968921;

    public static int cpv_progressTextOffset = 2130968922;

    public static int cpv_progressTextPrefix = 2130968923;

    public static int cpv_progressTextSize = 2130968924;

    public static int cpv_progressTextSkewX = 2130968925;

    public static int cpv_progressTextSuffix = 2130968926;

    public static int cpv_progressTextVisible = 2130968927;

    public static int cpv_radius = 2130968928;

    public static int cpv_reachCapRound = 2130968929;

    private attr() {
    }
  }

  public static final class id {
    public static int FillInner = 2131361805;

    public static int FillInnerArc = 2131361806;

    public static int Normal = 2131361820;

    private id() {
    }
  }

  public static final class styleable {
    public static int[] CircleImageView = { 2130968814, 2130968815, 2130968816, 2130968817, 2130968818, 2130968819 };

    public static int CircleImageView_civ_border_color = 0;

    public static int CircleImageView_civ_border_overlay = 1;

    public static int CircleImageView_civ_border_padding = 2;

    public static int CircleImageView_civ_border_width = 3;

    public static int CircleImageView_civ_circle_background_color = 4;

    public static int CircleImageView_civ_fill_color = 5;

    public static int[] CircleProgressView = { 2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929 };

    public static int CircleProgressView_cpv_innerBackgroundColor = 0;

    public static int CircleProgressView_cpv_innerPadding = 1;

    public static int CircleProgressView_cpv_innerProgressColor = 2;

    public static int CircleProgressView_cpv_outerColor = 3;

    public static int CircleProgressView_cpv_outerSize = 4;

    public static int CircleProgressView_cpv_progressNormalColor = 5;

    public static int CircleProgressView_cpv_progressNormalSize = 6;

    public static int CircleProgressView_cpv_progressReachColor = 7;

    public static int CircleProgressView_cpv_progressReachSize = 8;

    public static int CircleProgressView_cpv_progressStartArc = 9;

    public static int CircleProgressView_cpv_progressStyle = 10;

    public static int CircleProgressView_cpv_progressTextColor = 11;

    public static int CircleProgressView_cpv_progressTextOffset = 12;

    public static int CircleProgressView_cpv_progressTextPrefix = 13;

    public static int CircleProgressView_cpv_progressTextSize = 14;

    public static int CircleProgressView_cpv_progressTextSkewX = 15;

    public static int CircleProgressView_cpv_progressTextSuffix = 16;

    public static int CircleProgressView_cpv_progressTextVisible = 17;

    public static int CircleProgressView_cpv_radius = 18;

    public static int CircleProgressView_cpv_reachCapRound = 19;

    private styleable() {
    }
  }
}
