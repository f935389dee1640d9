/*
 * Builds the one BindBeanDao for a session from a cloned config with the requested identity-scope
 * type, and registers it for BindBean. clear() empties that scope's cached entities.
 */
package com.brabevel.yydoubleclick.Bean.SQL;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session holding the DAO for BindBean.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig bindBeanDaoConfig;

    private final BindBeanDao bindBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning gives this session its own identity scope. daoConfigMap must contain an entry
        // for BindBeanDao.class.
        bindBeanDaoConfig = daoConfigMap.get(BindBeanDao.class).clone();
        bindBeanDaoConfig.initIdentityScope(type);

        bindBeanDao = new BindBeanDao(bindBeanDaoConfig, this);

        registerDao(BindBean.class, bindBeanDao);
    }

    public void clear() {
        bindBeanDaoConfig.clearIdentityScope();
    }

    public BindBeanDao getBindBeanDao() {
        return bindBeanDao;
    }

}
