/*
 * Opens the local SQLite database through ORMLite using a pregenerated table config resource, and
 * manages the one RegisteredUserEntity table. Callers get cached DAOs and two operations: updating
 * a user row and listing the users whose isSynced column is false. AsyncService uses the update to
 * mark uploaded users synced, which takes them out of that pending list.
 */
package com.selmetia.agri.dbhelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.selmetia.agri.R;
import com.selmetia.agri.entity.RegisteredUserEntity;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	private static final String DATABASE_NAME = "selmetia_agri.db";
	/**
	 * Raising this runs onUpgrade, which drops the user table with all its rows and recreates it
	 * empty.
	 */
	private static final int DATABASE_VERSION = 1;

	private final String TAG = "Crop DatabaseHelper";

	private Dao<RegisteredUserEntity, Integer> userDao;

	private RuntimeExceptionDao<RegisteredUserEntity, Integer> userRuntimeDao = null;

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION, R.raw.crop_ormlite_config);
	}

	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
		try {
			TableUtils.createTable(connectionSource, RegisteredUserEntity.class);
		} catch (SQLException e) {
			// A failure is only logged, and the database is left without the user table.
			Log.e(DatabaseHelper.class.getName(), "Unable to create datbases", e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		try {
			TableUtils.dropTable(connectionSource, RegisteredUserEntity.class, true);
			onCreate(db, connectionSource);
		} catch (SQLException e) {
			Log.e(DatabaseHelper.class.getName(), "Unable to upgrade database from version " + oldVersion + " to new "
					+ newVersion, e);
		}
	}

	public Dao<RegisteredUserEntity, Integer> getUserDao() throws SQLException {
		// Created on the first call and reused afterward.
		if (userDao == null) {
			userDao = getDao(RegisteredUserEntity.class);
		}
		return userDao;
	}

	/**
	 * Returns the RuntimeExceptionDao (Database Access Object) version of a Dao
	 * for our User class. It will create it or just give the cached value.
	 */
	public RuntimeExceptionDao<RegisteredUserEntity, Integer> getUserRuntimeDao() {
		if (userRuntimeDao == null) {
			userRuntimeDao = getRuntimeExceptionDao(RegisteredUserEntity.class);
		}
		return userRuntimeDao;
	}

	/**
	 * Update User Entity
	 */
	public boolean updateUserEntity(RegisteredUserEntity user) throws Exception {
		// ORMLite updates the row matching the entity's id; if no row changes, for example when no
		// row has that id, this returns false.
		return getUserDao().update(user) > 0;
	}
	
	/**
	 * Return list of Pending users
	 */
	public List<RegisteredUserEntity> getAllPendingUsersData() throws Exception {
		Log.e(TAG, "getAllUserData call");
		// Matches on the column name isSynced, so renaming that field's column changes what this
		// query finds.
		return getUserDao().queryForEq("isSynced",false);
	}
}
