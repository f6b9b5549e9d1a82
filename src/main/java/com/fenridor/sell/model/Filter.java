package com.fenridor.sell.model;

/**
 * One name:value pair of a product's specification text, as read.
 */
public class Filter {

    private String name;
    private String value;

    public Filter(String name, String value) {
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
