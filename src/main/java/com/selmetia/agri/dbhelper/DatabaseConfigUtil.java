/*
 * Standalone main that writes the ORMLite table config for RegisteredUserEntity to
 * crop_ormlite_config.txt, the name of the raw resource DatabaseHelper loads. It must be run again
 * after the entity's fields change.
 */
package com.selmetia.agri.dbhelper;

import com.selmetia.agri.entity.RegisteredUserEntity;
import com.j256.ormlite.android.apptools.OrmLiteConfigUtil;

import java.io.IOException;
import java.sql.SQLException;

public class DatabaseConfigUtil extends OrmLiteConfigUtil {
	
	private static final Class<?>[] classes = new Class[] {
		RegisteredUserEntity.class,
	};

	public static void main(String[] args) throws SQLException, IOException{
	   writeConfigFile("crop_ormlite_config.txt", classes);
	}
}
