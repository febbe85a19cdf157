package com.telnevan.gaojijiao.okhttp;

/**
 * One {"name":..,"value":..} pair of a row's "columns" array, read by Json2Entity.
 */
public class TempEntity {
    public String name;
    public Object value;
}
