package com.fenridor.model.product;

/**
 * One city of the product list filter. Callers only keep the list and read no value from it, so
 * no field is mapped.
 */
public class CityListModel {
}
