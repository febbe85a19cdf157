/*
 * Plain persisted record with no behaviour of its own. greenDAO builds instances through the empty
 * constructor and fills and reads them through the getters and setters. Serializable lets a whole
 * record be passed as one value, for example in a Bundle.
 */
package com.telnevan.gaojijiao.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * 学校 (a school or major of major.json): its server url, logo and login hints. used marks the
 * school picked last. Table SCHOOL_INFO, see green.SchoolInfoDao.
 */
@Entity
public class SchoolInfo implements Serializable {

    /**
     * Pinned so that serialized records keep one stream version instead of one computed from the
     * class shape, which would change whenever members change.
     */
    private static final long serialVersionUID = 1L;

    @Id
    private Long id;
    private String cname;
    private String ename;
    private String url;
    private String img;
    private String accountInfo;
    private String pwdInfo;
    /**
     * Primitive, so a new record starts out false until setUsed is called.
     */
    private boolean used;

    public SchoolInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCname() {
        return this.cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getEname() {
        return this.ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImg() {
        return this.img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAccountInfo() {
        return this.accountInfo;
    }

    public void setAccountInfo(String accountInfo) {
        this.accountInfo = accountInfo;
    }

    public String getPwdInfo() {
        return this.pwdInfo;
    }

    public void setPwdInfo(String pwdInfo) {
        this.pwdInfo = pwdInfo;
    }

    public boolean getUsed() {
        return this.used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }
}
