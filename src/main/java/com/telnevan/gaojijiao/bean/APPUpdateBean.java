package com.telnevan.gaojijiao.bean;

import java.util.List;

/**
 * 版本更新信息, the whole zkks.json update file.
 */
public class APPUpdateBean {
	/**
	 * Version code; newer than the installed one means an update exists.
	 */
	public int version;
	public String versionLabel;
	public List<String> features;
	/**
	 * A forced update cannot be declined.
	 */
	public boolean force;
	public String updateUrl;
}
