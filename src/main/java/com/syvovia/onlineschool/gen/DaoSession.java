/*
 * Creates one DAO for each of the four entity types from a shared map of configurations. For each
 * type the constructor clones the configuration, sets up its identity scope, builds the DAO and
 * registers it under its entity class with the base session, in that order. The DAOs hold a
 * reference back to this session. clear() empties the identity scopes of all four cloned
 * configurations.
 */
package com.syvovia.onlineschool.gen;

import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean1;
import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean2;
import com.syvovia.onlineschool.GreenDaoMode.FourLiveCatalogListBean;
import com.syvovia.onlineschool.jwmodel.my.OfflineCourseBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Each of these configurations is a clone that belongs to this session alone, so the identity
     * scopes they carry are the ones clear() empties.
     */
    private final DaoConfig catalogListBean1DaoConfig;
    private final DaoConfig catalogListBean2DaoConfig;
    private final DaoConfig fourLiveCatalogListBeanDaoConfig;
    private final DaoConfig offlineCourseBeanDaoConfig;

    private final CatalogListBean1Dao catalogListBean1Dao;
    private final CatalogListBean2Dao catalogListBean2Dao;
    private final FourLiveCatalogListBeanDao fourLiveCatalogListBeanDao;
    private final OfflineCourseBeanDao offlineCourseBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone keeps the identity scope set up next from being shared with other sessions
        // built from the same map; if the map has no entry for this DAO class, get returns null
        // and the clone call throws a NullPointerException.
        catalogListBean1DaoConfig = daoConfigMap.get(CatalogListBean1Dao.class).clone();
        catalogListBean1DaoConfig.initIdentityScope(type);

        catalogListBean2DaoConfig = daoConfigMap.get(CatalogListBean2Dao.class).clone();
        catalogListBean2DaoConfig.initIdentityScope(type);

        fourLiveCatalogListBeanDaoConfig = daoConfigMap.get(FourLiveCatalogListBeanDao.class).clone();
        fourLiveCatalogListBeanDaoConfig.initIdentityScope(type);

        offlineCourseBeanDaoConfig = daoConfigMap.get(OfflineCourseBeanDao.class).clone();
        offlineCourseBeanDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every configuration has its identity scope, and each
        // receives this session so it can reach the session that owns it.
        catalogListBean1Dao = new CatalogListBean1Dao(catalogListBean1DaoConfig, this);
        catalogListBean2Dao = new CatalogListBean2Dao(catalogListBean2DaoConfig, this);
        fourLiveCatalogListBeanDao = new FourLiveCatalogListBeanDao(fourLiveCatalogListBeanDaoConfig, this);
        offlineCourseBeanDao = new OfflineCourseBeanDao(offlineCourseBeanDaoConfig, this);

        // Registration ties each entity class to its DAO, so the base session's generic methods
        // that take an entity can find the right DAO.
        registerDao(CatalogListBean1.class, catalogListBean1Dao);
        registerDao(CatalogListBean2.class, catalogListBean2Dao);
        registerDao(FourLiveCatalogListBean.class, fourLiveCatalogListBeanDao);
        registerDao(OfflineCourseBean.class, offlineCourseBeanDao);
    }
    
    /**
     * Only the cached entities in the four identity scopes are dropped; rows in the database are
     * not touched, and later reads build fresh objects.
     */
    public void clear() {
        catalogListBean1DaoConfig.clearIdentityScope();
        catalogListBean2DaoConfig.clearIdentityScope();
        fourLiveCatalogListBeanDaoConfig.clearIdentityScope();
        offlineCourseBeanDaoConfig.clearIdentityScope();
    }

    public CatalogListBean1Dao getCatalogListBean1Dao() {
        return catalogListBean1Dao;
    }

    public CatalogListBean2Dao getCatalogListBean2Dao() {
        return catalogListBean2Dao;
    }

    public FourLiveCatalogListBeanDao getFourLiveCatalogListBeanDao() {
        return fourLiveCatalogListBeanDao;
    }

    public OfflineCourseBeanDao getOfflineCourseBeanDao() {
        return offlineCourseBeanDao;
    }

}
