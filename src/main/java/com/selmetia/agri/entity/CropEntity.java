/*
 * Holds one crop's id, an int image resource id, and its English and Telugu titles. The four
 * fields are public and mutable, and each also has a getter and setter. The single constructor
 * sets all of them at once.
 */
package com.selmetia.agri.entity;

public class CropEntity {
    public int id;
    /**
     * Stored as an int resource id rather than a path or bitmap, so it is resolved through the
     * app's resources wherever it is shown.
     */
    public int cropImageResourceId;
    public String cropTitleEng;
    public String cropTitleTelugu;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCropImageResourceId() {
        return cropImageResourceId;
    }

    public void setCropImageResourceId(int cropImageResourceId) {
        this.cropImageResourceId = cropImageResourceId;
    }

    public String getCropTitleEng() {
        return cropTitleEng;
    }

    public void setCropTitleEng(String cropTitleEng) {
        this.cropTitleEng = cropTitleEng;
    }

    public String getCropTitleTelugu() {
        return cropTitleTelugu;
    }

    public void setCropTitleTelugu(String cropTitleTelugu) {
        this.cropTitleTelugu = cropTitleTelugu;
    }

    /**
     * This is the only constructor, so every instance must be built with all four values and there
     * is no empty form.
     */
    public CropEntity(int id, int cropImageResourceId, String cropTitleEng, String cropTitleTelugu) {
        this.id = id;
        this.cropImageResourceId = cropImageResourceId;
        this.cropTitleEng = cropTitleEng;
        this.cropTitleTelugu = cropTitleTelugu;
    }

}
