/*
 * Gives each data-binding variable name used by this module's layouts a fixed integer id; 0, named
 * _all, stands for every property.
 */
package com.norsanor.commonmodule;

public class BR {
  public static final int _all = 0;

  public static final int FeedbackClickListener = 1;

  public static final int OnBecomeVipClick = 2;

  public static final int OnPayClick = 3;

  public static final int emojiDetailBean = 4;

  public static final int onCloseListener = 5;

  public static final int payBean = 6;

  public static final int vipPriceBean = 7;
}
