/*
 * Maps one element of a company's `category` JSON array onto three strings. `CompanyModel` keeps a
 * list of these. This class implements `Serializable` so that list can go through Java
 * serialization along with its company.
 */
package com.fenridor.model.company;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No `serialVersionUID` is declared, so the JVM derives one from the class shape. Adding or
 * removing a field makes earlier serialized instances unreadable.
 */
public class CompanyCategoryModel implements Serializable {

    @Expose
    @SerializedName("category_alias")
    private String categoryAlias;
    @Expose
    @SerializedName("category_name")
    private String categoryName;
    /**
     * `id` is kept as text, so comparing two ids means string equality, not numeric comparison.
     */
    @Expose
    @SerializedName("id")
    private String id;

    public String getCategoryAlias() {
        return categoryAlias;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getId() {
        return id;
    }

    public void setCategoryAlias(String categoryAlias) {
        this.categoryAlias = categoryAlias;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setId(String id) {
        this.id = id;
    }

}
