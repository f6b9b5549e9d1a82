package com.fenridor.sell.model;

/**
 * One specification row: a name and the comma-joined values given for it.
 */
public class FilterSort {

    private String name;
    private String value;

    public FilterSort(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
