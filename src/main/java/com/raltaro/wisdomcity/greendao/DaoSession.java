/*
 * Builds one DAO of each kind over a single database handle. Each DAO gets its own copy of the
 * master's table configuration, so the chosen identity scope belongs to this session alone. The
 * DAOs are registered by entity class so that the base session's generic insert and load calls can
 * find them.
 */
package com.raltaro.wisdomcity.greendao;

import com.raltaro.wisdomcity.entity.menu.MenuEntity;
import com.raltaro.wisdomcity.entity.user.LoginUserBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/** The DAOs of one database connection (greenDAO session). */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig loginUserBeanDaoConfig;
    private final DaoConfig menuEntityDaoConfig;

    private final LoginUserBeanDao loginUserBeanDao;
    private final MenuEntityDao menuEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // clone leaves the shared map untouched, and initIdentityScope on the copy gives this
        // session its own entity cache; get returns null, which fails here, if DaoMaster did not
        // register the DAO class.
        loginUserBeanDaoConfig = daoConfigMap.get(LoginUserBeanDao.class).clone();
        loginUserBeanDaoConfig.initIdentityScope(type);

        menuEntityDaoConfig = daoConfigMap.get(MenuEntityDao.class).clone();
        menuEntityDaoConfig.initIdentityScope(type);

        loginUserBeanDao = new LoginUserBeanDao(loginUserBeanDaoConfig, this);
        menuEntityDao = new MenuEntityDao(menuEntityDaoConfig, this);

        registerDao(LoginUserBean.class, loginUserBeanDao);
        registerDao(MenuEntity.class, menuEntityDao);
    }

    public MenuEntityDao getMenuEntityDao() {
        return menuEntityDao;
    }
}
