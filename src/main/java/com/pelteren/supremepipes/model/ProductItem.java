/*
 * Holds one product item's catalogue data: identifiers, sizes, dimensions, pressure and stiffness
 * ratings, chamber measures, box quantity, status fields and date fields. Every field except
 * productQuantity is a String, so numeric values arrive as text and the caller must parse them
 * before comparing or calculating. Each field is null until its setter is called, and the getters
 * and setters only store and return references, with no checks or conversion.
 */
package com.pelteren.supremepipes.model;

public class ProductItem {


    /**
     * This is a text identifier, so compare it with equals rather than ==, since it is a String.
     */
    private String productId;

    /**
     * The millimetre, litre and inch sizes are separate fields and none is derived from another,
     * so setting one leaves the others unchanged.
     */
    private String  productSizeInMM;

    private String productLength;


    /**
     * Stored exactly as given; any unit or numeric form is left to the code that sets and reads
     * it.
     */
    private String pressureClassKgfCm2;

    private String productSizeInLtrs;

    private String productSizeInInch;


    /**
     * Separate from productItemStatus: the two have their own accessors, and setting one does not
     * change the other.
     */
    private String status;

    private String productItemCode;

    /**
     * Inlet and outlet size is one string, not a pair of values.
     */
    private String inletOutletSize;

    private String combinations;

    private String recommendedUsers;

    private String productInfo;

    /**
     * The dimensionsIn fields are independent strings; nothing here checks that they are numeric
     * or consistent with each other.
     */
    private String dimensionsInD;

    private String heightInM;

    private String dimensionsInL;

    private String dimensionsInW;

    private String dimensionsInH;

    private String dimensionsInID;

    private String productHeightInMM;

    private String productSocketType;


    private String nominalRingStiffness;

    /**
     * The accessors use this spelling, getMaterialGread and setMaterialGread, so renaming the
     * field alone would not change them.
     */
    private String materialGread;

    private String diameterInMeter;

    private String dischargeLPM;

    /**
     * Three chamber values, kept as separate strings with matching getters and setters.
     */
    private String chamberD1;

    private String chamberD2;

    private String chamberD3;

    /**
     * Box quantity is text here, while productQuantity below is an Integer; the two are unrelated
     * fields.
     */
    private String productBoxQty;

    private String productItemStatus;

    /**
     * The underscore names carry into the accessors, such as getUpdated_date, so code calling them
     * depends on this exact naming.
     */
    private String updated_date;

    private String date_added;

    /**
     * Held as text rather than a boolean, so callers compare string values instead of testing it
     * directly.
     */
    private String is_updated;

    private String last_modified;

    /**
     * Like every getter here, this returns the stored reference or null; there is no default
     * value.
     */
    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getInletOutletSize() {
        return inletOutletSize;
    }

    public void setInletOutletSize(String inletOutletSize) {
        this.inletOutletSize = inletOutletSize;
    }

    public String getCombinations() {
        return combinations;
    }

    public void setCombinations(String combinations) {
        this.combinations = combinations;
    }

    public String getRecommendedUsers() {
        return recommendedUsers;
    }

    public void setRecommendedUsers(String recommendedUsers) {
        this.recommendedUsers = recommendedUsers;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(String productInfo) {
        this.productInfo = productInfo;
    }

    public String getDimensionsInD() {
        return dimensionsInD;
    }

    public void setDimensionsInD(String dimensionsInD) {
        this.dimensionsInD = dimensionsInD;
    }

    public String getHeightInM() {
        return heightInM;
    }

    public void setHeightInM(String heightInM) {
        this.heightInM = heightInM;
    }

    public String getDimensionsInL() {
        return dimensionsInL;
    }

    public void setDimensionsInL(String dimensionsInL) {
        this.dimensionsInL = dimensionsInL;
    }

    public String getDimensionsInW() {
        return dimensionsInW;
    }

    public void setDimensionsInW(String dimensionsInW) {
        this.dimensionsInW = dimensionsInW;
    }

    public String getDimensionsInH() {
        return dimensionsInH;
    }

    public void setDimensionsInH(String dimensionsInH) {
        this.dimensionsInH = dimensionsInH;
    }

    public String getDimensionsInID() {
        return dimensionsInID;
    }

    public void setDimensionsInID(String dimensionsInID) {
        this.dimensionsInID = dimensionsInID;
    }

    public String getProductSizeInLtrs() {
        return productSizeInLtrs;
    }

    public void setProductSizeInLtrs(String productSizeInLtrs) {
        this.productSizeInLtrs = productSizeInLtrs;
    }

    public String getProductHeightInMM() {
        return productHeightInMM;
    }

    public void setProductHeightInMM(String productHeightInMM) {
        this.productHeightInMM = productHeightInMM;
    }

    public String getProductSocketType() {
        return productSocketType;
    }

    public void setProductSocketType(String productSocketType) {
        this.productSocketType = productSocketType;
    }

    public String getPressureClassKgfCm2() {
        return pressureClassKgfCm2;
    }

    public void setPressureClassKgfCm2(String pressureClassKgfCm2) {
        this.pressureClassKgfCm2 = pressureClassKgfCm2;
    }

    public String getNominalRingStiffness() {
        return nominalRingStiffness;
    }

    public void setNominalRingStiffness(String nominalRingStiffness) {
        this.nominalRingStiffness = nominalRingStiffness;
    }

    public String getMaterialGread() {
        return materialGread;
    }

    public void setMaterialGread(String materialGread) {
        this.materialGread = materialGread;
    }

    public String getDiameterInMeter() {
        return diameterInMeter;
    }

    public void setDiameterInMeter(String diameterInMeter) {
        this.diameterInMeter = diameterInMeter;
    }

    public String getDischargeLPM() {
        return dischargeLPM;
    }

    public void setDischargeLPM(String dischargeLPM) {
        this.dischargeLPM = dischargeLPM;
    }

    public String getChamberD1() {
        return chamberD1;
    }

    public void setChamberD1(String chamberD1) {
        this.chamberD1 = chamberD1;
    }

    public String getChamberD2() {
        return chamberD2;
    }

    public void setChamberD2(String chamberD2) {
        this.chamberD2 = chamberD2;
    }

    public String getChamberD3() {
        return chamberD3;
    }

    public void setChamberD3(String chamberD3) {
        this.chamberD3 = chamberD3;
    }

    /**
     * Declared among the methods, yet like every field it exists for the whole object; it is
     * boxed, so an unset value is null and unboxing it to int throws NullPointerException.
     */
    private Integer productQuantity;

    public Integer getProductQuantity() {
        return productQuantity;
    }

    public void setProductQuantity(Integer productQuantity) {
        this.productQuantity = productQuantity;
    }

    public String getProductItemCode() {
        return productItemCode;
    }

    public void setProductItemCode(String productItemCode) {
        this.productItemCode = productItemCode;
    }

    public String getProductLength() {
        return productLength;
    }

    public void setProductLength(String productLength) {
        this.productLength = productLength;
    }

    public String getProductSizeInMM() {
        return productSizeInMM;
    }

    public void setProductSizeInMM(String productSizeInMM) {
        this.productSizeInMM = productSizeInMM;
    }

    public String getProductSizeInInch() {
        return productSizeInInch;
    }

    public void setProductSizeInInch(String productSizeInInch) {
        this.productSizeInInch = productSizeInInch;
    }

    /**
     * Returns the schedule field declared just after this pair; Java allows a method to use a
     * field declared later in the class.
     */
    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    /**
     * Set only through setSchedule, and null until then.
     */
    private String schedule;

    public String getProductBoxQty() {
        return productBoxQty;
    }

    public void setProductBoxQty(String productBoxQty) {
        this.productBoxQty = productBoxQty;
    }

    public String getProductItemStatus() {
        return productItemStatus;
    }

    public void setProductItemStatus(String productItemStatus) {
        this.productItemStatus = productItemStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the date exactly as stored text; no parsing or format check happens here.
     */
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

    /**
     * Like the other date fields, this is text kept unchanged, and null when never set.
     */
    public String getLast_modified() {
        return last_modified;
    }

    public void setLast_modified(String last_modified) {
        this.last_modified = last_modified;
    }
}
