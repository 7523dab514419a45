/*
 * Fixed integer ids for the bindable names videoItem and viewModel, with _all at zero.
 */
package com.elletor.common;

public class BR {
  public static final int _all = 0;
  
  public static final int videoItem = 1;
  
  public static final int viewModel = 2;
}
