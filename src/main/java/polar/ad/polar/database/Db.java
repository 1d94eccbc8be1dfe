/*
 * Mirrors one flat JSON configuration object as a Gson model: each SerializedName annotation binds
 * a JSON key to a field, and Gson writes those fields directly while deserializing, so the getters
 * and setters only hand back or replace stored values. Settings for several ad networks, custom
 * slots and general flags sit side by side in one object rather than in nested objects. Boxed
 * fields come back null when their key is missing. The primitive boolean and int fields fall back
 * to false and 0, so for those a caller can't tell a missing key from an explicit false or zero.
 */
package polar.ad.polar.database;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Db {
    /**
     * The JSON key starts with a capital letter while the field does not. Gson matches keys
     * exactly by the annotation string, so the payload must keep that casing.
     */
    @SerializedName("ServingType")
    @Expose
    private Integer servingType;
    /**
     * Kept as a free-form String; nothing in this class limits it to particular values.
     */
    @SerializedName("activenetwork")
    @Expose
    private String activenetwork;
    /**
     * Boxed Boolean: if the key is absent the getter returns null, and unboxing that straight into
     * a boolean condition throws a NullPointerException.
     */
    @SerializedName("forceupdate")
    @Expose
    private Boolean forceupdate;
    @SerializedName("moreapps")
    @Expose
    private String moreapps;
    /**
     * The facebook identifiers, like the admob, ironsource, unity and Tapdaq fields below, are
     * plain strings passed through untouched, and an empty or missing value is not rejected here.
     */
    @SerializedName("facebookbanner")
    @Expose
    private String facebookbanner;
    @SerializedName("facebookinterstitial")
    @Expose
    private String facebookinterstitial;
    @SerializedName("facebookreward")
    @Expose
    private String facebookreward;
    @SerializedName("admobbanner")
    @Expose
    private String admobbanner;
    @SerializedName("admobinterstitial")
    @Expose
    private String admobinterstitial;
    @SerializedName("admobreward")
    @Expose
    private String admobreward;
    /**
     * Integer rather than int, so a missing key yields null instead of 0.
     */
    @SerializedName("admoblmite")
    @Expose
    private Integer admoblmite;
    /**
     * The per-network status flags are boxed Booleans, unlike the primitive flags further down, so
     * each has three possible states: true, false, and null when the key is absent.
     */
    @SerializedName("facebookstatus")
    @Expose
    private Boolean facebookstatus;
    @SerializedName("admobstatus")
    @Expose
    private Boolean admobstatus;
    @SerializedName("ironsourceappkey")
    @Expose
    private String ironsourceappkey;
    @SerializedName("ironsourcebanner")
    @Expose
    private String ironsourcebanner;
    @SerializedName("ironsourcereward")
    @Expose
    private String ironsourcereward;
    @SerializedName("ironsourceinterstitial")
    @Expose
    private String ironsourceinterstitial;
    @SerializedName("ironsourcestatus")
    @Expose
    private Boolean ironsourcestatus;
    @SerializedName("unitygameid")
    @Expose
    private String unitygameid;
    @SerializedName("unityinterstitial")
    @Expose
    private String unityinterstitial;
    @SerializedName("unityreward")
    @Expose
    private String unityreward;
    @SerializedName("unitybanner")
    @Expose
    private String unitybanner;
    @SerializedName("unitydebug")
    @Expose
    private Boolean unitydebug;
    @SerializedName("unitystatus")
    @Expose
    private Boolean unitystatus;

    /**
     * These keys are capitalised and are the same strings the Tapdaq class in this package binds,
     * so one key spelling maps into both classes.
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
     * The six custom keys match those bound by Customesetting, which gives the same values a place
     * in this flat object as well.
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
    /**
     * The JSON key joins the ironsource prefix with the ironsrcappID key that the Ironsource class
     * binds.
     */
    @SerializedName("ironsourceironsrcappID")
    @Expose
    private String ironsourceironsrcappID;
    /**
     * Annotation order does not matter here; Expose and SerializedName are read the same way
     * whichever comes first.
     */
    @Expose
    @SerializedName("devid")
    private String devid;
    @Expose
    @SerializedName("devname")
    private String devname;
    /**
     * Primitive boolean: a missing key leaves it false, and Gson skips a JSON null for a primitive
     * field, so in that case it also stays false.
     */
    @Expose
    @SerializedName("splash_ad")
    private boolean splash_ad;
    /**
     * Primitive int that stays 0 when the key is missing. A value Gson can't read as an int makes
     * parsing fail instead of falling back to 0.
     */
    @Expose
    @SerializedName("frequency_ad")
    private int frequency_ad;
    /**
     * Boxed, unlike splash_ad and frequency_ad, so its getter can return null.
     */
    @Expose
    @SerializedName("adserving")
    private Boolean adserving;

    @Expose
    @SerializedName("support_email")
    private String support_email;

    /**
     * bot, survey and rewared are primitive booleans, so each one reads false whenever its key is
     * missing or null.
     */
    @Expose
    @SerializedName("bot")
    private boolean bot;

    @Expose
    @SerializedName("survey")
    private boolean survey;

    @Expose
    @SerializedName("rewared")
    private boolean rewared;

    @Expose
    @SerializedName("in_open")
    private String in_open;

    /**
     * native is a reserved word in Java, so the field carries a trailing underscore, while the
     * annotation keeps the JSON key as native.
     */
    @Expose
    @SerializedName("native")
    private String native_;

    @Expose
    @SerializedName("newPackage")
    private String newPackage;

    /**
     * Named after the field, so the accessor also carries the underscore even though the JSON key
     * has none.
     */
    public String getNative_() {
        return native_;
    }

    public void setNative_(String native_) {
        this.native_ = native_;
    }

    public String getIn_open() {
        return in_open;
    }

    public void setIn_open(String in_open) {
        this.in_open = in_open;
    }

    /**
     * Primitive flags use is-prefixed getters; boxed ones use get-prefixed getters that may return
     * null.
     */
    public boolean isRewared() {
        return rewared;
    }

    public void setRewared(boolean rewared) {
        this.rewared = rewared;
    }

    public boolean isSurvey() {
        return survey;
    }

    public void setSurvey(boolean survey) {
        this.survey = survey;
    }

    public boolean isBot() {
        return bot;
    }

    public void setBot(boolean bot) {
        this.bot = bot;
    }

    public String getSupport_email() {
        return support_email;
    }

    /**
     * No address format is checked before the value is stored.
     */
    public void setSupport_email(String support_email) {
        this.support_email = support_email;
    }

    public String getDevid() {
        return devid;
    }

    public void setDevid(String devid) {
        this.devid = devid;
    }

    public String getDevname() {
        return devname;
    }

    public void setDevname(String devname) {
        this.devname = devname;
    }



    /**
     * Returns 0 when the JSON had no frequency_ad key, so 0 stands for both a missing key and an
     * explicit zero.
     */
    public int getFrequency_ad() {
        return frequency_ad;
    }

    public void setFrequency_ad(int frequency_ad) {
        this.frequency_ad = frequency_ad;
    }

    /**
     * Reads false both for an explicit false and for a payload that lacks splash_ad.
     */
    public boolean isSplash_ad() {
        return splash_ad;
    }

    public void setSplash_ad(boolean splash_ad) {
        this.splash_ad = splash_ad;
    }

    public String getAdmobbanner() {
        return admobbanner;
    }

    public void setAdmobbanner(String admobbanner) {
        this.admobbanner = admobbanner;
    }

    public String getAdmobinterstitial() {
        return admobinterstitial;
    }

    public void setAdmobinterstitial(String admobinterstitial) {
        this.admobinterstitial = admobinterstitial;
    }

    public String getAdmobreward() {
        return admobreward;
    }

    public void setAdmobreward(String admobreward) {
        this.admobreward = admobreward;
    }

    /**
     * May return null when admoblmite was absent, and unboxing that into an int throws.
     */
    public Integer getAdmoblmite() {
        return admoblmite;
    }

    public void setAdmoblmite(Integer admoblmite) {
        this.admoblmite = admoblmite;
    }

    public Boolean getAdmobstatus() {
        return admobstatus;
    }

    public void setAdmobstatus(Boolean admobstatus) {
        this.admobstatus = admobstatus;
    }

    public String getFacebookbanner() {
        return facebookbanner;
    }

    public void setFacebookbanner(String facebookbanner) {
        this.facebookbanner = facebookbanner;
    }

    public String getFacebookinterstitial() {
        return facebookinterstitial;
    }

    public void setFacebookinterstitial(String facebookinterstitial) {
        this.facebookinterstitial = facebookinterstitial;
    }

    public String getFacebookreward() {
        return facebookreward;
    }

    public void setFacebookreward(String facebookreward) {
        this.facebookreward = facebookreward;
    }

    public Boolean getFacebookstatus() {
        return facebookstatus;
    }

    public void setFacebookstatus(Boolean facebookstatus) {
        this.facebookstatus = facebookstatus;
    }

    public String getIronsourceappkey() {
        return ironsourceappkey;
    }

    public void setIronsourceappkey(String ironsourceappkey) {
        this.ironsourceappkey = ironsourceappkey;
    }


    public String getIronsourceinterstitial() {
        return ironsourceinterstitial;
    }

    public void setIronsourceinterstitial(String ironsourceinterstitial) {
        this.ironsourceinterstitial = ironsourceinterstitial;
    }

    public String getIronsourcereward() {
        return ironsourcereward;
    }

    public void setIronsourcereward(String ironsourcereward) {
        this.ironsourcereward = ironsourcereward;
    }

    public String getIronsourcebanner() {
        return ironsourcebanner;
    }

    public void setIronsourcebanner(String ironsourcebanner) {
        this.ironsourcebanner = ironsourcebanner;
    }

    public Boolean getIronsourcestatus() {
        return ironsourcestatus;
    }

    public void setIronsourcestatus(Boolean ironsourcestatus) {
        this.ironsourcestatus = ironsourcestatus;
    }

    public String getIronsourceironsrcappID() {
        return ironsourceironsrcappID;
    }

    public void setIronsourceironsrcappID(String ironsourceironsrcappID) {
        this.ironsourceironsrcappID = ironsourceironsrcappID;
    }

    public String getUnitygameid() {
        return unitygameid;
    }

    public void setUnitygameid(String unitygameid) {
        this.unitygameid = unitygameid;
    }

    public String getUnityinterstitial() {
        return unityinterstitial;
    }

    public void setUnityinterstitial(String unityinterstitial) {
        this.unityinterstitial = unityinterstitial;
    }

    public String getUnityreward() {
        return unityreward;
    }

    public void setUnityreward(String unityreward) {
        this.unityreward = unityreward;
    }

    public String getUnitybanner() {
        return unitybanner;
    }

    public void setUnitybanner(String unitybanner) {
        this.unitybanner = unitybanner;
    }

    /**
     * Boxed like the other unity settings, so this returns null when unitydebug is missing.
     */
    public Boolean getUnitydebug() {
        return unitydebug;
    }

    public void setUnitydebug(Boolean unitydebug) {
        this.unitydebug = unitydebug;
    }

    public Boolean getUnitystatus() {
        return unitystatus;
    }

    public void setUnitystatus(Boolean unitystatus) {
        this.unitystatus = unitystatus;
    }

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

    /**
     * Returns null when adserving is missing, so a plain if on the result can throw.
     */
    public Boolean getAdserving() {
        return adserving;
    }

    public void setAdserving(Boolean adserving) {
        this.adserving = adserving;
    }

    /**
     * Returns null when the ServingType key is absent or differs in case, for example servingType,
     * because Gson does not match keys case-insensitively.
     */
    public Integer getServingType() {
        return servingType;
    }

    public void setServingType(Integer servingType) {
        this.servingType = servingType;
    }

    public String getActivenetwork() {
        return activenetwork;
    }

    /**
     * Accepts any string, including null or empty, without checking it.
     */
    public void setActivenetwork(String activenetwork) {
        this.activenetwork = activenetwork;
    }

    public Boolean getForceupdate() {
        return forceupdate;
    }

    public void setForceupdate(Boolean forceupdate) {
        this.forceupdate = forceupdate;
    }

    public String getMoreapps() {
        return moreapps;
    }

    public void setMoreapps(String moreapps) {
        this.moreapps = moreapps;
    }

    public String getNewPackage() {
        return newPackage;
    }

    /**
     * Setters store the argument as given, null included; Gson itself bypasses them and writes the
     * fields directly.
     */
    public void setNewPackage(String newPackage) {
        this.newPackage = newPackage;
    }

}
