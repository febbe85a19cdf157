/*
 * Integer ids for data-binding variables: setVariable compares against them, and _all (0) marks a
 * whole-object change notice.
 */
package com.telnevan;

public class BR {
  public static final int _all = 0;

  public static final int forgetViewModel = 1;

  public static final int homeViewModel = 2;

  public static final int loginViewModel = 3;

  public static final int myChoiceClassDetailModel = 4;

  public static final int studyViewModel = 5;

  public static final int userInfo = 6;

  public static final int userViewModel = 7;
}
