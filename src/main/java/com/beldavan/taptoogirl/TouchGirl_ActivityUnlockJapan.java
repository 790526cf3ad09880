/*
 * Shows the nine Japan pictures in a grid whose open or locked flags live in
 * Constvals.japanopenimageList and are copied to this activity's own preferences under
 * "Product_Favorite" as a Gson array. onCreate first restores the flags from preferences, writes
 * them back, builds the adapter and then, only when settings have arrived, picks one banner and
 * one native ad from the first settings entry. A grid tap opens TouchGirl_JapanFinalDetailActivity
 * with the position. When the user comes back, onResume saves the flags that screen may have
 * changed and rebuilds the adapter so the cells follow them. The ad loaders share the
 * nativeBannerAd, nativeAdLayout and adView fields with inflateAd.
 */
package com.beldavan.taptoogirl;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.gson.Gson;
import com.beldavan.taptoogirl.MyAds.Thop_Splace_Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the nine Japan images with their locks, plus banner and native ads picked by the
 * settings in Thop_Splace_Activity.arrhelinative.
 */
public class TouchGirl_ActivityUnlockJapan extends AppCompatActivity {
    /**
     * Row inflated from thop_native_banner_ad_layout by inflateAd; it holds the Facebook native
     * banner's views.
     */
    private LinearLayout adView;
    private GridView gridViewTCH;
    public SharedPreferences myPrefrence;
    /**
     * Container from the layout that receives the inflated adView row.
     */
    private NativeAdLayout nativeAdLayout;
    /**
     * The Facebook native banner being loaded; onAdLoaded compares the delivered ad with it, so
     * only this request gets inflated.
     */
    private NativeBannerAd nativeBannerAd;
    /**
     * Qureka cards that Q_Banner and Q_Native_banner make visible and clickable.
     */
    CardView q_banner2;
    CardView q_native_banner;

    /**
     * Loads an AdMob native ad with the settings' native id and, once it arrives, shows it in the
     * admobsmallnative template. Any exception while building or requesting is caught and ignored,
     * and the screen goes on without this ad.
     */
    private void admob_native_banner() {
        try {
            AdLoader adLoader = new AdLoader.Builder(this, Thop_Splace_Activity.arrhelinative.get(0).admob_nativeid).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    TemplateView template = findViewById(R.id.admobsmallnative);
                    template.setVisibility(View.VISIBLE);
                    template.setNativeAd(unifiedNativeAd);
                }
            }).build();
            AdRequest adRequest = new AdRequest.Builder().build();
            adLoader.loadAd(adRequest);
        } catch (Exception e) {
        }
    }

    /**
     * Requests a Facebook native banner with fb_native_banner1; errors, clicks and impressions are
     * ignored, and only a successful load reaches inflateAd.
     */
    public void loadnative_bannerad() {
        this.nativeBannerAd = new NativeBannerAd(this, Thop_Splace_Activity.arrhelinative.get(0).fb_native_banner1);
        NativeAdListener listener = new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The null and identity check makes sure the ad being inflated is the one this
                // screen requested.
                if (TouchGirl_ActivityUnlockJapan.this.nativeBannerAd != null && TouchGirl_ActivityUnlockJapan.this.nativeBannerAd == ad) {
                    inflateAd(TouchGirl_ActivityUnlockJapan.this.nativeBannerAd);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }
        };
        // Loading starts here, and the listener above runs later on callback, so inflateAd can
        // only run after this call.
        this.nativeBannerAd.loadAd(this.nativeBannerAd.buildLoadAdConfig().withAdListener(listener).build());
    }

    /**
     * Fills the native banner row: inflates it into native_banner_ad_container, adds the AdChoices
     * view, copies the ad's texts and binds the title and the call-to-action button as clickable.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {
        // Any earlier binding of this ad is dropped before the new row is registered at the end.
        nativeBannerAd.unregisterView();
        this.nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        // attachToRoot is false, so the row is added exactly once, by the next line.
        this.adView = (LinearLayout) inflater.inflate(R.layout.thop_native_banner_ad_layout, this.nativeAdLayout, false);
        this.nativeAdLayout.addView(this.adView);
        RelativeLayout adChoicesContainer = this.adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(getApplicationContext(), nativeBannerAd, this.nativeAdLayout);
        // Emptying the container first keeps exactly one AdOptionsView in it, at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        TextView nativeAdTitle = this.adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = this.adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = this.adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = this.adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = this.adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE keeps the button's space even without a call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
        // Only the title and the button react to taps; the icon is passed on its own as the media
        // view.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(this.adView, nativeAdIconView, clickableViews);
    }

    /**
     * Shows the Qureka native card and makes a tap open qureka_url of the first settings entry in
     * a Custom Tab.
     */
    private void Q_Native_banner() {
        this.q_native_banner.setVisibility(View.VISIBLE);
        this.q_native_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CustomTabsIntent.Builder().build().launchUrl(TouchGirl_ActivityUnlockJapan.this, Uri.parse(Thop_Splace_Activity.arrhelinative.get(0).qureka_url));
            }
        });
    }

    /**
     * Builds a standard AdMob banner with admob_bannerid and adds it to l_adview; the ad is
     * requested before it is attached. An exception is caught and ignored, so the screen opens
     * without a banner.
     */
    public void admob_loadbanner() {
        try {
            AdView adView = new AdView(getApplicationContext());
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.setAdUnitId(Thop_Splace_Activity.arrhelinative.get(0).admob_bannerid);
            adView.setAdSize(AdSize.BANNER);
            adView.loadAd(adRequest);
            LinearLayout layout = findViewById(R.id.l_adview);
            layout.addView(adView);
        } catch (Exception e) {
        }
    }

    /**
     * Adds a 320x50 Facebook banner with fb_banner1 to adViewContainer and starts loading it;
     * exceptions are caught and ignored.
     */
    public void loadfbbanner() {
        try {
            RelativeLayout adContainer = findViewById(R.id.adViewContainer);
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, Thop_Splace_Activity.arrhelinative.get(0).fb_banner1, com.facebook.ads.AdSize.BANNER_320_50);
            adContainer.addView(adView);
            adView.loadAd();
        } catch (Exception e) {
        }
    }

    /**
     * Works like Q_Native_banner, for the banner-sized q_banner2 card.
     */
    private void Q_Banner() {
        this.q_banner2.setVisibility(View.VISIBLE);
        this.q_banner2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CustomTabsIntent.Builder().build().launchUrl(TouchGirl_ActivityUnlockJapan.this, Uri.parse(Thop_Splace_Activity.arrhelinative.get(0).qureka_url));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Japan screen uses the activity_touch_girl__unlock_foriegn layout, so the ids below
        // come from it.
        setContentView(R.layout.activity_touch_girl__unlock_foriegn);
        this.q_banner2 = findViewById(R.id.q_banner2);
        this.q_native_banner = findViewById(R.id.q_native_banner);
        this.gridViewTCH = findViewById(R.id.gridView);
        // getPreferences is keyed to this activity, so other screens do not share this data.
        this.myPrefrence = getPreferences(MODE_PRIVATE);
        // Restore the unlocked state saved earlier
        if (this.myPrefrence.contains("Product_Favorite")) {
            Gson gson = new Gson();
            // Gson turns the stored JSON array back into Integer[] and replaces the in-memory
            // flags; this is how a new process gets earlier progress back.
            String json = this.myPrefrence.getString("Product_Favorite", null);
            Constvals.japanopenimageList = gson.fromJson(json, Integer[].class);
        }
        // Writing right after reading stores the restored array unchanged, or on a first launch
        // seeds preferences with the current flags.
        SharedPreferences.Editor editor = this.myPrefrence.edit();
        editor.putString("Product_Favorite", new Gson().toJson(Constvals.japanopenimageList));
        editor.commit();
        // A new AdapterJapan reads the flags as they are at this moment.
        this.gridViewTCH.setAdapter(new AdapterJapan(this));
        this.gridViewTCH.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(TouchGirl_ActivityUnlockJapan.this, TouchGirl_JapanFinalDetailActivity.class);
                intent.putExtra("posInt", position);
                // Request code 1; onActivityResult does nothing with it, and the refresh happens
                // in onResume instead.
                TouchGirl_ActivityUnlockJapan.this.startActivityForResult(intent, 1);
            }
        });
        // Ads are chosen only after the splash stored settings; with a null or empty list the
        // screen shows none. Example: check_ad_banner "fb" and check_ad_native_banner "admob" give
        // a Facebook banner and an AdMob native template.
        if (Thop_Splace_Activity.arrhelinative != null && Thop_Splace_Activity.arrhelinative.size() > 0) {
            // A value other than "qureka", "fb" or "admob" shows no banner.
            switch (Thop_Splace_Activity.arrhelinative.get(0).check_ad_banner) {
                case "qureka":
                    Q_Banner();
                    break;
                case "fb":
                    loadfbbanner();
                    break;
                case "admob":
                    admob_loadbanner();
                    break;
                default:
                    break;
            }
            // A value other than "qureka", "fb" or "admob" shows no native ad.
            switch (Thop_Splace_Activity.arrhelinative.get(0).check_ad_native_banner) {
                case "qureka":
                    Q_Native_banner();
                    break;
                case "fb":
                    loadnative_bannerad();
                    break;
                case "admob":
                    admob_native_banner();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate and again on each return from the detail screen, so a flag set there
        // is saved and shown.
        SharedPreferences.Editor editor = this.myPrefrence.edit();
        editor.putString("Product_Favorite", new Gson().toJson(Constvals.japanopenimageList));
        editor.commit();
        // Replacing the adapter redraws every cell from the current flags; the click listener is
        // the same as in onCreate.
        this.gridViewTCH.setAdapter(new AdapterJapan(this));
        this.gridViewTCH.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(TouchGirl_ActivityUnlockJapan.this, TouchGirl_JapanFinalDetailActivity.class);
                intent.putExtra("posInt", position);
                TouchGirl_ActivityUnlockJapan.this.startActivityForResult(intent, 1);
            }
        });
    }
}
