/*
 * Holds a single public name string, null until assigned.
 */
package com.norvivik.smarthome.model.bean;

public class Employee {

    public String name;
}
