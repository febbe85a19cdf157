package com.telnevan.gaojijiao.bean.qa;

import com.telnevan.gaojijiao.base.BaseBean;

/**
 * A reply to an answer (column format); replyAccountAlias names the person replied to, if any.
 */
public class Reply extends BaseBean {
    public String creatorId;
    public String creatorAlias;
    public String replyAccountAlias;
    public String content;
    public String createTime;
}
