/*
 * Wraps the given SchoolInfoDao to store school records, find the one flagged as used, and move
 * that flag between records.
 */
package com.telnevan.gaojijiao.model;

import com.telnevan.gaojijiao.base.BaseModel;
import com.telnevan.gaojijiao.dao.SchoolInfo;
import com.telnevan.gaojijiao.green.SchoolInfoDao;

import java.util.List;

public class SchoolInfoModel extends BaseModel {

    private SchoolInfoDao mSchoolInfoDao;

    public SchoolInfoModel(SchoolInfoDao schoolInfoDao) {
        mSchoolInfoDao = schoolInfoDao;
    }

    /**
     * 加载本地所有
     */
    public List<SchoolInfo> loadAll() {
        return mSchoolInfoDao.loadAll();
    }

    public SchoolInfo loadUsedSchoolInfo() {
        List<SchoolInfo> list = mSchoolInfoDao.queryBuilder().where
                (SchoolInfoDao.Properties.Used.eq(true)).list();
        // If several rows are flagged as used, the first is returned; if none are, the result is
        // null.
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public void addSchoolInfo(SchoolInfo schoolInfo) {
        // The table is cleared first, so in this sequence the query below finds nothing, the
        // record is inserted, and the table ends up holding only the given school.
        removeAllSchoolInfo();
        List<SchoolInfo> list = mSchoolInfoDao
                .queryBuilder()
                .where(SchoolInfoDao.Properties.Cname.eq(schoolInfo.getCname()),
                        SchoolInfoDao.Properties.Ename.eq(schoolInfo.getEname())).list();
        if (list.isEmpty()) {
            mSchoolInfoDao.insert(schoolInfo);
        } else if (list.size() > 1) {
            int count = list.size();
            for (int i = 1; i < count; i++) {
                mSchoolInfoDao.delete(list.get(i));
            }
            schoolInfo.setId(list.get(0).getId());
            mSchoolInfoDao.update(schoolInfo);
        } else {
            schoolInfo.setId(list.get(0).getId());
            mSchoolInfoDao.update(schoolInfo);
        }
    }

    public void upSchoolInfoUsedState(SchoolInfo schoolInfo) {
        List<SchoolInfo> list = mSchoolInfoDao.loadAll();
        for (SchoolInfo info : list) {
            // A row is marked used only when both names match; every other row is cleared, and
            // each row is written back one at a time.
            if (info.getEname().equals(schoolInfo.getEname()) && info.getCname().equals
                    (schoolInfo.getCname())) {
                info.setUsed(true);
            } else {
                info.setUsed(false);
            }
            mSchoolInfoDao.update(info);
        }
    }

    public void removeAllSchoolInfo() {
        mSchoolInfoDao.deleteAll();
    }
}
