package com.fenridor.sell.model;

/**
 * One installed WhatsApp app offered for sharing. The id is random and need not be unique.
 */
public class WhatsappShareModel {

    public int id;
    public String packagename;

    public String getPackagename() {
        return packagename;
    }
}
