/*
 * Gson model for one JSON object of unity settings: a game id, three placement names, a status
 * flag and a test flag, each exposed through a plain getter and setter.
 */
package polar.ad.polar.database;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Unity {
    @SerializedName("gameid")
    @Expose
    private String gameid;
    @SerializedName("interstitial")
    @Expose
    private String interstitial;
    @SerializedName("reward")
    @Expose
    private String reward;
    @SerializedName("banner")
    @Expose
    private String banner;
    @SerializedName("status")
    @Expose
    private Boolean status;

    /**
     * The JSON key istest is all lowercase while the field is isTest; the annotation keeps them
     * bound despite the different case.
     */
    @SerializedName("istest")
    @Expose
    private Boolean isTest;


    public String getGameid() {
        return gameid;
    }

    /**
     * Named getTest rather than after the field, and returns a boxed Boolean that is null when
     * istest is absent.
     */
    public Boolean getTest() {
        return isTest;
    }

    public void setTest(Boolean test) {
        isTest = test;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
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
}
