/*
 * Holds the parsed address JSON: status fields plus the province tree in Result.
 */
package com.normero.normero.module.cityselect.model;

import java.io.Serializable;

public class AddressModel implements Serializable {
    public int Status;
    public String Msg;
    public String ServerTime;
    public AddressDtailsEntity Result;
}
