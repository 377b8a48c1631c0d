package com.selmetia.agri.entity;

/**
 * One month cell of the operations grid.
 */
public class MonthEntity {
    public int id;
    public int imageResourceId;
    public String title;

    public MonthEntity(int id, int imageResourceId, String title) {
        this.id = id;
        this.imageResourceId = imageResourceId;
        this.title = title;
    }
}
