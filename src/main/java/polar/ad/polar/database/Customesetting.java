/*
 * Holds six custom values, two each of Integer, String and Boolean, which Gson fills from or
 * writes to a JSON object whose keys are given by the SerializedName annotations. Each field is
 * only read or replaced through its getter and setter, and no method checks or converts the
 * values.
 */
package polar.ad.polar.database;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Customesetting {

    /**
     * All six fields are boxed types, so a key missing from the JSON leaves the field null and
     * callers must check before unboxing. Renaming a field does no harm, but changing an
     * annotation string breaks the mapping.
     */
    @SerializedName("customInt1")
    @Expose
    private Integer customInt1;
    @SerializedName("customInt2")
    @Expose
    private Integer customInt2;
    @SerializedName("customstring1")
    @Expose
    private String customstring1;
    @SerializedName("customstring2")
    @Expose
    private String customstring2;
    @SerializedName("customboolean1")
    @Expose
    private Boolean customboolean1;
    @SerializedName("customboolean2")
    @Expose
    private Boolean customboolean2;

    public Boolean getCustomboolean1() {
        return customboolean1;
    }

    public void setCustomboolean1(Boolean customboolean1) {
        this.customboolean1 = customboolean1;
    }

    public Boolean getCustomboolean2() {
        return customboolean2;
    }

    public void setCustomboolean2(Boolean customboolean2) {
        this.customboolean2 = customboolean2;
    }

    public Integer getCustomInt1() {
        return customInt1;
    }

    public void setCustomInt1(Integer customInt1) {
        this.customInt1 = customInt1;
    }

    public Integer getCustomInt2() {
        return customInt2;
    }

    public void setCustomInt2(Integer customInt2) {
        this.customInt2 = customInt2;
    }

    public String getCustomstring1() {
        return customstring1;
    }

    public void setCustomstring1(String customstring1) {
        this.customstring1 = customstring1;
    }

    public String getCustomstring2() {
        return customstring2;
    }

    public void setCustomstring2(String customstring2) {
        this.customstring2 = customstring2;
    }

}
