package com.telnevan.gaojijiao.bean.qa;

import com.telnevan.gaojijiao.base.BaseBean;

import java.util.List;

/**
 * Who voted for one option; label is the option's text, set by the client.
 */
public class VoteUserInfo extends BaseBean {
    public String label;
    public List<String> users;
}
