/*
 * Gson model for one JSON object that carries an app key, three placement names, a status flag and
 * an ironsrcappID, each read and replaced through a plain getter and setter with no checking.
 */
package polar.ad.polar.database;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ironsource {
    @SerializedName("appkey")
    @Expose
    private String appkey;
    @SerializedName("interstitial")
    @Expose
    private String interstitial;
    @SerializedName("reward")
    @Expose
    private String reward;
    @SerializedName("banner")
    @Expose
    private String banner;
    /**
     * Boxed Boolean, so getStatus returns null when the status key is absent, and unboxing it
     * directly in a condition throws.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    /**
     * The key ironsrcappID is matched exactly, capitals included; renaming the Java field leaves
     * the JSON mapping unchanged.
     */
    @SerializedName("ironsrcappID")
    @Expose
    private String ironsrcappID;

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getInterstitial() {
        return interstitial;
    }

    public void setInterstitial(String interstitial) {
        this.interstitial = interstitial;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getIronsrcappID() {
        return ironsrcappID;
    }

    public void setIronsrcappID(String ironsrcappID) {
        this.ironsrcappID = ironsrcappID;
    }
}
