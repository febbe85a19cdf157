/*
 * Gives one session its own pair of DAOs built from the master's shared configs. Each config is
 * cloned before initIdentityScope, so this session's identity cache belongs to it alone and the
 * master's map is left unchanged. Each DAO is then created with this session and registered under
 * its entity class.
 */
package com.telnevan.gaojijiao.green;

import com.telnevan.gaojijiao.dao.SchoolInfo;
import com.telnevan.kotlin.home.model.ChoiceClassInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per entity, each with its own identity scope (generated shape).
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig schoolInfoDaoConfig;
    private final DaoConfig choiceClassInfoDaoConfig;

    private final SchoolInfoDao schoolInfoDao;
    private final ChoiceClassInfoDao choiceClassInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // daoConfigMap must contain an entry for each DAO class. A missing entry makes get return
        // null, and clone then throws NullPointerException.
        schoolInfoDaoConfig = daoConfigMap.get(SchoolInfoDao.class).clone();
        schoolInfoDaoConfig.initIdentityScope(type);

        choiceClassInfoDaoConfig = daoConfigMap.get(ChoiceClassInfoDao.class).clone();
        choiceClassInfoDaoConfig.initIdentityScope(type);

        // The configs get their identity scopes before the DAOs are built, because a greenDAO DAO
        // takes its identity scope from its config when it is constructed.
        schoolInfoDao = new SchoolInfoDao(schoolInfoDaoConfig, this);
        choiceClassInfoDao = new ChoiceClassInfoDao(choiceClassInfoDaoConfig, this);

        registerDao(SchoolInfo.class, schoolInfoDao);
        registerDao(ChoiceClassInfo.class, choiceClassInfoDao);
    }

    public SchoolInfoDao getSchoolInfoDao() {
        return schoolInfoDao;
    }

    public ChoiceClassInfoDao getChoiceClassInfoDao() {
        return choiceClassInfoDao;
    }
}
