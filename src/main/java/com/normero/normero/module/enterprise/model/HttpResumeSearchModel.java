/*
 * Serializable search request: query text plus page and size kept as strings, all defaulting to
 * "".
 */
package com.normero.normero.module.enterprise.model;

import java.io.Serializable;

public class HttpResumeSearchModel implements Serializable {

    public String query = "";

    public String page = "";

    public String size = "";
}
