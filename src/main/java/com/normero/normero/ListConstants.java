/*
 * Holds a list page size of 20 and five fixed string key constants.
 */
package com.normero.normero;

public class ListConstants {

    public static final int PAGE_SIZE = 20;
    public static final String DATA_KEY = "data";
    public static final String COUNT_KEY = "count";
    public static final String VIEW_HOLDER_KEY = "vh";
    public static final String REFRESH_KEY = "refresh";
    public static final String COLLECTION_KEY = "collection";

}
