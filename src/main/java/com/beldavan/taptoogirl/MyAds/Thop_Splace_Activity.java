/*
 * Shows a full-screen splash screen, fetches the remote ad settings for this package, then moves
 * on to one of two start screens: directly, after a splash ad, or after a 2.5-second timer.
 * onCreate, or the permission callback, starts the settings request and the timer together. A
 * successful fetch fills the static arrhelinative list and cancels the timer. The first entry's
 * check_ad_splash then picks a Google interstitial, a Facebook interstitial, an app open ad or no
 * ad, and each ad path leaves the screen when its ad closes or fails. The isTimerStarted flag, set
 * when the timer runs, stops the fetch reply from starting an ad or navigating after the timer has
 * acted. On first install a separate request reports a download count once.
 */
package com.beldavan.taptoogirl.MyAds;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.beldavan.taptoogirl.R;
import com.beldavan.taptoogirl.TouchGirl_StartActivity;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Thop_Splace_Activity extends Activity {
    /**
     * Client for the settings request in fatchHeliNative; the download counter uses its own
     * client, declared further down.
     */
    AsyncHttpClient client_start1 = new AsyncHttpClient();
    /**
     * Static, so the entries outlive this activity for the life of the process. Every routing
     * decision in this class reads only index 0, the first entry added.
     */
    public static ArrayList<Thop_HeliNative> arrhelinative = new ArrayList<>();
    /**
     * Holds the last "success" integer parsed by either request callback; both of them write it.
     */
    private int success;
    /**
     * Set to true by the timer task as its first step. The fetch callbacks read it so they neither
     * start an ad nor navigate after the timer has already done so.
     */
    boolean isTimerStarted;
    private Context mContext;
    private Activity activity;
    /**
     * The pending splash timer. The fetch callbacks cancel it when they take over the exit, and
     * onDestroy cancels it as well.
     */
    private Timer tm;
    /**
     * Built in fetchAd and attached to the app open ad once it loads. It routes the exit when that
     * ad is dismissed or cannot be shown.
     */
    FullScreenContentCallback fullScreenContentCallback;
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Non-null once an app open ad has loaded; isAdAvailable reads it so fetchAd starts no second
     * load.
     */
    public AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Static counter raised once per parsed settings entry. Nothing here resets it, so repeated
     * fetches in one process keep adding to it.
     */
    public static int initalize_appopenad = 0;
    /**
     * Google interstitial used by the admob splash path; the field below holds the Facebook
     * interstitial for the fb path.
     */
    com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private InterstitialAd interstitialAd;
    /**
     * Separate client for the one-time download counter post in updatecounter.
     */
    AsyncHttpClient client_downloadcount= new AsyncHttpClient();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView adds content, and the fullscreen
        // flag hides the status bar for the splash screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.thop_activity_splace__screen);

        // Both fields point at this activity. They supply the Context and the Activity that the
        // permission check and the permission request need.
        mContext=this;
        activity=this;
        isTimerStarted=false;

        // Any exception from the permission check, the fetch or the timer start is swallowed here,
        // and the first-install step below still runs.
        try {
            // The fetch and the timer start here only on API levels above LOLLIPOP, that is 22 and
            // up. When permission is missing they start later from onRequestPermissionsResult.
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP){
                if (checkPermission()) {
                    fatchHeliNative();
                    starttimer();
                } else {
                    requestPermission();
                }
            }
        }catch (Exception ignored){}

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        // A missing key reads as false, so a fresh install takes the branch below exactly once.
        boolean installfirsttime = prefs.getBoolean("install_pref_vd", false);
        if(!installfirsttime){
            updatecounter();
            // The flag is written right after the post is sent, not when its reply arrives, so a
            // failed post is not repeated on later launches. apply() saves asynchronously.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("install_pref_vd", true);
            editor.apply();
        }
    }
    /**
     * Posts this app's package name to the counter endpoint. On a reply, the "success" integer is
     * stored in success and shown in a long toast. A failed request is ignored.
     */
    public void updatecounter(){
        RequestParams params = new RequestParams();
        params.put("packagename",mContext.getPackageName());
        client_downloadcount.post("https://ads-backend.example/localadservice/updatedownloadcount.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject main_response) {
                Log.e("Response : ", main_response.toString());
                try {
                    // Rebuilds the object from its string form before reading it. A missing or
                    // non-integer "success" ends in the catch, and no toast is shown.
                    JSONObject response = new JSONObject(String.valueOf(main_response));
                    success=response.getInt("success");
                    Toast.makeText(getApplicationContext(), "updatecounter = "+success, Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
            }
        });
    }
    /**
     * Runs r1 once, 2500 ms after the call, on the Timer's own background thread rather than on
     * the UI thread.
     */
    public void starttimer() {
        // Fallback navigation after the splash delay when no splash ad takes over
        final Runnable r1 = new Runnable() {
            public void run() {
                // Set before navigating, so a fetch reply that arrives later sees that the timer
                // has acted and leaves the exit to it.
                isTimerStarted=true;
                // Routes by the first entry's taptostart: "on" opens Thop_StartActivity, and any
                // other value opens TouchGirl_StartActivity. With no entries yet, for example when
                // the fetch has not replied within 2.5 s, TouchGirl_StartActivity is used.
                if(arrhelinative!=null && arrhelinative.size()>0) {
                    if (arrhelinative.get(0).taptostart.equals("on")) {
                        Intent intent1 = new Intent(Thop_Splace_Activity.this, Thop_StartActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent1);
                        finish();
                    } else {
                        Intent intent1 = new Intent(Thop_Splace_Activity.this, TouchGirl_StartActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent1);
                        finish();
                    }
                }else {
                    Intent intent1 = new Intent(Thop_Splace_Activity.this, TouchGirl_StartActivity.class);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent1);
                    finish();
                }
            }
        };

        // Wraps r1 so that Timer can schedule it; the task does nothing beyond running r1.
        TimerTask t = new TimerTask() {
            @Override
            public void run() {
                r1.run();
            }
        };
        // A new Timer is created on each call. Only the latest one is kept in tm, so only that one
        // can be cancelled by the fetch callback or onDestroy.
        tm = new Timer();
        // A one-shot delay in milliseconds with no repeat period, so the task runs at most once
        // per Timer.
        tm.schedule(t, 2500);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Clears the flag on every resume, including the first one right after onCreate. A fetch
        // reply arriving after the user comes back to this screen is then handled as if the timer
        // had not run.
        isTimerStarted=false;
    }

    @Override
    protected void onDestroy() {
        // A splash left before the timer fires opens no start screen afterwards.
        if (tm != null) {
            tm.cancel();
        }
        super.onDestroy();
    }

    /**
     * Posts the package name to the settings endpoint. On a reply with success 1, each entry of
     * "data" becomes a Thop_HeliNative appended to arrhelinative. The first entry's
     * check_ad_splash then picks the splash path.
     */
    private void fatchHeliNative() {
        RequestParams params = new RequestParams();
        params.put("packagename", getApplicationContext().getPackageName());

        client_start1.post("https://ads-backend.example/adservice/get_Alpha_Beat.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject main_response) {
                Log.e("Response : ", main_response.toString());
                try {
                    JSONObject response = new JSONObject(String.valueOf(main_response));
                    success = response.getInt("success");

                    // Any other success value leaves the list unchanged and adds nothing, so the
                    // still-running timer handles the exit after its delay.
                    if (success == 1) {
                        JSONArray datarray = response.getJSONArray("data");

                        // Each read below throws JSONException when its key is missing or has the
                        // wrong type. The loop then stops at that entry, the entries already
                        // appended stay, no splash path is chosen, and the timer still exits.
                        for (int i = 0; i < datarray.length(); i++) {
                            JSONObject c = datarray.getJSONObject(i);
                            // check_native is read as a boolean and adcount as an int; every other
                            // field is read as a string and stored unchanged.
                            boolean check_native = c.getBoolean("check_native");
                            String packagename = c.getString("packagename");

                            String native_url = c.getString("native_url");
                            String privacy_policy = c.getString("privacy_policy");
                            String admob_appid = c.getString("admob_appid");
                            String admob_interid = c.getString("admob_interid");
                            String admob_splash_interid = c.getString("admob_splash_interid");
                            String admob_bannerid = c.getString("admob_bannerid");
                            String admob_nativeid = c.getString("admob_nativeid");
                            String appopenad_id = c.getString("appopenad_id");
                            String check_appopenad = c.getString("check_appopenad");
                            String check_ad_native = c.getString("check_ad_native");
                            String check_ad_native_banner = c.getString("check_ad_native_banner");
                            String check_ad_banner = c.getString("check_ad_banner");
                            String appPackage = c.getString("appPackage");
                            String newappdailog = c.getString("newappdailog");
                            String taptostart = c.getString("taptostart");
                            String qureka_image_url = c.getString("qureka_image_url");
                            String check_qureka_interval = c.getString("check_qureka_interval");
                            String qureka_interval = c.getString("qureka_interval");
                            String qureka_url = c.getString("qureka_url");
                            String check_qureka_btn = c.getString("check_qureka_btn");
                            String touch_inter = c.getString("touch_inter");
                            int adcount = c.getInt("adcount");
                            String check_ad_splash = c.getString("check_ad_splash");
                            String check_ad_start = c.getString("check_ad_start");
                            String check_ad_tap_to_start = c.getString("check_ad_tap_to_start");
                            String check_ad_first_inter = c.getString("check_ad_first_inter");
                            String check_ad_first_backpress_inter = c.getString("check_ad_first_backpress_inter");
                            String check_ad_adview_exit = c.getString("check_ad_adview_exit");
                            String check_ad_final_exit = c.getString("check_ad_final_exit");
                            String check_ad_indiangirl_inter = c.getString("check_ad_indiangirl_inter");
                            String check_ad_foriegngirl_inter = c.getString("check_ad_foriegngirl_inter");
                            String check_ad_japangirl_inter = c.getString("check_ad_japangirl_inter");
                            String fbinter1 = c.getString("fbinter1");
                            String fbinter2 = c.getString("fbinter2");
                            String fbinter3 = c.getString("fbinter3");
                            String fbinter4 = c.getString("fbinter4");
                            String fbinter5 = c.getString("fbinter5");
                            String fb_native_banner1 = c.getString("fb_native_banner1");
                            String fb_native_banner2 = c.getString("fb_native_banner2");
                            String fb_native_banner3 = c.getString("fb_native_banner3");
                            String fb_banner1 = c.getString("fb_banner1");
                            String fb_native1 = c.getString("fb_native1");
                            String fb_native2 = c.getString("fb_native2");
                            String fb_native3 = c.getString("fb_native3");
                            String fb_native4 = c.getString("fb_native4");
                            // Counted before the entry is built, so the counter also grows for an
                            // entry whose later setters are never reached only if an exception
                            // occurs between here and the add below.
                            initalize_appopenad++;
                            Thop_HeliNative thn = new Thop_HeliNative();
                            thn.setCheck_native(check_native);
                            thn.setPackagename(packagename);
                            thn.setNative_url(native_url);
                            thn.setPrivacy_policy(privacy_policy);
                            thn.setAdmob_appid(admob_appid);
                            thn.setAdmob_interid(admob_interid);
                            thn.setAdmob_splash_interid(admob_splash_interid);
                            thn.setAdmob_bannerid(admob_bannerid);
                            thn.setAdmob_nativeid(admob_nativeid);
                            thn.setCheck_ad_native(check_ad_native);
                            thn.setCheck_ad_native_banner(check_ad_native_banner);
                            thn.setCheck_ad_banner(check_ad_banner);
                            thn.setCheck_appopenad(check_appopenad);
                            thn.setAppopenad_id(appopenad_id);
                            thn.setAppPackage(appPackage);
                            thn.setNewappdailog(newappdailog);
                            thn.setTaptostart(taptostart);
                            thn.setQureka_url(qureka_url);
                            thn.setCheck_qureka_btn(check_qureka_btn);
                            thn.setAdcount(adcount);
                            thn.setTouch_inter(touch_inter);
                            thn.setCheck_ad_splash(check_ad_splash);
                            thn.setCheck_ad_start(check_ad_start);
                            thn.setCheck_ad_tap_to_start(check_ad_tap_to_start);
                            thn.setCheck_ad_first_inter(check_ad_first_inter);
                            thn.setCheck_ad_first_backpress_inter(check_ad_first_backpress_inter);
                            thn.setCheck_ad_adview_exit(check_ad_adview_exit);
                            thn.setCheck_ad_final_exit(check_ad_final_exit);
                            thn.setCheck_ad_indiangirl_inter(check_ad_indiangirl_inter);
                            thn.setCheck_ad_foriegngirl_inter(check_ad_foriegngirl_inter);
                            thn.setCheck_ad_japangirl_inter(check_ad_japangirl_inter);
                            thn.setQureka_image_url(qureka_image_url);
                            thn.setCheck_qureka_interval(check_qureka_interval);
                            thn.setQureka_interval(qureka_interval);
                            thn.setFbinter1(fbinter1);
                            thn.setFbinter2(fbinter2);
                            thn.setFbinter3(fbinter3);
                            thn.setFbinter4(fbinter4);
                            thn.setFbinter5(fbinter5);
                            thn.setFb_native_banner1(fb_native_banner1);
                            thn.setFb_native_banner2(fb_native_banner2);
                            thn.setFb_native_banner3(fb_native_banner3);
                            thn.setFb_banner1(fb_banner1);
                            thn.setFb_native1(fb_native1);
                            thn.setFb_native2(fb_native2);
                            thn.setFb_native3(fb_native3);
                            thn.setFb_native4(fb_native4);
                            // The list is not cleared before this loop. A second successful fetch
                            // in the same process appends after the earlier entries, and index 0
                            // keeps the first one.
                            arrhelinative.add(thn);
                        }

                        // Each branch cancels the timer first, so it cannot navigate while a
                        // splash ad loads; the ad's own callbacks then leave the screen. If the
                        // timer has already run, isTimerStarted is true and nothing further
                        // happens. For example, "admob" leads to Admob_callSplashAd.
                        if (arrhelinative.get(0).check_ad_splash.equals("admob")) {
                            if (tm != null) {
                                tm.cancel();
                                tm.purge();
                            }
                            if (!isTimerStarted){
                                Admob_callSplashAd();
                            }
                        } else if (arrhelinative.get(0).check_ad_splash.equals("fb")) {
                            if (tm != null) {
                                tm.cancel();
                                tm.purge();
                            }
                            if (!isTimerStarted) {
                                fb_callSplashAd();
                            }
                        } else if (arrhelinative.get(0).check_ad_splash.equals("appopen")) {
                            if (tm != null) {
                                tm.cancel();
                                tm.purge();
                            }
                            if (!isTimerStarted) {
                                fetchAd();
                            }
                        } else if (arrhelinative.get(0).check_ad_splash.equals("off")) {
                            if (tm != null) {
                                tm.cancel();
                                tm.purge();
                            }
                            if (!isTimerStarted) {
                                if (arrhelinative.get(0).taptostart.equals("on")) {
                                    Intent intent1 = new Intent(Thop_Splace_Activity.this, Thop_StartActivity.class);
                                    intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(intent1);
                                    finish();
                                } else {
                                    Intent intent1 = new Intent(Thop_Splace_Activity.this, TouchGirl_StartActivity.class);
                                    intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(intent1);
                                    finish();
                                }
                            }
                        } else {
                            if (tm != null) {
                                tm.cancel();
                                tm.purge();
                            }
                            if (!isTimerStarted) {
                                if (arrhelinative.get(0).taptostart.equals("on")) {
                                    Intent intent1 = new Intent(Thop_Splace_Activity.this, Thop_StartActivity.class);
                                    intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(intent1);
                                    finish();
                                } else {
                                    Intent intent1 = new Intent(Thop_Splace_Activity.this, TouchGirl_StartActivity.class);
                                    intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(intent1);
                                    finish();
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                Log.e("Response : ", s);
                // On a failed request, navigation happens only if an earlier fetch already filled
                // the list and the timer has not acted yet; it cancels the timer first. Otherwise
                // the timer, when it is running, handles the exit.
                if(arrhelinative!=null && arrhelinative.size()>0 && !isTimerStarted) {
                    if (tm != null) {
                        tm.cancel();
                        tm.purge();
                    }
                    if (arrhelinative.get(0).taptostart.equals("on")) {
                        Intent intent1 = new Intent(Thop_Splace_Activity.this, Thop_StartActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent1);
                        finish();
                    } else {
                        Intent intent1 = new Intent(Thop_Splace_Activity.this, TouchGirl_StartActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent1);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * A plain request with no targeting or extras, used for the app open ad load.
     */
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }
    public boolean isAdAvailable() {
        return appOpenAd != null;
    }
    /**
     * Loads an app open ad only when none is held. The callback is built first so that getAdsLoad
     * can attach it to the loaded ad.
     */
    public void fetchAd() {
        if (!isAdAvailable()) {
            fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    if (arrhelinative.get(0).taptostart.equals("on")) {
                        Intent intent1 = new Intent(Thop_Splace_Activity.this, Thop_StartActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent1);
                        finish();
                    } else {
                        Intent intent1 = new Intent(Thop_Splace_Activity.this, TouchGirl_StartActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent1);
                        finish();
                    }
                }
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.e("LOG_TAG", adError.getMessage());
                    if (arrhelinative.get(0).taptostart.equals("on")) {
                        Intent intent1 = new Intent(Thop_Splace_Activity.this, Thop_StartActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent1);
                        finish();
                    } else {
                        Intent intent1 = new Intent(Thop_Splace_Activity.this, TouchGirl_StartActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent1);
                        finish();
                    }
                }
                @Override
                public void onAdShowedFullScreenContent() {
                    // Only logs; the exit waits for the dismissal callback above.
                    Log.e("TAG", "onAdDismissedFullScreenContent:====> show ");
                }
            };
            getAdsLoad();
        }
    }
    /**
     * Loads a portrait app open ad for the first entry's appopenad_id and shows it as soon as it
     * arrives.
     */
    private void getAdsLoad() {
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                super.onAdLoaded(ad);
                // The ad is shown the moment it loads. The callback is then attached and the ad
                // stored, so isAdAvailable reports it from then on.
                ad.show(Thop_Splace_Activity.this);
                ad.setFullScreenContentCallback(fullScreenContentCallback);
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // A failed load routes onward at once, and the error is logged afterwards.
                if (arrhelinative.get(0).taptostart.equals("on")) {
                    Intent intent1 = new Intent(Thop_Splace_Activity.this, Thop_StartActivity.class);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent1);
                    finish();
                } else {
                    Intent intent1 = new Intent(Thop_Splace_Activity.this, TouchGirl_StartActivity.class);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent1);
                    finish();
                }
                Log.e("TAG", "onAdFailedToLoad: ===>" + loadAdError.getMessage());
            }
        };
        AppOpenAd.load(this, arrhelinative.get(0).appopenad_id, getAdRequest(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * Loads a Google interstitial for the first entry's splash unit and shows it once loaded.
     * Closing it or a failed load routes onward by taptostart. Exceptions from setup are
     * swallowed.
     */
    private void Admob_callSplashAd() {
        try {
            // The SDK is initialised with the app id, and the interstitial uses the splash unit.
            MobileAds.initialize(this, Thop_Splace_Activity.arrhelinative.get(0).admob_appid);
            mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            mInterstitialAd.setAdUnitId(Thop_Splace_Activity.arrhelinative.get(0).admob_splash_interid);
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            mInterstitialAd.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    // Shown as soon as it loads, so the splash screen stays visible until the ad
                    // appears or the load fails.
                    mInterstitialAd.show();
                }

                public void onAdFailedToLoad(int errorCode) {
                    if (arrhelinative.get(0).taptostart.equals("on")) {
                        Intent intent1 = new Intent(Thop_Splace_Activity.this, Thop_StartActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent1);
                        finish();
                    } else {
                        Intent intent1 = new Intent(Thop_Splace_Activity.this, TouchGirl_StartActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent1);
                        finish();
                    }
                }

                // Opening the ad or leaving the app for it does not change the route; only closing
                // or a failed load does.
                public void onAdOpened() {
                }

                public void onAdLeftApplication() {
                }

                public void onAdClosed() {
                    if (arrhelinative.get(0).taptostart.equals("on")) {
                        Intent intent1 = new Intent(Thop_Splace_Activity.this, Thop_StartActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent1);
                        finish();
                    } else {
                        Intent intent1 = new Intent(Thop_Splace_Activity.this, TouchGirl_StartActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent1);
                        finish();
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Loads a Facebook interstitial for the first entry's fbinter1 unit, using the application
     * context, and shows it on load. Dismissal or an error routes onward by taptostart; display,
     * click and impression events are ignored.
     */
    private void fb_callSplashAd() {
        interstitialAd = new InterstitialAd(getApplicationContext(), Thop_Splace_Activity.arrhelinative.get(0).fbinter1);
        try {
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    if (arrhelinative.get(0).taptostart.equals("on")) {
                        Intent intent1 = new Intent(Thop_Splace_Activity.this, Thop_StartActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent1);
                        finish();
                    } else {
                        Intent intent1 = new Intent(Thop_Splace_Activity.this, TouchGirl_StartActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent1);
                        finish();
                    }
                }

                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) {
                    if (arrhelinative.get(0).taptostart.equals("on")) {
                        Intent intent1 = new Intent(Thop_Splace_Activity.this, Thop_StartActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent1);
                        finish();
                    } else {
                        Intent intent1 = new Intent(Thop_Splace_Activity.this, TouchGirl_StartActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent1);
                        finish();
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Shown as soon as it loads, and the exit then waits for
                    // onInterstitialDismissed.
                    interstitialAd.show();
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };
            // The listener is passed inside the load config; the load runs asynchronously and
            // reports back only through that listener.
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                    .withAdListener(interstitialAdListener)
                    .build());
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns true when either storage permission is granted, not only when both are. For example,
     * read granted and write denied gives false || true, which is true.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(mContext, WRITE_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(mContext, READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED || result1 == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * Asks for both storage permissions under request code 1. The answer comes back through
     * onRequestPermissionsResult.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(activity, new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled; any other code does nothing.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // As in checkPermission, either result granted is enough; index 1 matches the two
                // permissions asked for in requestPermission. Denying both closes the splash screen.
                if (grantResults.length > 0
                        && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                        || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    // The same pair of calls that onCreate makes when permission is already held,
                    // so the fetch and the timer start together here too.
                    fatchHeliNative();
                    starttimer();
                } else {
                    finish();
                }
                break;
        }
    }
}
