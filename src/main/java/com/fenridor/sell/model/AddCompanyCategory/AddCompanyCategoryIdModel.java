package com.fenridor.sell.model.AddCompanyCategory;

/**
 * Data of the add-category reply. Callers read nothing from it, so no field is mapped.
 */
public class AddCompanyCategoryIdModel {
}
