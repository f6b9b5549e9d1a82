/*
 * Opens "recent_views.db" and manages three tables, one per cached entity class. onCreate makes
 * the tables on first open, and onUpgrade drops them and calls onCreate again. Each getter creates
 * its DAO once and returns that same DAO until close() clears all three. After that, the next call
 * to a getter builds a fresh DAO.
 */
package com.fenridor.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * Local store of the products, companies and subcategories the user has viewed. The DAOs are made
 * on first use and kept. Callers declare the id type as Integer although the id columns are
 * Strings; only calls that take the object itself (queryForAll, createOrUpdate) are used.
 */
public class Database_Helper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "recent_views.db";
    /**
     * Raising this makes onUpgrade run on installed copies, which wipes every cached row.
     */
    private static final int DATABASE_VERSION = 1;

    private Dao<DatabaseProductList, Integer> productDao;
    private Dao<DatabaseCompanyModel, Integer> companyDao;
    private Dao<DatabaseSubcategoryModel, Integer> subcategoryDao;

    public Database_Helper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, DatabaseProductList.class);
            TableUtils.createTable(connectionSource, DatabaseCompanyModel.class);
            TableUtils.createTable(connectionSource, DatabaseSubcategoryModel.class);
        } catch (SQLException e) {
            Log.e(Database_Helper.class.getName(), "Can't create tables", e);
            // Rethrown so the open fails instead of leaving a database with missing tables.
            throw new RuntimeException(e);
        }
    }

    /**
     * The tables only cache viewed items, so an upgrade drops and recreates them.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // The true flag ignores errors, so a table that was never created does not stop the
            // upgrade.
            TableUtils.dropTable(connectionSource, DatabaseProductList.class, true);
            TableUtils.dropTable(connectionSource, DatabaseCompanyModel.class, true);
            TableUtils.dropTable(connectionSource, DatabaseSubcategoryModel.class, true);
            // Creating only after all three drops gives empty tables of the current shape.
            onCreate(database, connectionSource);
        } catch (SQLException e) {
            Log.e(Database_Helper.class.getName(), "Can't drop tables", e);
            throw new RuntimeException(e);
        }
    }

    public Dao<DatabaseProductList, Integer> getproduct() throws SQLException {
        if (productDao == null) {
            productDao = getDao(DatabaseProductList.class);
        }
        return productDao;
    }

    public Dao<DatabaseCompanyModel, Integer> getCompany() throws SQLException {
        if (companyDao == null) {
            companyDao = getDao(DatabaseCompanyModel.class);
        }
        return companyDao;
    }

    public Dao<DatabaseSubcategoryModel, Integer> getsubcategory() throws SQLException {
        if (subcategoryDao == null) {
            subcategoryDao = getDao(DatabaseSubcategoryModel.class);
        }
        return subcategoryDao;
    }

    /**
     * Empties the table of the given entity class and returns the number of rows removed.
     */
    public int deleteAll(Class<?> entityClass) throws SQLException {
        // Rows are deleted but the table stays, so later inserts need no onCreate.
        return TableUtils.clearTable(getConnectionSource(), entityClass);
    }

    @Override
    public void close() {
        // Cleared before super.close() so these getters never hand out a DAO tied to the closed
        // connection source.
        productDao = null;
        companyDao = null;
        subcategoryDao = null;
        super.close();
    }
}
