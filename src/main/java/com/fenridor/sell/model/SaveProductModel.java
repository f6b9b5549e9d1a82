/*
 * Collects the data of one product being saved: category and subcategory ids, descriptive texts,
 * order terms, two price-like strings, a dispatch location, and two lists of filter entries. Each
 * private field is set and read only through its own setter and getter, with no checks, so the
 * model holds exactly what callers put in. The class carries no Gson annotations and is not
 * Serializable, so its field names matter only to code that reads them through the getters.
 */
package com.fenridor.sell.model;

import java.util.ArrayList;

public class SaveProductModel {

    /**
     * Every string field starts null; a getter called before its setter returns null.
     */
    private String category_id;
    private String subcategory_id;
    private String product_name;
    private String product_details;
    private String package_details;
    private String product_unit;
    private String min_order;
    /**
     * The accessors follow this exact spelling, so a rename must change the field, getter and
     * setter together.
     */
    private String ayment_terms;
    private String delevery_time;
    private String supply_ability;
    private String sku_code;
    /**
     * sellsell and sellmrp are plain strings with no format check; any parsing must be done by the
     * caller.
     */
    private String sellsell;
    private String sellmrp;
    private String dispatch_location;
    /**
     * Both lists are stored by reference: the setter keeps the caller's ArrayList, so later
     * changes to it show through the getter, and both stay null until set.
     */
    private ArrayList<FilterValueModel> filterValueModels;
    private ArrayList<FilterExtraModel> filterExtraModels;
    /**
     * Held apart from category_id; the two ids are stored independently, and nothing here keeps
     * them consistent.
     */
    private String sellproductcategory_id;

    public String getAyment_terms() {
        return ayment_terms;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getDelevery_time() {
        return delevery_time;
    }

    public String getDispatch_location() {
        return dispatch_location;
    }

    public ArrayList<FilterExtraModel> getFilterExtraModels() {
        return filterExtraModels;
    }

    public ArrayList<FilterValueModel> getFilterValueModels() {
        return filterValueModels;
    }

    public String getMin_order() {
        return min_order;
    }

    public String getPackage_details() {
        return package_details;
    }

    public String getProduct_details() {
        return product_details;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_unit() {
        return product_unit;
    }

    public String getSellmrp() {
        return sellmrp;
    }

    public String getSellproductcategory_id() {
        return sellproductcategory_id;
    }

    public String getSellsell() {
        return sellsell;
    }

    public String getSku_code() {
        return sku_code;
    }

    public String getSubcategory_id() {
        return subcategory_id;
    }

    public String getSupply_ability() {
        return supply_ability;
    }

    public void setAyment_terms(String ayment_terms) {
        this.ayment_terms = ayment_terms;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setDelevery_time(String delevery_time) {
        this.delevery_time = delevery_time;
    }

    public void setDispatch_location(String dispatch_location) {
        this.dispatch_location = dispatch_location;
    }

    public void setFilterExtraModels(ArrayList<FilterExtraModel> filterExtraModels) {
        this.filterExtraModels = filterExtraModels;
    }

    public void setFilterValueModels(ArrayList<FilterValueModel> filterValueModels) {
        this.filterValueModels = filterValueModels;
    }

    public void setMin_order(String min_order) {
        this.min_order = min_order;
    }

    public void setPackage_details(String package_details) {
        this.package_details = package_details;
    }

    public void setProduct_details(String product_details) {
        this.product_details = product_details;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setProduct_unit(String product_unit) {
        this.product_unit = product_unit;
    }

    public void setSellmrp(String sellmrp) {
        this.sellmrp = sellmrp;
    }

    public void setSellproductcategory_id(String sellproductcategory_id) {
        this.sellproductcategory_id = sellproductcategory_id;
    }

    public void setSellsell(String sellsell) {
        this.sellsell = sellsell;
    }

    public void setSku_code(String sku_code) {
        this.sku_code = sku_code;
    }

    public void setSubcategory_id(String subcategory_id) {
        this.subcategory_id = subcategory_id;
    }

    public void setSupply_ability(String supply_ability) {
        this.supply_ability = supply_ability;
    }
}
