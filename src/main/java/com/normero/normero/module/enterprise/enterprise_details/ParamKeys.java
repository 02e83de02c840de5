/*
 * Holds two public constants, an int type code and a string key, and no behaviour.
 */
package com.normero.normero.module.enterprise.enterprise_details;

public class ParamKeys {

    public static final int JSON_TYPE = 1;
    public static final String PARAM_KEY_JSON = "_ParamKeyJson";
}
