/*
 * Maps FourLiveCatalogListBean objects to and from rows of one SQLite table with nineteen columns,
 * using the greenDAO base DAO. Properties gives each column a zero-based ordinal, and the CREATE
 * TABLE text, both bindValues overloads and both readEntity methods all use that same order:
 * bindValues writes parameter ordinal + 1 and readEntity reads cursor column offset + ordinal. The
 * "_id" column at ordinal 13 is the autoincrement primary key. updateKeyAfterInsert copies the
 * generated key back into the entity so getKey and hasKey see it afterwards. A unique index on
 * DICT_VIDEO_INFO_ID limits the table to one row per non-null value.
 */
package com.syvovia.onlineschool.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.syvovia.onlineschool.GreenDaoMode.FourLiveCatalogListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "FOUR_LIVE_CATALOG_LIST_BEAN".
*/
public class FourLiveCatalogListBeanDao extends AbstractDao<FourLiveCatalogListBean, Long> {

    /**
     * The same name appears quoted in createTable and dropTable, so a rename has to change all
     * three places.
     */
    public static final String TABLENAME = "FOUR_LIVE_CATALOG_LIST_BEAN";

    /**
     * Properties of entity FourLiveCatalogListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which readEntity uses as the cursor offset and
         * bindValues uses plus one as the parameter index; for example Accounts has ordinal 0,
         * read at offset + 0 and bound at index 1.
         */
        public final static Property Accounts = new Property(0, String.class, "accounts", false, "ACCOUNTS");
        public final static Property ClassId = new Property(1, String.class, "classId", false, "CLASS_ID");
        public final static Property ClassName = new Property(2, String.class, "className", false, "CLASS_NAME");
        public final static Property CatalogType = new Property(3, String.class, "catalogType", false, "CATALOG_TYPE");
        public final static Property ThreeClassifyId = new Property(4, String.class, "threeClassifyId", false, "THREE_CLASSIFY_ID");
        public final static Property ThreeClassifyName = new Property(5, String.class, "threeClassifyName", false, "THREE_CLASSIFY_NAME");
        public final static Property FourClassifyId = new Property(6, String.class, "fourClassifyId", false, "FOUR_CLASSIFY_ID");
        public final static Property FourClassifyName = new Property(7, String.class, "fourClassifyName", false, "FOUR_CLASSIFY_NAME");
        public final static Property VideoPackageId = new Property(8, String.class, "videoPackageId", false, "VIDEO_PACKAGE_ID");
        public final static Property DictVideoPackageName = new Property(9, String.class, "dictVideoPackageName", false, "DICT_VIDEO_PACKAGE_NAME");
        public final static Property DictVideoInfoId = new Property(10, String.class, "dictVideoInfoId", false, "DICT_VIDEO_INFO_ID");
        /**
         * IsFree and Sort use primitive int, so their columns are NOT NULL, they are always bound
         * and they are read without a null check.
         */
        public final static Property IsFree = new Property(11, int.class, "isFree", false, "IS_FREE");
        public final static Property Sort = new Property(12, int.class, "sort", false, "SORT");
        /**
         * Id is the only property whose primary-key flag is true, and it maps to the "_id" column
         * rather than an upper-case name.
         */
        public final static Property Id = new Property(13, Long.class, "id", true, "_id");
        public final static Property VideoLength = new Property(14, String.class, "videoLength", false, "VIDEO_LENGTH");
        public final static Property VideoName = new Property(15, String.class, "videoName", false, "VIDEO_NAME");
        public final static Property VideoSize = new Property(16, String.class, "videoSize", false, "VIDEO_SIZE");
        public final static Property IsSelect = new Property(17, String.class, "isSelect", false, "IS_SELECT");
        public final static Property DownState = new Property(18, String.class, "downState", false, "DOWN_STATE");
    }


    /**
     * This constructor passes no session, so the base DAO gets none from here.
     */
    public FourLiveCatalogListBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * DaoSession uses this constructor with its cloned, scope-initialised configuration.
     */
    public FourLiveCatalogListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes into both the table and the index statements, so with ifNotExists
        // true a repeat call on an existing schema does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Properties ordinals; the unique index created next
        // rejects a second row with the same non-null DICT_VIDEO_INFO_ID, while SQLite still
        // allows several rows where it is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FOUR_LIVE_CATALOG_LIST_BEAN\" (" +
                "\"ACCOUNTS\" TEXT," + // 0: accounts
                "\"CLASS_ID\" TEXT," + // 1: classId
                "\"CLASS_NAME\" TEXT," + // 2: className
                "\"CATALOG_TYPE\" TEXT," + // 3: catalogType
                "\"THREE_CLASSIFY_ID\" TEXT," + // 4: threeClassifyId
                "\"THREE_CLASSIFY_NAME\" TEXT," + // 5: threeClassifyName
                "\"FOUR_CLASSIFY_ID\" TEXT," + // 6: fourClassifyId
                "\"FOUR_CLASSIFY_NAME\" TEXT," + // 7: fourClassifyName
                "\"VIDEO_PACKAGE_ID\" TEXT," + // 8: videoPackageId
                "\"DICT_VIDEO_PACKAGE_NAME\" TEXT," + // 9: dictVideoPackageName
                "\"DICT_VIDEO_INFO_ID\" TEXT," + // 10: dictVideoInfoId
                "\"IS_FREE\" INTEGER NOT NULL ," + // 11: isFree
                "\"SORT\" INTEGER NOT NULL ," + // 12: sort
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 13: id
                "\"VIDEO_LENGTH\" TEXT," + // 14: videoLength
                "\"VIDEO_NAME\" TEXT," + // 15: videoName
                "\"VIDEO_SIZE\" TEXT," + // 16: videoSize
                "\"IS_SELECT\" TEXT," + // 17: isSelect
                "\"DOWN_STATE\" TEXT);"); // 18: downState
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_FOUR_LIVE_CATALOG_LIST_BEAN_DICT_VIDEO_INFO_ID ON \"FOUR_LIVE_CATALOG_LIST_BEAN\" (\"DICT_VIDEO_INFO_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOUR_LIVE_CATALOG_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FourLiveCatalogListBean entity) {
        // Clearing first matters because a statement may be reused between entities: a null field
        // is simply not bound, so it is written as NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        String accounts = entity.getAccounts();
        if (accounts != null) {
            stmt.bindString(1, accounts);
        }
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(2, classId);
        }
 
        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(3, className);
        }
 
        String catalogType = entity.getCatalogType();
        if (catalogType != null) {
            stmt.bindString(4, catalogType);
        }
 
        String threeClassifyId = entity.getThreeClassifyId();
        if (threeClassifyId != null) {
            stmt.bindString(5, threeClassifyId);
        }
 
        String threeClassifyName = entity.getThreeClassifyName();
        if (threeClassifyName != null) {
            stmt.bindString(6, threeClassifyName);
        }
 
        String fourClassifyId = entity.getFourClassifyId();
        if (fourClassifyId != null) {
            stmt.bindString(7, fourClassifyId);
        }
 
        String fourClassifyName = entity.getFourClassifyName();
        if (fourClassifyName != null) {
            stmt.bindString(8, fourClassifyName);
        }
 
        String videoPackageId = entity.getVideoPackageId();
        if (videoPackageId != null) {
            stmt.bindString(9, videoPackageId);
        }
 
        String dictVideoPackageName = entity.getDictVideoPackageName();
        if (dictVideoPackageName != null) {
            stmt.bindString(10, dictVideoPackageName);
        }
 
        // Bound at index 11 (ordinal 10); an insert that repeats an existing non-null value breaks
        // the unique index and fails in the database.
        String dictVideoInfoId = entity.getDictVideoInfoId();
        if (dictVideoInfoId != null) {
            stmt.bindString(11, dictVideoInfoId);
        }
        // The primitive fields are bound with no null check, at indexes 12 and 13 for ordinals 11
        // and 12.
        stmt.bindLong(12, entity.getIsFree());
        stmt.bindLong(13, entity.getSort());
 
        // A new entity with a null id leaves index 14 unbound, so "_id" gets NULL and SQLite
        // assigns the next autoincrement value on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(14, id);
        }
 
        String videoLength = entity.getVideoLength();
        if (videoLength != null) {
            stmt.bindString(15, videoLength);
        }
 
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(16, videoName);
        }
 
        String videoSize = entity.getVideoSize();
        if (videoSize != null) {
            stmt.bindString(17, videoSize);
        }
 
        String isSelect = entity.getIsSelect();
        if (isSelect != null) {
            stmt.bindString(18, isSelect);
        }
 
        String downState = entity.getDownState();
        if (downState != null) {
            stmt.bindString(19, downState);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement with identical indexes,
     * so any column change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FourLiveCatalogListBean entity) {
        // Cleared for the same reason as the other overload: unbound nulls must not carry over
        // from a previous entity.
        stmt.clearBindings();
 
        String accounts = entity.getAccounts();
        if (accounts != null) {
            stmt.bindString(1, accounts);
        }
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(2, classId);
        }
 
        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(3, className);
        }
 
        String catalogType = entity.getCatalogType();
        if (catalogType != null) {
            stmt.bindString(4, catalogType);
        }
 
        String threeClassifyId = entity.getThreeClassifyId();
        if (threeClassifyId != null) {
            stmt.bindString(5, threeClassifyId);
        }
 
        String threeClassifyName = entity.getThreeClassifyName();
        if (threeClassifyName != null) {
            stmt.bindString(6, threeClassifyName);
        }
 
        String fourClassifyId = entity.getFourClassifyId();
        if (fourClassifyId != null) {
            stmt.bindString(7, fourClassifyId);
        }
 
        String fourClassifyName = entity.getFourClassifyName();
        if (fourClassifyName != null) {
            stmt.bindString(8, fourClassifyName);
        }
 
        String videoPackageId = entity.getVideoPackageId();
        if (videoPackageId != null) {
            stmt.bindString(9, videoPackageId);
        }
 
        String dictVideoPackageName = entity.getDictVideoPackageName();
        if (dictVideoPackageName != null) {
            stmt.bindString(10, dictVideoPackageName);
        }
 
        String dictVideoInfoId = entity.getDictVideoInfoId();
        if (dictVideoInfoId != null) {
            stmt.bindString(11, dictVideoInfoId);
        }
        stmt.bindLong(12, entity.getIsFree());
        stmt.bindLong(13, entity.getSort());
 
        // As in the other overload, a null id stays unbound so the database generates the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(14, id);
        }
 
        String videoLength = entity.getVideoLength();
        if (videoLength != null) {
            stmt.bindString(15, videoLength);
        }
 
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(16, videoName);
        }
 
        String videoSize = entity.getVideoSize();
        if (videoSize != null) {
            stmt.bindString(17, videoSize);
        }
 
        String isSelect = entity.getIsSelect();
        if (isSelect != null) {
            stmt.bindString(18, isSelect);
        }
 
        String downState = entity.getDownState();
        if (downState != null) {
            stmt.bindString(19, downState);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets a caller read this table's columns from a cursor where they start after
        // other columns; the key sits at offset + 13, the Id ordinal.
        return cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13);
    }    

    /** @inheritdoc */
    @Override
    public FourLiveCatalogListBean readEntity(Cursor cursor, int offset) {
        // The arguments must follow the FourLiveCatalogListBean constructor's parameter order,
        // which matches the column ordinals; each isNull check keeps an SQL NULL as a Java null.
        FourLiveCatalogListBean entity = new FourLiveCatalogListBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // accounts
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // classId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // className
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // catalogType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // threeClassifyId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // threeClassifyName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // fourClassifyId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // fourClassifyName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // videoPackageId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // dictVideoPackageName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // dictVideoInfoId
            cursor.getInt(offset + 11), // isFree
            cursor.getInt(offset + 12), // sort
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // id
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // videoLength
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // videoName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // videoSize
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // isSelect
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // downState
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FourLiveCatalogListBean entity, int offset) {
        // Refills an existing object in place with the same offset-plus-ordinal mapping as the
        // constructor form, so the instance keeps its identity.
        entity.setAccounts(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setClassId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setClassName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCatalogType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setThreeClassifyId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setThreeClassifyName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFourClassifyId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFourClassifyName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVideoPackageId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDictVideoPackageName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDictVideoInfoId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // isFree and sort are read with getInt and no null check, which relies on their NOT NULL
        // columns.
        entity.setIsFree(cursor.getInt(offset + 11));
        entity.setSort(cursor.getInt(offset + 12));
        // When the key column is NULL the id is set to null, not to a number.
        entity.setId(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setVideoLength(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setVideoName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setVideoSize(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIsSelect(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDownState(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FourLiveCatalogListBean entity, long rowId) {
        // Because "_id" is an INTEGER PRIMARY KEY, the row id returned by the insert is the key;
        // for example, inserting an entity with a null id that the database numbers 7 leaves
        // getId() returning 7 afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FourLiveCatalogListBean entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(FourLiveCatalogListBean entity) {
        // Unlike getKey, this needs a non-null entity; it returns false for an entity that has not
        // yet been inserted or given an id.
        return entity.getId() != null;
    }
 
    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base DAO that entities of this type can be changed in place,
        // which the in-place readEntity and the key write-back in updateKeyAfterInsert depend on.
        return true;
    }
    
}
