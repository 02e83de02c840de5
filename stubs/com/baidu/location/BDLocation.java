// Stand-in for the Baidu location SDK (com.baidu.location): one location fix.
package com.baidu.location;

/**
 * One location fix. {@link #getLocType()} tells success (61 GPS, 161 network) from failure
 * (167 server error); a failed fix has latitude and longitude 4.9E-324 and no address.
 */
public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private int locType = TypeServerError;
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private String coorType;
    private String addrStr;
    private String country;
    private String province;
    private String city;
    private String district;

    public BDLocation() {
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCoorType() {
        return coorType;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    void setLocType(int locType) {
        this.locType = locType;
    }

    void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /**
     * Keeps the address and splits a Chinese administrative address into province, city and
     * district: "北京市东城区" gives 北京市 / 北京市 / 东城区, "广东省深圳市南山区" gives
     * 广东省 / 深圳市 / 南山区.
     */
    void setAddress(String address) {
        this.addrStr = address;
        if (address == null || address.isEmpty()) {
            return;
        }
        String rest = address;
        String prov = null;
        for (String m : new String[]{"北京市", "上海市", "天津市", "重庆市"}) {
            if (rest.startsWith(m)) {
                prov = m;
                this.city = m;
                rest = rest.substring(m.length());
                break;
            }
        }
        if (prov == null) {
            int end = firstEnd(rest, "省", "自治区", "特别行政区");
            if (end > 0) {
                prov = rest.substring(0, end);
                rest = rest.substring(end);
            }
        }
        if (this.city == null) {
            int end = firstEnd(rest, "自治州", "地区", "盟", "市");
            if (end > 0) {
                this.city = rest.substring(0, end);
                rest = rest.substring(end);
            }
        }
        this.province = prov;
        int end = firstEnd(rest, "区", "县", "旗", "市");
        if (end > 0) {
            this.district = rest.substring(0, end);
        }
        if (province != null || city != null) {
            this.country = "中国";
        }
    }

    /** End index (exclusive) of the earliest-starting of the given suffixes in s, or -1. */
    private static int firstEnd(String s, String... suffixes) {
        int bestStart = -1;
        int bestEnd = -1;
        for (String suffix : suffixes) {
            int i = s.indexOf(suffix);
            if (i > 0 && (bestStart < 0 || i < bestStart || i == bestStart && i + suffix.length() > bestEnd)) {
                bestStart = i;
                bestEnd = i + suffix.length();
            }
        }
        return bestEnd;
    }
}
