/*
 * Data holder with getters and setters over text fields plus a Boolean error flag, and no other
 * logic. One shape covers both the login reply and a row in a distributor list. In the login
 * reply, error and message report the outcome and the rest is the distributor's own record.
 * MyOrders reads this object back from ComplexPreferences under the key "distributor" and uses
 * distributorCode to request orders. distributorId, distributorCode, country, distributorRegion,
 * distributorState, areaServing and distributorOrDealer have getters only, so only direct field
 * writes, such as reflective JSON parsing, can fill them.
 */
package com.pelteren.supremepipes.model;

/**
 * Both the login reply (error, message and the distributor's record) and a locator row. error is a
 * boxed Boolean that is null until set.
 */
public class Distributor {

    /**
     * Callers that test this as a boolean must check for null first, since unboxing a null Boolean
     * throws NullPointerException.
     */
    private Boolean error;
    /**
     * Read together with error; this class sets no value for it on its own.
     */
    private String message;
    private String distributorId;
    /**
     * MyOrders passes this as the argument of getMyOrders; without a stored Distributor it sends
     * "" instead.
     */
    private String distributorCode;
    private String distributorName;
    private String distributorAddress;
    private String contactPerson;
    private String contactNo;
    private String emailId;
    private String country;
    /**
     * state and distributorState are separate fields: state has a setter, distributorState has
     * only a getter.
     */
    private String state;
    private String district;
    private String distributorRegion;
    private String distributorState;
    private String areaServing;
    private String distributorOrDealer;
    private String status;
    private String updated_date;
    private String date_added;
    private String is_updated;
    /**
     * Status, dates and the update flag stay as text, with no parsing or validation in this class.
     */
    private String last_modified;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDistributorId() {
        return distributorId;
    }

    public String getDistributorCode() {
        return distributorCode;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public String getDistributorAddress() {
        return distributorAddress;
    }

    public void setDistributorAddress(String distributorAddress) {
        this.distributorAddress = distributorAddress;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getCountry() {
        return country;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistributorRegion() {
        return distributorRegion;
    }

    public String getDistributorState() {
        return distributorState;
    }

    public String getAreaServing() {
        return areaServing;
    }

    public String getDistributorOrDealer() {
        return distributorOrDealer;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUpdated_date() {
        return updated_date;
    }

    public void setUpdated_date(String updated_date) {
        this.updated_date = updated_date;
    }

    public String getDate_added() {
        return date_added;
    }

    public void setDate_added(String date_added) {
        this.date_added = date_added;
    }

    public String getIs_updated() {
        return is_updated;
    }

    public void setIs_updated(String is_updated) {
        this.is_updated = is_updated;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public void setLast_modified(String last_modified) {
        this.last_modified = last_modified;
    }

}
