/*
 * Holds one set of ad and app settings as plain values that other code fills in and reads back.
 * Most fields are Strings, plus one int counter and one boolean flag. The class never interprets,
 * parses or combines any value. Callers that share an instance share its state directly, and no
 * call order is needed. It declares no equals or hashCode, so two instances holding identical
 * values are still unequal under equals.
 */
package com.beldavan.taptoogirl.MyAds;

/**
 * Plain holder for ad and app settings. Every field is public and also has a getter and setter, so
 * a value can change without passing through a setter. The setters do no checking, so a null,
 * empty or malformed string is stored exactly as given. A new instance holds null in every String
 * field, 0 in adcount and false in check_native until something sets them.
 */
public class Thop_HeliNative {

    /**
     * Every flag-like check_* value here is a String, not a boolean, so callers must compare text
     * themselves. The interval values are text too, so numeric use needs parsing, and
     * Integer.parseInt would throw NumberFormatException on null or non-digit text. The five
     * fbinter and four fb_native slots are separate fields rather than an array, so adding a slot
     * means a new field plus its accessor pair.
     */
    public String taptostart, check_ad_splash, check_ad_start, check_ad_tap_to_start, check_ad_first_inter,
            check_ad_first_backpress_inter, check_ad_adview_exit, check_ad_final_exit, qureka_url, check_qureka_btn,
            qureka_image_url, check_qureka_interval, qureka_interval, fbinter1, fbinter2, fbinter3, fbinter4, fbinter5,
            fb_native_banner1, fb_native_banner2, fb_native_banner3, fb_banner1, fb_native1, fb_native2, fb_native3, fb_native4,
            touch_inter, packagename;
    /**
     * These two values are stored independently, so setting one never fills or clears the other.
     */
    public String check_appopenad, appopenad_id;
    /**
     * Each ID is stored verbatim; nothing here checks its format or links it to the other IDs in
     * the group.
     */
    public String admob_appid, admob_interid, admob_splash_interid, admob_bannerid, admob_nativeid;

    /**
     * This value is separate from packagename declared above; writing one leaves the other
     * unchanged.
     */
    public String appPackage;
    /**
     * The counter has the full int range and no bounds, so zero or negative values are kept as
     * given.
     */
    public int adcount;

    public String getTaptostart() {
        return taptostart;
    }

    public void setTaptostart(String taptostart) {
        this.taptostart = taptostart;
    }

    public String getCheck_ad_splash() {
        return check_ad_splash;
    }

    public void setCheck_ad_splash(String check_ad_splash) {
        this.check_ad_splash = check_ad_splash;
    }

    public String getCheck_ad_start() {
        return check_ad_start;
    }

    public void setCheck_ad_start(String check_ad_start) {
        this.check_ad_start = check_ad_start;
    }

    public String getCheck_ad_tap_to_start() {
        return check_ad_tap_to_start;
    }

    public void setCheck_ad_tap_to_start(String check_ad_tap_to_start) {
        this.check_ad_tap_to_start = check_ad_tap_to_start;
    }

    public String getCheck_ad_first_inter() {
        return check_ad_first_inter;
    }

    public void setCheck_ad_first_inter(String check_ad_first_inter) {
        this.check_ad_first_inter = check_ad_first_inter;
    }

    public String getCheck_ad_first_backpress_inter() {
        return check_ad_first_backpress_inter;
    }

    public void setCheck_ad_first_backpress_inter(String check_ad_first_backpress_inter) {
        this.check_ad_first_backpress_inter = check_ad_first_backpress_inter;
    }

    public String getCheck_ad_adview_exit() {
        return check_ad_adview_exit;
    }

    public void setCheck_ad_adview_exit(String check_ad_adview_exit) {
        this.check_ad_adview_exit = check_ad_adview_exit;
    }

    public String getCheck_ad_final_exit() {
        return check_ad_final_exit;
    }

    public void setCheck_ad_final_exit(String check_ad_final_exit) {
        this.check_ad_final_exit = check_ad_final_exit;
    }

    public String getQureka_url() {
        return qureka_url;
    }

    public void setQureka_url(String qureka_url) {
        this.qureka_url = qureka_url;
    }

    public String getCheck_qureka_btn() {
        return check_qureka_btn;
    }

    public void setCheck_qureka_btn(String check_qureka_btn) {
        this.check_qureka_btn = check_qureka_btn;
    }

    public String getQureka_image_url() {
        return qureka_image_url;
    }

    public void setQureka_image_url(String qureka_image_url) {
        this.qureka_image_url = qureka_image_url;
    }

    public String getCheck_qureka_interval() {
        return check_qureka_interval;
    }

    public void setCheck_qureka_interval(String check_qureka_interval) {
        this.check_qureka_interval = check_qureka_interval;
    }

    public String getQureka_interval() {
        return qureka_interval;
    }

    public void setQureka_interval(String qureka_interval) {
        this.qureka_interval = qureka_interval;
    }

    public String getFbinter1() {
        return fbinter1;
    }

    public void setFbinter1(String fbinter1) {
        this.fbinter1 = fbinter1;
    }

    public String getFbinter2() {
        return fbinter2;
    }

    public void setFbinter2(String fbinter2) {
        this.fbinter2 = fbinter2;
    }

    public String getFbinter3() {
        return fbinter3;
    }

    public void setFbinter3(String fbinter3) {
        this.fbinter3 = fbinter3;
    }

    public String getFbinter4() {
        return fbinter4;
    }

    public void setFbinter4(String fbinter4) {
        this.fbinter4 = fbinter4;
    }

    public String getFbinter5() {
        return fbinter5;
    }

    public void setFbinter5(String fbinter5) {
        this.fbinter5 = fbinter5;
    }

    public String getFb_native_banner1() {
        return fb_native_banner1;
    }

    public void setFb_native_banner1(String fb_native_banner1) {
        this.fb_native_banner1 = fb_native_banner1;
    }

    public String getFb_native_banner2() {
        return fb_native_banner2;
    }

    public void setFb_native_banner2(String fb_native_banner2) {
        this.fb_native_banner2 = fb_native_banner2;
    }

    public String getFb_native_banner3() {
        return fb_native_banner3;
    }

    public void setFb_native_banner3(String fb_native_banner3) {
        this.fb_native_banner3 = fb_native_banner3;
    }

    public String getFb_banner1() {
        return fb_banner1;
    }

    public void setFb_banner1(String fb_banner1) {
        this.fb_banner1 = fb_banner1;
    }

    public String getFb_native1() {
        return fb_native1;
    }

    public void setFb_native1(String fb_native1) {
        this.fb_native1 = fb_native1;
    }

    public String getFb_native2() {
        return fb_native2;
    }

    public void setFb_native2(String fb_native2) {
        this.fb_native2 = fb_native2;
    }

    public String getFb_native3() {
        return fb_native3;
    }

    public void setFb_native3(String fb_native3) {
        this.fb_native3 = fb_native3;
    }

    public String getFb_native4() {
        return fb_native4;
    }

    public void setFb_native4(String fb_native4) {
        this.fb_native4 = fb_native4;
    }

    /**
     * As a primitive, this flag can never be null, unlike the String check_* fields, and it reads
     * false until set.
     */
    public boolean check_native;
    /**
     * This second group of String settings follows the same rules as the first: null until set,
     * stored without checks.
     */
    public String newappdailog, privacy_policy, check_ad_indiangirl_inter, check_ad_japangirl_inter, check_ad_foriegngirl_inter,
            check_ad_native, check_ad_native_banner, check_ad_banner;

    public void setNewappdailog(String newappdailog) {
        this.newappdailog = newappdailog;
    }
    public String getNewappdailog() {
        return newappdailog;
    }

    /**
     * The stored value is not compared with packagename or packagename's setter; the two can hold
     * different text at once.
     */
    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;

    }
    public String getAppPackage() {
        return appPackage;
    }

    /**
     * Returns the raw count; nothing here increments it, so any counting happens in calling code.
     */
    public int getAdcount() {
        return adcount;
    }

    /**
     * Accepts any int, including negatives, with no clamping.
     */
    public void setAdcount(int adcount) {
        this.adcount = adcount;
    }

    public String getTouch_inter() {
        return touch_inter;
    }

    public void setTouch_inter(String touch_inter) {
        this.touch_inter = touch_inter;
    }

    public String getCheck_ad_japangirl_inter() {
        return check_ad_japangirl_inter;
    }

    public void setCheck_ad_japangirl_inter(String check_ad_japangirl_inter) {
        this.check_ad_japangirl_inter = check_ad_japangirl_inter;
    }

    public String getCheck_ad_foriegngirl_inter() {
        return check_ad_foriegngirl_inter;
    }

    public void setCheck_ad_foriegngirl_inter(String check_ad_foriegngirl_inter) {
        this.check_ad_foriegngirl_inter = check_ad_foriegngirl_inter;
    }

    public String getCheck_ad_indiangirl_inter() {
        return check_ad_indiangirl_inter;
    }

    public void setCheck_ad_indiangirl_inter(String check_ad_indiangirl_inter) {
        this.check_ad_indiangirl_inter = check_ad_indiangirl_inter;
    }

    public String getPrivacy_policy() {
        return privacy_policy;
    }

    public void setPrivacy_policy(String privacy_policy) {
        this.privacy_policy = privacy_policy;
    }

    /**
     * The boolean getter uses the is prefix, while every other getter in the class uses get.
     */
    public boolean isCheck_native() {
        return check_native;
    }

    public void setCheck_native(boolean check_native) {
        this.check_native = check_native;
    }

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    /**
     * This method refers to native_url, which is declared further down; Java allows this because
     * field declaration order does not limit access from method bodies.
     */
    public String getNative_url() {
        return native_url;
    }

    public void setNative_url(String native_url) {
        this.native_url = native_url;
    }

    /**
     * Like the other String fields, this starts null and stays null until a setter or direct field
     * write assigns it.
     */
    public String native_url;

    /**
     * Returns the stored text as is, so a caller testing it must handle null before calling equals
     * on it.
     */
    public String getCheck_ad_native() {
        return check_ad_native;
    }

    public void setCheck_ad_native(String check_ad_native) {
        this.check_ad_native = check_ad_native;
    }

    public String getCheck_ad_native_banner() {
        return check_ad_native_banner;
    }

    public void setCheck_ad_native_banner(String check_ad_native_banner) {
        this.check_ad_native_banner = check_ad_native_banner;
    }

    public String getCheck_ad_banner() {
        return check_ad_banner;
    }

    public void setCheck_ad_banner(String check_ad_banner) {
        this.check_ad_banner = check_ad_banner;
    }

    /**
     * Each getter in this group returns the field's current reference; since String is immutable,
     * callers cannot change the stored value through it.
     */
    public String getAdmob_appid() {
        return admob_appid;
    }

    public void setAdmob_appid(String admob_appid) {
        this.admob_appid = admob_appid;
    }

    public String getAdmob_interid() {
        return admob_interid;
    }

    public void setAdmob_interid(String admob_interid) {
        this.admob_interid = admob_interid;
    }

    public String getAdmob_splash_interid() {
        return admob_splash_interid;
    }

    public void setAdmob_splash_interid(String admob_splash_interid) {
        this.admob_splash_interid = admob_splash_interid;
    }

    public String getAdmob_bannerid() {
        return admob_bannerid;
    }

    public void setAdmob_bannerid(String admob_bannerid) {
        this.admob_bannerid = admob_bannerid;
    }

    public String getAdmob_nativeid() {
        return admob_nativeid;
    }

    public void setAdmob_nativeid(String admob_nativeid) {
        this.admob_nativeid = admob_nativeid;
    }

    /**
     * The flag and the ID below are stored as a pair of unrelated Strings, so a set flag with a
     * null ID, or the reverse, is possible here.
     */
    public String getCheck_appopenad() {
        return check_appopenad;
    }

    public void setCheck_appopenad(String check_appopenad) {
        this.check_appopenad = check_appopenad;
    }

    public String getAppopenad_id() {
        return appopenad_id;
    }

    /**
     * Overwrites any earlier ID without keeping the previous value.
     */
    public void setAppopenad_id(String appopenad_id) {
        this.appopenad_id = appopenad_id;
    }

}
