/*
 * A plain ORMLite entity whose annotated private fields become columns. The public no-argument
 * constructor lets ORMLite create an instance for each row it reads, and then it fills in the
 * fields. The getters and setters only read and write those fields.
 */
package com.fenridor.database;

import com.j256.ormlite.field.DatabaseField;

import com.j256.ormlite.table.DatabaseTable;

/**
 * Each instance maps to one row of the "Subcategory" table, a subcategory the user opened. Every
 * column is a String; status is "1" for an active subcategory. The same object is also written to
 * Firebase, which reads it through the getters.
 */
@DatabaseTable(tableName = "Subcategory")
public class DatabaseSubcategoryModel {

    /**
     * Kept as text, so any sort on this column compares strings, not times.
     */
    @DatabaseField(columnName = "time")
    private String time;

    @DatabaseField(columnName = "user_id")
    private String user_id;

    @DatabaseField(columnName = "user_type")
    private String user_type;

    /**
     * The String id is the table's primary key, so saving the same subcategory again updates its
     * row.
     */
    @DatabaseField(columnName = "id", id = true)
    private String id;

    @DatabaseField(columnName = "name")
    private String name;

    @DatabaseField(columnName = "status")
    private String status;

    /**
     * A plain String column holding the parent category's id; no foreign key is declared, so
     * nothing checks that the category exists.
     */
    @DatabaseField(columnName = "category_id")
    private String category_id;

    /**
     * Must stay: ORMLite creates each row's instance through it before setting the fields.
     */
    public DatabaseSubcategoryModel() {
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }
}
