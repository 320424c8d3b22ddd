/*
 * Maps OfflineCourseBean objects to rows of one SQLite table for greenDAO's AbstractDao, which
 * calls these methods during inserts, updates and loads. Each Property ordinal sets the column's
 * position in the table definition, its statement index (ordinal + 1) and its cursor index (offset
 * + ordinal), so all of these must move together. The key is the nullable _id column at ordinal 5.
 * An entity with no id is inserted with NULL there, and the row id SQLite assigns is written back
 * into it. Text fields may be null, while classParentType and filesNum are ints kept in NOT NULL
 * columns.
 */
package com.syvovia.onlineschool.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.syvovia.onlineschool.jwmodel.my.OfflineCourseBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "OFFLINE_COURSE_BEAN".
*/
public class OfflineCourseBeanDao extends AbstractDao<OfflineCourseBean, Long> {

    /**
     * This name must match the table name written out inside createTable and dropTable, which do
     * not read this constant.
     */
    public static final String TABLENAME = "OFFLINE_COURSE_BEAN";

    /**
     * Properties of entity OfflineCourseBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property lists the ordinal, Java type, field name, primary-key flag and column
         * name; the ordinal must match the column's position in createTable and its indexes in
         * bindValues and readEntity.
         */
        public final static Property AppHomePicUrl = new Property(0, String.class, "appHomePicUrl", false, "APP_HOME_PIC_URL");
        public final static Property Mobile = new Property(1, String.class, "mobile", false, "MOBILE");
        public final static Property ClassParentId = new Property(2, String.class, "classParentId", false, "CLASS_PARENT_ID");
        public final static Property EndTime = new Property(3, String.class, "endTime", false, "END_TIME");
        public final static Property LiveValidTime = new Property(4, String.class, "liveValidTime", false, "LIVE_VALID_TIME");
        /**
         * Id is the only primary key and has ordinal 5, so it binds at index 6 and is read from
         * cursor column offset + 5.
         */
        public final static Property Id = new Property(5, Long.class, "id", true, "_id");
        public final static Property ClassName = new Property(6, String.class, "className", false, "CLASS_NAME");
        /**
         * ClassParentType and FilesNum are primitive ints over NOT NULL INTEGER columns, so they
         * are bound and read without null checks.
         */
        public final static Property ClassParentType = new Property(7, int.class, "classParentType", false, "CLASS_PARENT_TYPE");
        public final static Property FilesNum = new Property(8, int.class, "filesNum", false, "FILES_NUM");
    }


    public OfflineCourseBeanDao(DaoConfig config) {
        super(config);
    }
    
    public OfflineCourseBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true gives CREATE TABLE IF NOT EXISTS, which keeps an existing table; false makes
        // execSQL fail if the table is already present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order matches ordinals 0 to 8. _id as INTEGER PRIMARY KEY is SQLite's row id, and
        // AUTOINCREMENT stops ids of deleted rows from being reused.
        db.execSQL("CREATE TABLE " + constraint + "\"OFFLINE_COURSE_BEAN\" (" +
                "\"APP_HOME_PIC_URL\" TEXT," + // 0: appHomePicUrl
                "\"MOBILE\" TEXT," + // 1: mobile
                "\"CLASS_PARENT_ID\" TEXT," + // 2: classParentId
                "\"END_TIME\" TEXT," + // 3: endTime
                "\"LIVE_VALID_TIME\" TEXT," + // 4: liveValidTime
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 5: id
                "\"CLASS_NAME\" TEXT," + // 6: className
                "\"CLASS_PARENT_TYPE\" INTEGER NOT NULL ," + // 7: classParentType
                "\"FILES_NUM\" INTEGER NOT NULL);"); // 8: filesNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes execSQL throw; otherwise the table and all
        // its rows are removed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OFFLINE_COURSE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OfflineCourseBean entity) {
        // Resetting every parameter to NULL first means a null field here cannot pick up a value
        // left from a previous entity on a reused statement.
        stmt.clearBindings();
 
        // A null String is not bound, so its parameter stays NULL after clearBindings and the
        // column stores NULL.
        String appHomePicUrl = entity.getAppHomePicUrl();
        if (appHomePicUrl != null) {
            stmt.bindString(1, appHomePicUrl);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(2, mobile);
        }
 
        String classParentId = entity.getClassParentId();
        if (classParentId != null) {
            stmt.bindString(3, classParentId);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(4, endTime);
        }
 
        String liveValidTime = entity.getLiveValidTime();
        if (liveValidTime != null) {
            stmt.bindString(5, liveValidTime);
        }
 
        // A null id leaves index 6 as NULL, so SQLite assigns a fresh row id; a set id, e.g. 12,
        // is written as that key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(6, id);
        }
 
        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(7, className);
        }
 
        // Both int fields are always bound, at indexes 8 and 9, because their columns reject NULL.
        stmt.bindLong(8, entity.getClassParentType());
 
        stmt.bindLong(9, entity.getFilesNum());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OfflineCourseBean entity) {
        // Repeats the DatabaseStatement bindings for Android's SQLiteStatement; both methods must
        // be edited together so they write identical rows.
        stmt.clearBindings();
 
        String appHomePicUrl = entity.getAppHomePicUrl();
        if (appHomePicUrl != null) {
            stmt.bindString(1, appHomePicUrl);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(2, mobile);
        }
 
        String classParentId = entity.getClassParentId();
        if (classParentId != null) {
            stmt.bindString(3, classParentId);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(4, endTime);
        }
 
        String liveValidTime = entity.getLiveValidTime();
        if (liveValidTime != null) {
            stmt.bindString(5, liveValidTime);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(6, id);
        }
 
        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(7, className);
        }
 
        stmt.bindLong(8, entity.getClassParentType());
 
        stmt.bindLong(9, entity.getFilesNum());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the key at ordinal 5 plus offset, e.g. column 5 when offset is 0; NULL gives
        // null.
        return cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5);
    }    

    /** @inheritdoc */
    @Override
    public OfflineCourseBean readEntity(Cursor cursor, int offset) {
        // Arguments follow constructor order 0 to 8, each from offset + ordinal; nullable columns
        // go through isNull so NULL becomes a null field, and the two int columns are read
        // directly.
        OfflineCourseBean entity = new OfflineCourseBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // appHomePicUrl
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mobile
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // classParentId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // endTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // liveValidTime
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // className
            cursor.getInt(offset + 7), // classParentType
            cursor.getInt(offset + 8) // filesNum
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OfflineCourseBean entity, int offset) {
        // Overwrites every field of an existing object from the same positions the constructor
        // path uses, so the two readers must agree on ordinals.
        entity.setAppHomePicUrl(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMobile(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setClassParentId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEndTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLiveValidTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setClassName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setClassParentType(cursor.getInt(offset + 7));
        entity.setFilesNum(cursor.getInt(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(OfflineCourseBean entity, long rowId) {
        // For an INTEGER PRIMARY KEY table, the insert's row id is the key itself, so storing it
        // lets later updates and deletes address this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(OfflineCourseBean entity) {
        // A null entity returns a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(OfflineCourseBean entity) {
        // An object not yet inserted, with a null id, reports no key.
        return entity.getId() != null;
    }
 
    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true marks OfflineCourseBean objects as changeable by the DAO, as the id
        // write-back after insert does.
        return true;
    }
    
}
