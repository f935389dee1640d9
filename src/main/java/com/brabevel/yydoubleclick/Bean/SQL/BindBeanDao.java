/*
 * greenDAO data access object that maps BindBean to the BIND_BEAN table. Properties fix the order
 * of columns 0–9. bindValues writes the entity's fields into statement parameters 1–10. readEntity
 * reads cursor columns offset+0 through offset+9 in that same order. The ValueBean field is stored
 * as JSON text through ValueBean_Converter. The key is the autoincrement _id, which is written
 * back to the entity after an insert.
 */
package com.brabevel.yydoubleclick.Bean.SQL;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BindBeanDao extends AbstractDao<BindBean, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "BIND_BEAN";

    /**
     * Properties of entity BindBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal must equal the column's position in the cursor and be one less than its
         * bind index. For example, SortNum has ordinal 5, is read at offset+5 and is bound at
         * index 6. The true flag marks the primary key stored in "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * BIND_ID is declared UNIQUE in createTable. An insertOrReplace with an existing bindID
         * therefore replaces that row under SQLite's REPLACE conflict rule.
         */
        public final static Property BindID = new Property(1, String.class, "bindID", false, "BIND_ID");
        public final static Property BindName = new Property(2, String.class, "bindName", false, "BIND_NAME");
        public final static Property BindIcon = new Property(3, String.class, "bindIcon", false, "BIND_ICON");
        public final static Property BindActionType = new Property(4, String.class, "bindActionType", false, "BIND_ACTION_TYPE");
        /**
         * The primitive int columns are NOT NULL. They are always bound and read with getInt
         * without a null check.
         */
        public final static Property SortNum = new Property(5, int.class, "sortNum", false, "SORT_NUM");
        public final static Property CreateTime = new Property(6, String.class, "createTime", false, "CREATE_TIME");
        public final static Property AppVersionCode = new Property(7, int.class, "appVersionCode", false, "APP_VERSION_CODE");
        public final static Property AppVersionName = new Property(8, String.class, "appVersionName", false, "APP_VERSION_NAME");
        /**
         * Declared as String because the database holds the converter's JSON, while the entity
         * holds a ValueBean.
         */
        public final static Property MValueBean = new Property(9, String.class, "mValueBean",false,"M_VALUE_BEAN");
    };


    private final ValueBean_Converter mValueBeanConverter = new ValueBean_Converter();

    public BindBeanDao(DaoConfig config) {
        super(config);
    }

    public BindBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement begins CREATE TABLE IF NOT EXISTS "BIND_BEAN", so
        // it does nothing when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BIND_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BIND_ID\" TEXT UNIQUE ," + // 1: bindID
                "\"BIND_NAME\" TEXT," + // 2: bindName
                "\"BIND_ICON\" TEXT," + // 3: bindIcon
                "\"BIND_ACTION_TYPE\" TEXT," + // 4: bindActionType
                "\"SORT_NUM\" INTEGER NOT NULL ," + // 5: sortNum
                "\"CREATE_TIME\" TEXT," + // 6: createTime
                "\"APP_VERSION_CODE\" INTEGER NOT NULL ," + // 7: appVersionCode
                "\"APP_VERSION_NAME\" TEXT," + // 8: appVersionName
                "\"M_VALUE_BEAN\" TEXT);"); // 9: mValueBean

    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this becomes DROP TABLE IF EXISTS "BIND_BEAN", which does not fail on
        // a missing table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BIND_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BindBean entity) {
        // Statements are reused. Clearing first makes each null field that is skipped below end up
        // as NULL instead of a value left from the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, so the INTEGER PRIMARY KEY AUTOINCREMENT column assigns a new
        // row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String bindID = entity.getBindID();
        if (bindID != null) {
            stmt.bindString(2, bindID);
        }

        String bindName = entity.getBindName();
        if (bindName != null) {
            stmt.bindString(3, bindName);
        }

        String bindIcon = entity.getBindIcon();
        if (bindIcon != null) {
            stmt.bindString(4, bindIcon);
        }

        String bindActionType = entity.getBindActionType();
        if (bindActionType != null) {
            stmt.bindString(5, bindActionType);
        }

        stmt.bindLong(6, entity.getSortNum());

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(7, createTime);
        }

        stmt.bindLong(8, entity.getAppVersionCode());

        String appVersionName = entity.getAppVersionName();
        if (appVersionName != null) {
            stmt.bindString(9, appVersionName);
        }

        // Serialized to JSON before binding; a null ValueBean leaves column 10 as NULL.
        ValueBean mValueBean = entity.getMValueBean();
        if (mValueBean != null) {
            stmt.bindString(10, mValueBeanConverter.convertToDatabaseValue(mValueBean));
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BindBean entity) {
        // Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement; the
        // two must keep identical indexes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String bindID = entity.getBindID();
        if (bindID != null) {
            stmt.bindString(2, bindID);
        }

        String bindName = entity.getBindName();
        if (bindName != null) {
            stmt.bindString(3, bindName);
        }

        String bindIcon = entity.getBindIcon();
        if (bindIcon != null) {
            stmt.bindString(4, bindIcon);
        }

        String bindActionType = entity.getBindActionType();
        if (bindActionType != null) {
            stmt.bindString(5, bindActionType);
        }

        stmt.bindLong(6, entity.getSortNum());

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(7, createTime);
        }

        stmt.bindLong(8, entity.getAppVersionCode());

        String appVersionName = entity.getAppVersionName();
        if (appVersionName != null) {
            stmt.bindString(9, appVersionName);
        }

        ValueBean mValueBean = entity.getMValueBean();
        if (mValueBean != null) {
            stmt.bindString(10, mValueBeanConverter.convertToDatabaseValue(mValueBean));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, so a NULL _id yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public BindBean readEntity(Cursor cursor, int offset) {
        // Argument order must match BindBean's constructor. The offset lets this entity's columns
        // start inside a wider row. A NULL M_VALUE_BEAN column becomes a null ValueBean without
        // calling the converter.
        BindBean entity = new BindBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bindID
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bindName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bindIcon
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bindActionType
                cursor.getInt(offset + 5), // sortNum
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // createTime
                cursor.getInt(offset + 7), // appVersionCode
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // appVersionName
                cursor.isNull(offset + 9) ? null : mValueBeanConverter.convertToEntityProperty(cursor.getString(offset + 9)) // mValueBean
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, BindBean entity, int offset) {
        // Overwrites an existing entity's fields in place, in the same column order as the
        // constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBindID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBindName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBindIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBindActionType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSortNum(cursor.getInt(offset + 5));
        entity.setCreateTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAppVersionCode(cursor.getInt(offset + 7));
        entity.setAppVersionName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMValueBean(cursor.isNull(offset + 9) ? null : mValueBeanConverter.convertToEntityProperty(cursor.getString(offset + 9)));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(BindBean entity, long rowId) {
        // Stores the new row id on the entity, so hasKey returns true for it afterwards.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(BindBean entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(BindBean entity) {
        // A null id marks the entity as not yet inserted.
        return entity.getId() != null;
    }


    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells greenDAO that rows of this entity may be updated in place.
        return true;
    }
}
