/*
 * Maps one registration to an ORMLite row: the id is generated on insert, and each other field
 * becomes a column of the same name. The synced column's name is set explicitly so queries can
 * select pending or uploaded rows by that name.
 */
package com.selmetia.agri.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One registration in the local users table. isSynced stays false until AsyncService has posted
 * the record.
 */
@DatabaseTable(tableName = "users")
public class RegisteredUserEntity {
    /**
     * Stays 0 until create, when ORMLite fills it from the generated key.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String fullName;
    @DatabaseField
    private String mobileNumber;
    @DatabaseField
    private String district;
    @DatabaseField
    private String village;
    @DatabaseField(columnName = "isSynced")
    public boolean isSynced;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }
}
