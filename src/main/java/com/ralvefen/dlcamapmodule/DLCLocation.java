/*
 * Plain holder for one location: each field is set through its setter and read back unchanged,
 * with nothing derived or checked.
 */
package com.ralvefen.dlcamapmodule;

/**
 * A location fix with its address, as DLCLocationClient hands it on.
 */
public class DLCLocation {
    /**
     * Stored as given; it is not built from the province, city, district and street fields.
     */
    private String address;
    private String province;
    private String city;
    private String district;
    /**
     * 0.0 until set, so an unset coordinate reads the same as a real 0.0; no range is checked.
     */
    private double latitude;
    private double longitude;
    private String street;
    private String streetNum;
    /**
     * Kept as a String, so any leading zeros of a code stay.
     */
    private String cityCode;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public void setStreetNum(String streetNum) {
        this.streetNum = streetNum;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
