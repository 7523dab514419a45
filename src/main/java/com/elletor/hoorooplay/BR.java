/*
 * Numeric binding-variable ids that the mapper's lookup turns back into names.
 */
package com.elletor.hoorooplay;

public class BR {
  public static final int _all = 0;

  public static final int videoItem = 1;

  public static final int viewModel = 2;
}
