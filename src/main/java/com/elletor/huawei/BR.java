package com.elletor.huawei;

/**
 * Data binding variable ids.
 */
public class BR {
  /**
   * Id 0 is reserved so a change listener can be told that every variable changed.
   */
  public static final int _all = 0;

  public static final int videoItem = 1;

  public static final int viewModel = 2;
}
