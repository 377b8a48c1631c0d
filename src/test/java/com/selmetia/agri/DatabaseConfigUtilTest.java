/*
 * Regenerates the ORMLite table config for the user entity in memory and compares it with the raw
 * resource shipped in the app, so a field change made without regenerating that file fails here.
 */
package com.selmetia.agri;

import static org.junit.Assert.assertEquals;

import com.selmetia.agri.entity.RegisteredUserEntity;
import com.j256.ormlite.android.apptools.OrmLiteConfigUtil;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DatabaseConfigUtilTest {

    private static String withoutDate(String config) {
        // The generation timestamp line differs on every run, so it is blanked in both texts
        // before they are compared.
        return config.replaceAll("# generated on .*", "");
    }

    @Test
    public void shippedConfigIsWhatTheToolWritesForTheEntity() throws Exception {
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        OrmLiteConfigUtil.writeConfigFile(written, new Class<?>[] {RegisteredUserEntity.class});
        String shipped = new String(Files.readAllBytes(Paths.get("src/main/res/raw/crop_ormlite_config.txt")), "UTF-8");

        assertEquals(withoutDate(written.toString("UTF-8")), withoutDate(shipped));
    }
}
