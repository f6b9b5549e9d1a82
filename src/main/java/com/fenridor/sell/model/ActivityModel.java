/*
 * Holds an activity name and whether it is checked; both fields are public.
 */
package com.fenridor.sell.model;

public class ActivityModel {
    public String activity_name;
    public boolean is_checked;
}
