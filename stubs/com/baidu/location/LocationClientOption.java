// Stand-in for the Baidu location SDK (com.baidu.location): the request options.
package com.baidu.location;

/**
 * Options for a {@link LocationClient}. Only {@code isNeedAddress} changes what the stand-in
 * delivers; the rest are kept as given.
 */
public class LocationClientOption {

    boolean openGps;
    String addrType;
    String coorType = "gcj02";
    boolean cacheDisabled;
    int priority;
    String prodName;
    int scanSpan;
    boolean needAddress;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /** "all" or "detail" asks for the address, like setIsNeedAddress(true). */
    public void setAddrType(String addrType) {
        this.addrType = addrType;
        if ("all".equals(addrType) || "detail".equals(addrType)) {
            needAddress = true;
        }
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void disableCache(boolean disable) {
        this.cacheDisabled = disable;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}
