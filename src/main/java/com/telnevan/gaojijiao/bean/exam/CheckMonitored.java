/*
 * Wraps a monitoring check result in a nested data object that holds a monitored status and a
 * submit status, both as strings.
 */
package com.telnevan.gaojijiao.bean.exam;

import com.telnevan.gaojijiao.base.BaseBean;

/**
 * 监控检测
 *
 */
public class CheckMonitored extends BaseBean {
	
	public MonitoredData data;
	
	public static class MonitoredData {
		public String monitoredStatus;
		public String submitStatus;
	}
}
