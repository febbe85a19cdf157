/*
 * Carries an isEnd string, with the same type nested under data.
 */
package com.telnevan.kotlin.rtc;

import com.telnevan.gaojijiao.base.BaseBean;

public class SideEndBean extends BaseBean {

  public String isEnd;
  public SideEndBean data;
}
