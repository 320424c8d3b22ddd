/*
 * Stores CatalogListBean1 objects in the SQLite table CATALOG_LIST_BEAN1 as seven nullable TEXT
 * columns with no primary key. Each column has one fixed position that must agree in four places:
 * the Properties ordinals, the column list in createTable, the bind indices in both bindValues
 * overloads, and the cursor offsets in both readEntity methods. Because the key type is Void, the
 * key methods return null or false.
 */
package com.syvovia.onlineschool.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean1;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CATALOG_LIST_BEAN1".
*/
public class CatalogListBean1Dao extends AbstractDao<CatalogListBean1, Void> {

    /**
     * Must match the quoted table name in the createTable and dropTable strings.
     */
    public static final String TABLENAME = "CATALOG_LIST_BEAN1";

    /**
     * Properties of entity CatalogListBean1.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column position. For example, ClassId has ordinal 1, so it is bound
         * at statement index 2 and read at cursor offset + 1.
         */
        public final static Property Accounts = new Property(0, String.class, "accounts", false, "ACCOUNTS");
        public final static Property ClassId = new Property(1, String.class, "classId", false, "CLASS_ID");
        public final static Property ClassName = new Property(2, String.class, "className", false, "CLASS_NAME");
        public final static Property CatalogType = new Property(3, String.class, "catalogType", false, "CATALOG_TYPE");
        public final static Property ThreeClassifyId = new Property(4, String.class, "threeClassifyId", false, "THREE_CLASSIFY_ID");
        public final static Property ThreeClassifyName = new Property(5, String.class, "threeClassifyName", false, "THREE_CLASSIFY_NAME");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
    }


    public CatalogListBean1Dao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Takes a DaoSession as well as the config.
     */
    public CatalogListBean1Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement begins CREATE TABLE IF NOT EXISTS
        // "CATALOG_LIST_BEAN1", so running it again on an existing table does nothing. With false,
        // it fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is declared as a key or NOT NULL, so duplicate rows and all-null rows are
        // accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"CATALOG_LIST_BEAN1\" (" +
                "\"ACCOUNTS\" TEXT," + // 0: accounts
                "\"CLASS_ID\" TEXT," + // 1: classId
                "\"CLASS_NAME\" TEXT," + // 2: className
                "\"CATALOG_TYPE\" TEXT," + // 3: catalogType
                "\"THREE_CLASSIFY_ID\" TEXT," + // 4: threeClassifyId
                "\"THREE_CLASSIFY_NAME\" TEXT," + // 5: threeClassifyName
                "\"CONTENT\" TEXT);"); // 6: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATALOG_LIST_BEAN1\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CatalogListBean1 entity) {
        // A statement keeps its bindings between executions. Clearing them first means a null
        // field is stored as NULL rather than as a value left over from an earlier entity.
        stmt.clearBindings();
 
        String accounts = entity.getAccounts();
        if (accounts != null) {
            // Statement indices start at 1, so each index is the Properties ordinal plus one.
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
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for the Android SQLiteStatement type. Any change to
     * the columns has to be made in both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CatalogListBean1 entity) {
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
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so the key is always null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public CatalogListBean1 readEntity(Cursor cursor, int offset) {
        // The constructor arguments must follow column order. offset lets this read a row whose
        // columns start partway along the cursor, and each NULL column becomes a null field.
        CatalogListBean1 entity = new CatalogListBean1( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // accounts
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // classId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // className
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // catalogType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // threeClassifyId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // threeClassifyName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // content
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CatalogListBean1 entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same offsets as the
        // constructor form.
        entity.setAccounts(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setClassId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setClassName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCatalogType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setThreeClassifyId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setThreeClassifyName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(CatalogListBean1 entity, long rowId) {
        // no primary key
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(CatalogListBean1 entity) {
        // The entity carries no key value, so none is returned.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CatalogListBean1 entity) {
        // Always false, so no entity counts as having a key.
        return false;
    }
 
    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true marks the entity as one that can be updated.
        return true;
    }
    
}
