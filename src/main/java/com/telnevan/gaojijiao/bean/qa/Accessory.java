package com.telnevan.gaojijiao.bean.qa;

import com.telnevan.gaojijiao.base.BaseBean;

/**
 * An uploaded attachment: the server's temporary name and the local file name.
 */
public class Accessory extends BaseBean {
    public String tmpFileName;
    public String fileName;
}
