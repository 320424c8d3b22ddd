/*
 * Maps CatalogListBean2 objects to rows of one SQLite table for greenDAO's AbstractDao, which
 * calls these methods when it inserts, updates and loads rows. Each column has a Property ordinal.
 * That ordinal fixes the column's place in the CREATE TABLE text, its bind index (ordinal + 1) and
 * its cursor index (offset + ordinal), so all four must be changed together. The nullable _id
 * column is the key: an entity without an id is inserted with NULL there, SQLite picks the row id,
 * and updateKeyAfterInsert copies it back into the object. String fields may be null, while
 * isFree, sort and viewId are ints stored in NOT NULL columns.
 */
package com.syvovia.onlineschool.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CATALOG_LIST_BEAN2".
*/
public class CatalogListBean2Dao extends AbstractDao<CatalogListBean2, Long> {

    /**
     * This name must match the quoted table name in createTable and dropTable, which spell it out
     * again instead of using this constant.
     */
    public static final String TABLENAME = "CATALOG_LIST_BEAN2";

    /**
     * Properties of entity CatalogListBean2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, the Java type, the entity field name, whether it is the
         * primary key, and the column name. The ordinal must equal the column's position in
         * createTable and the index used by bindValues and readEntity.
         */
        public final static Property Accounts = new Property(0, String.class, "accounts", false, "ACCOUNTS");
        public final static Property ClassId = new Property(1, String.class, "classId", false, "CLASS_ID");
        public final static Property CatalogType = new Property(2, String.class, "catalogType", false, "CATALOG_TYPE");
        public final static Property ThreeClassifyId = new Property(3, String.class, "threeClassifyId", false, "THREE_CLASSIFY_ID");
        public final static Property FourClassifyId = new Property(4, String.class, "fourClassifyId", false, "FOUR_CLASSIFY_ID");
        public final static Property FourClassifyName = new Property(5, String.class, "fourClassifyName", false, "FOUR_CLASSIFY_NAME");
        public final static Property VideoPackageId = new Property(6, String.class, "videoPackageId", false, "VIDEO_PACKAGE_ID");
        public final static Property DictVideoPackageName = new Property(7, String.class, "dictVideoPackageName", false, "DICT_VIDEO_PACKAGE_NAME");
        public final static Property DictVideoInfoId = new Property(8, String.class, "dictVideoInfoId", false, "DICT_VIDEO_INFO_ID");
        /**
         * IsFree, Sort and ViewId use int.class and map to INTEGER NOT NULL columns, so they have
         * no null state and are bound and read without null checks.
         */
        public final static Property IsFree = new Property(9, int.class, "isFree", false, "IS_FREE");
        public final static Property Sort = new Property(10, int.class, "sort", false, "SORT");
        /**
         * Id is the only primary key and sits at ordinal 11, in the middle of the list rather than
         * first. So readKey reads cursor column offset + 11, and bindValues uses parameter index
         * 12.
         */
        public final static Property Id = new Property(11, Long.class, "id", true, "_id");
        public final static Property VideoLength = new Property(12, String.class, "videoLength", false, "VIDEO_LENGTH");
        public final static Property Viewingtime = new Property(13, String.class, "viewingtime", false, "VIEWINGTIME");
        public final static Property VideoName = new Property(14, String.class, "videoName", false, "VIDEO_NAME");
        public final static Property VideoSize = new Property(15, String.class, "videoSize", false, "VIDEO_SIZE");
        public final static Property IsSelect = new Property(16, String.class, "isSelect", false, "IS_SELECT");
        public final static Property DownState = new Property(17, String.class, "downState", false, "DOWN_STATE");
        public final static Property ViewId = new Property(18, int.class, "viewId", false, "VIEW_ID");
        public final static Property DownProgress = new Property(19, String.class, "downProgress", false, "DOWN_PROGRESS");
    }


    public CatalogListBean2Dao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This form also hands the DaoSession to AbstractDao; the one-argument form above passes none.
     */
    public CatalogListBean2Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, the statement becomes CREATE TABLE IF NOT EXISTS and leaves an existing table
        // and its rows alone; with false, execSQL fails when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in Property ordinal order 0 to 19. Because _id is INTEGER PRIMARY KEY, it
        // is SQLite's row id, and AUTOINCREMENT keeps ids of deleted rows from being given out
        // again.
        db.execSQL("CREATE TABLE " + constraint + "\"CATALOG_LIST_BEAN2\" (" +
                "\"ACCOUNTS\" TEXT," + // 0: accounts
                "\"CLASS_ID\" TEXT," + // 1: classId
                "\"CATALOG_TYPE\" TEXT," + // 2: catalogType
                "\"THREE_CLASSIFY_ID\" TEXT," + // 3: threeClassifyId
                "\"FOUR_CLASSIFY_ID\" TEXT," + // 4: fourClassifyId
                "\"FOUR_CLASSIFY_NAME\" TEXT," + // 5: fourClassifyName
                "\"VIDEO_PACKAGE_ID\" TEXT," + // 6: videoPackageId
                "\"DICT_VIDEO_PACKAGE_NAME\" TEXT," + // 7: dictVideoPackageName
                "\"DICT_VIDEO_INFO_ID\" TEXT," + // 8: dictVideoInfoId
                "\"IS_FREE\" INTEGER NOT NULL ," + // 9: isFree
                "\"SORT\" INTEGER NOT NULL ," + // 10: sort
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 11: id
                "\"VIDEO_LENGTH\" TEXT," + // 12: videoLength
                "\"VIEWINGTIME\" TEXT," + // 13: viewingtime
                "\"VIDEO_NAME\" TEXT," + // 14: videoName
                "\"VIDEO_SIZE\" TEXT," + // 15: videoSize
                "\"IS_SELECT\" TEXT," + // 16: isSelect
                "\"DOWN_STATE\" TEXT," + // 17: downState
                "\"VIEW_ID\" INTEGER NOT NULL ," + // 18: viewId
                "\"DOWN_PROGRESS\" TEXT);"); // 19: downProgress
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw; when it
        // does run, all rows in the table are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATALOG_LIST_BEAN2\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CatalogListBean2 entity) {
        // Clearing first resets every parameter to NULL, so a value bound for an earlier entity on
        // a reused statement cannot stay in place when this entity's field is null.
        stmt.clearBindings();
 
        // A null String is skipped rather than bound, so after clearBindings its parameter stays
        // NULL and the TEXT column stores NULL.
        String accounts = entity.getAccounts();
        if (accounts != null) {
            stmt.bindString(1, accounts);
        }
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(2, classId);
        }
 
        String catalogType = entity.getCatalogType();
        if (catalogType != null) {
            stmt.bindString(3, catalogType);
        }
 
        String threeClassifyId = entity.getThreeClassifyId();
        if (threeClassifyId != null) {
            stmt.bindString(4, threeClassifyId);
        }
 
        String fourClassifyId = entity.getFourClassifyId();
        if (fourClassifyId != null) {
            stmt.bindString(5, fourClassifyId);
        }
 
        String fourClassifyName = entity.getFourClassifyName();
        if (fourClassifyName != null) {
            stmt.bindString(6, fourClassifyName);
        }
 
        String videoPackageId = entity.getVideoPackageId();
        if (videoPackageId != null) {
            stmt.bindString(7, videoPackageId);
        }
 
        String dictVideoPackageName = entity.getDictVideoPackageName();
        if (dictVideoPackageName != null) {
            stmt.bindString(8, dictVideoPackageName);
        }
 
        String dictVideoInfoId = entity.getDictVideoInfoId();
        if (dictVideoInfoId != null) {
            stmt.bindString(9, dictVideoInfoId);
        }
 
        // isFree and sort are always bound because their columns are NOT NULL; bindLong widens the
        // int, so a value of 1 is stored as INTEGER 1.
        stmt.bindLong(10, entity.getIsFree());
 
        stmt.bindLong(11, entity.getSort());
 
        // When id is null it is left unbound, which puts NULL into _id so SQLite assigns a new row
        // id on insert. A non-null id such as 7 is bound at index 12 and writes exactly that key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(12, id);
        }
 
        String videoLength = entity.getVideoLength();
        if (videoLength != null) {
            stmt.bindString(13, videoLength);
        }
 
        String viewingtime = entity.getViewingtime();
        if (viewingtime != null) {
            stmt.bindString(14, viewingtime);
        }
 
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(15, videoName);
        }
 
        String videoSize = entity.getVideoSize();
        if (videoSize != null) {
            stmt.bindString(16, videoSize);
        }
 
        String isSelect = entity.getIsSelect();
        if (isSelect != null) {
            stmt.bindString(17, isSelect);
        }
 
        String downState = entity.getDownState();
        if (downState != null) {
            stmt.bindString(18, downState);
        }
 
        // viewId, ordinal 18, goes to index 19 and is always bound, matching its NOT NULL column.
        stmt.bindLong(19, entity.getViewId());
 
        String downProgress = entity.getDownProgress();
        if (downProgress != null) {
            stmt.bindString(20, downProgress);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CatalogListBean2 entity) {
        // Performs the same bindings for Android's SQLiteStatement type. Both bindValues methods
        // must stay identical so either statement type writes the same row.
        stmt.clearBindings();
 
        String accounts = entity.getAccounts();
        if (accounts != null) {
            stmt.bindString(1, accounts);
        }
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(2, classId);
        }
 
        String catalogType = entity.getCatalogType();
        if (catalogType != null) {
            stmt.bindString(3, catalogType);
        }
 
        String threeClassifyId = entity.getThreeClassifyId();
        if (threeClassifyId != null) {
            stmt.bindString(4, threeClassifyId);
        }
 
        String fourClassifyId = entity.getFourClassifyId();
        if (fourClassifyId != null) {
            stmt.bindString(5, fourClassifyId);
        }
 
        String fourClassifyName = entity.getFourClassifyName();
        if (fourClassifyName != null) {
            stmt.bindString(6, fourClassifyName);
        }
 
        String videoPackageId = entity.getVideoPackageId();
        if (videoPackageId != null) {
            stmt.bindString(7, videoPackageId);
        }
 
        String dictVideoPackageName = entity.getDictVideoPackageName();
        if (dictVideoPackageName != null) {
            stmt.bindString(8, dictVideoPackageName);
        }
 
        String dictVideoInfoId = entity.getDictVideoInfoId();
        if (dictVideoInfoId != null) {
            stmt.bindString(9, dictVideoInfoId);
        }
 
        stmt.bindLong(10, entity.getIsFree());
 
        stmt.bindLong(11, entity.getSort());
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(12, id);
        }
 
        String videoLength = entity.getVideoLength();
        if (videoLength != null) {
            stmt.bindString(13, videoLength);
        }
 
        String viewingtime = entity.getViewingtime();
        if (viewingtime != null) {
            stmt.bindString(14, viewingtime);
        }
 
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(15, videoName);
        }
 
        String videoSize = entity.getVideoSize();
        if (videoSize != null) {
            stmt.bindString(16, videoSize);
        }
 
        String isSelect = entity.getIsSelect();
        if (isSelect != null) {
            stmt.bindString(17, isSelect);
        }
 
        String downState = entity.getDownState();
        if (downState != null) {
            stmt.bindString(18, downState);
        }
 
        stmt.bindLong(19, entity.getViewId());
 
        String downProgress = entity.getDownProgress();
        if (downProgress != null) {
            stmt.bindString(20, downProgress);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key at ordinal 11, shifted by offset. For example, with offset 5 the id
        // comes from column 16. A NULL value there returns null rather than a number.
        return cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11);
    }    

    /** @inheritdoc */
    @Override
    public CatalogListBean2 readEntity(Cursor cursor, int offset) {
        // Constructor arguments go in ordinal order 0 to 19, each read from offset + ordinal. The
        // isNull checks turn NULL columns into null fields. The three int columns are read
        // directly because they are NOT NULL.
        CatalogListBean2 entity = new CatalogListBean2( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // accounts
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // classId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // catalogType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // threeClassifyId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fourClassifyId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fourClassifyName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // videoPackageId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // dictVideoPackageName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // dictVideoInfoId
            cursor.getInt(offset + 9), // isFree
            cursor.getInt(offset + 10), // sort
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // id
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // videoLength
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // viewingtime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // videoName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // videoSize
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // isSelect
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // downState
            cursor.getInt(offset + 18), // viewId
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // downProgress
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CatalogListBean2 entity, int offset) {
        // Fills an existing object field by field from the same column positions as the
        // constructor path, so both readEntity methods must follow the same ordinals.
        entity.setAccounts(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setClassId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCatalogType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setThreeClassifyId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFourClassifyId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFourClassifyName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVideoPackageId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDictVideoPackageName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDictVideoInfoId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsFree(cursor.getInt(offset + 9));
        entity.setSort(cursor.getInt(offset + 10));
        entity.setId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setVideoLength(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setViewingtime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setVideoName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setVideoSize(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIsSelect(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDownState(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setViewId(cursor.getInt(offset + 18));
        entity.setDownProgress(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CatalogListBean2 entity, long rowId) {
        // rowId is the row id that SQLite reports for the insert. Because _id is INTEGER PRIMARY
        // KEY, it equals the stored key, and writing it into the entity lets later updates and
        // deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CatalogListBean2 entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CatalogListBean2 entity) {
        // An entity whose id is still null, for example one built in code and not yet inserted,
        // reports no key.
        return entity.getId() != null;
    }
 
    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true marks CatalogListBean2 objects as ones the DAO may change, such as by the
        // id write-back after insert.
        return true;
    }
    
}
