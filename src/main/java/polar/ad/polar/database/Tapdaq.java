/*
 * Gson model for one JSON object holding Tapdaq identifiers and a status flag. Gson sets the
 * fields from the annotated keys, and the getters and setters pass values through unchanged.
 */
package polar.ad.polar.database;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tapdaq {
    /**
     * These keys begin with capitals and are the same strings Db binds for its Tapdaq fields, so
     * matching is exact and case-sensitive.
     */
    @SerializedName("TapdaqAppID")
    @Expose
    private String tapdaqAppID;
    @SerializedName("TapdaqClientKey")
    @Expose
    private String tapdaqClientKey;
    @SerializedName("TapdaqInterstitial")
    @Expose
    private String tapdaqInterstitial;
    @SerializedName("TapdaqRewarded")
    @Expose
    private String tapdaqRewarded;
    @SerializedName("TapdaqVideoInterstitial")
    @Expose
    private String tapdaqVideoInterstitial;
    /**
     * Only this status key is lowercase. It is boxed, so a missing key leaves it null rather than
     * false.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;

    public String getTapdaqAppID() {
        return tapdaqAppID;
    }

    public void setTapdaqAppID(String tapdaqAppID) {
        this.tapdaqAppID = tapdaqAppID;
    }

    public String getTapdaqClientKey() {
        return tapdaqClientKey;
    }

    public void setTapdaqClientKey(String tapdaqClientKey) {
        this.tapdaqClientKey = tapdaqClientKey;
    }

    public String getTapdaqInterstitial() {
        return tapdaqInterstitial;
    }

    public void setTapdaqInterstitial(String tapdaqInterstitial) {
        this.tapdaqInterstitial = tapdaqInterstitial;
    }

    public String getTapdaqRewarded() {
        return tapdaqRewarded;
    }

    public void setTapdaqRewarded(String tapdaqRewarded) {
        this.tapdaqRewarded = tapdaqRewarded;
    }

    public String getTapdaqVideoInterstitial() {
        return tapdaqVideoInterstitial;
    }

    public void setTapdaqVideoInterstitial(String tapdaqVideoInterstitial) {
        this.tapdaqVideoInterstitial = tapdaqVideoInterstitial;
    }


    /**
     * Callers unboxing the result into a boolean must handle the null case first.
     */
    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
