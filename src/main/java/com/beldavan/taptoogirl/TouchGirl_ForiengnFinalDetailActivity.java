/*
 * Shows one picture, chosen by an index passed in the launching intent, under a top cover and a
 * bottom cover that each show a random tap count. Each tap lowers that cover's counter and hides
 * the cover when it reaches zero. When both counters are zero, the picture's entry in a shared
 * array is marked unlocked, so later openings of the same index skip the covers. onCreate also
 * uses the first entry of a shared ad configuration list to pick which banner and native banner to
 * load. Taps on the covers count toward a threshold that can trigger an AdMob interstitial.
 */
package com.beldavan.taptoogirl;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.beldavan.taptoogirl.MyAds.Thop_Splace_Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TouchGirl_ForiengnFinalDetailActivity extends AppCompatActivity {

    int adcount = 0;
    int adcountBottom = 0;
    CardView q_banner2;
    FrameLayout frmLyoutViewTop, viewTextBottom;
    TextView txtTopView, txtBottomViewTuch;
    ImageView imageView;
    private NativeAdLayout nativeAdLayout;
    CardView q_native_banner;
    private LinearLayout adView;
    private InterstitialAd mInterstitialAd;
    private NativeBannerAd nativeBannerAd;
    public static int tuch_ad_count;
    /**
     * Index into both Constvals.foriengngirllist and Constvals.foriegnopenimageList, copied from
     * positionTuch in onCreate, so it must be a valid index for both arrays.
     */
    private int posInt, level = 0;
    public int positionTuch;
    /**
     * Static, so its value outlives this instance; this class only ever assigns it true, on top
     * taps and in the zero check at the end of onCreate.
     */
    public static Boolean countTuch = false;
    /**
     * Inclusive bounds for the random tap targets: the top counter gets 15 to 18 taps and the
     * bottom counter 18 to 23.
     */
    int maxBottomTaps = 23;
    int maxTopTaps = 18;
    int minBottomTaps = 18;
    int minTopTaps = 15;
    /**
     * Remaining taps for each cover. They are static, so every instance shares them, and each
     * onCreate overwrites both with fresh random values.
     */
    public static int topInt = 1 ;
    public static int bottomInt = 1 ;
    /**
     * Cover taps since the last interstitial trigger; both cover listeners increment it and
     * compare it against the configured adcount.
     */
    int swipe_count = 0;

    /**
     * Loads an AdMob unified native ad with the configured native id and binds it into the small
     * template view, making it visible only once an ad arrives; any exception, such as an empty
     * config list, is swallowed and leaves the template unchanged.
     */
    private void admob_native_banner() {
        try {
            AdLoader.Builder builder = new AdLoader.Builder(this, Thop_Splace_Activity.arrhelinative.get(0).admob_nativeid);
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    TemplateView template = findViewById(R.id.admobsmallnative);
                    template.setVisibility(View.VISIBLE);
                    template.setNativeAd(unifiedNativeAd);
                }
            }).build().loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
        }
    }

    public void loadnative_bannerad() {
        this.nativeBannerAd = new NativeBannerAd(this, Thop_Splace_Activity.arrhelinative.get(0).fb_native_banner1);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            public void onMediaDownloaded(Ad ad) {
            }

            public void onError(Ad ad, AdError adError) {
            }

            public void onAdLoaded(Ad ad) {
                // Inflates only if the ad that finished loading is still the one held in the
                // field, so a callback from an older NativeBannerAd instance is ignored.
                if (TouchGirl_ForiengnFinalDetailActivity.this.nativeBannerAd != null && TouchGirl_ForiengnFinalDetailActivity.this.nativeBannerAd == ad) {
                    inflateAd(TouchGirl_ForiengnFinalDetailActivity.this.nativeBannerAd);
                }
            }

            public void onAdClicked(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }
        };
        this.nativeBannerAd.loadAd(this.nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    private void inflateAd(NativeBannerAd nativeBannerAd) {
        // Clears any earlier view registration on this ad before it is bound to a newly inflated
        // layout.
        nativeBannerAd.unregisterView();
        this.nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        // Inflated with attachToRoot false and then added explicitly, so the layout params come
        // from the container without attaching twice.
        this.adView = (LinearLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.thop_native_banner_ad_layout, this.nativeAdLayout, false);
        this.nativeAdLayout.addView(this.adView);
        RelativeLayout adChoicesContainer = this.adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(getApplicationContext(), nativeBannerAd, this.nativeAdLayout);
        adChoicesContainer.removeAllViews();
        // The container is emptied first so repeated inflation does not stack several ad-choices
        // views.
        adChoicesContainer.addView(adOptionsView, 0);
        TextView nativeAdTitle = this.adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = this.adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = this.adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = this.adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = this.adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button respond to clicks; the icon view is passed
        // as the ad's icon media.
        nativeBannerAd.registerViewForInteraction(this.adView, nativeAdIconView, clickableViews);
    }

    /**
     * Shows the native-banner card and opens the configured qureka_url in a Custom Tab when it is
     * tapped; it uses the same URL as Q_Banner.
     */
    private void Q_Native_banner() {
        this.q_native_banner.setVisibility(View.VISIBLE);
        this.q_native_banner.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                new CustomTabsIntent.Builder().build().launchUrl(TouchGirl_ForiengnFinalDetailActivity.this, Uri.parse(Thop_Splace_Activity.arrhelinative.get(0).qureka_url));
            }
        });
    }

    /**
     * Builds a standard AdMob banner from the application context and appends it to the l_adview
     * container; any exception is swallowed, so a missing config entry simply leaves no banner.
     */
    public void admob_loadbanner() {
        try {
            AdView adView = new AdView(getApplicationContext());
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.setAdUnitId(Thop_Splace_Activity.arrhelinative.get(0).admob_bannerid);
            adView.setAdSize(AdSize.BANNER);
            adView.loadAd(adRequest);
            ((LinearLayout) findViewById(R.id.l_adview)).addView(adView);
        } catch (Exception e) {
        }
    }

    /**
     * Adds a 320x50 Audience Network banner to adViewContainer before loading it; exceptions are
     * swallowed as with the AdMob banner.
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
     * Shows the banner card and opens the configured qureka_url in a Custom Tab on tap.
     */
    private void Q_Banner() {
        this.q_banner2.setVisibility(View.VISIBLE);
        this.q_banner2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                new CustomTabsIntent.Builder().build().launchUrl(TouchGirl_ForiengnFinalDetailActivity.this, Uri.parse(Thop_Splace_Activity.arrhelinative.get(0).qureka_url));
            }
        });
    }

    /**
     * Each call creates a new InterstitialAd and loads it; the ad shows itself as soon as it
     * loads, and a failed load is silently dropped.
     */
    private void Admob_callTouchInter() {
        try {
            this.mInterstitialAd = new InterstitialAd(this);
            this.mInterstitialAd.setAdUnitId(Thop_Splace_Activity.arrhelinative.get(0).admob_interid);
            this.mInterstitialAd.loadAd(new AdRequest.Builder().build());
            this.mInterstitialAd.setAdListener(new AdListener() {

                public void onAdFailedToLoad(int i) {
                }

                public void onAdOpened() {
                }

                public void onAdClosed() {
                }

                public void onAdLeftApplication() {
                }

                // Showing from onAdLoaded means the interstitial appears right after loading, with
                // no explicit show step at the tap site.
                public void onAdLoaded() {
                    TouchGirl_ForiengnFinalDetailActivity.this.mInterstitialAd.show();
                }
            });
        } catch (Exception ignored) {
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_touch_girl__foriengn_final_detail);
        // getExtras returns null if the intent carries no extras, and getInt returns 0 when the
        // "posInt" key is absent, which would select the first picture.
        this.positionTuch = getIntent().getExtras().getInt("posInt");
        // Random number of taps needed to clear each cover view
        topInt = new Random().nextInt((this.maxTopTaps - this.minTopTaps) + 1) + this.minTopTaps;
        // nextInt(n) returns 0 to n-1, so here nextInt(23 - 18 + 1) + 18 gives 18 to 23; the top
        // line gives nextInt(4) + 15, which is 15 to 18.
        bottomInt = new Random().nextInt((this.maxBottomTaps - this.minBottomTaps) + 1) + this.minBottomTaps;
        this.imageView = findViewById(R.id.main);
        this.txtTopView = findViewById(R.id.txtTop);
        this.txtBottomViewTuch = findViewById(R.id.txtBottom);
        this.frmLyoutViewTop = findViewById(R.id.viewTop);
        this.viewTextBottom = findViewById(R.id.viewBottom);
        this.q_native_banner = findViewById(R.id.q_native_banner);
        this.q_banner2 = findViewById(R.id.q_banner2);
        // With a null or empty config list, no banner or native banner is loaded and the layout
        // keeps its default ad views.
        if (Thop_Splace_Activity.arrhelinative != null && Thop_Splace_Activity.arrhelinative.size() > 0) {
            // Picks one banner source from the config string; any value other than the three cases
            // leaves the banner area as inflated.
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
            // Independent of the banner choice above, so the two slots can come from different ad
            // networks.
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
        this.posInt = this.positionTuch;
        this.imageView.setImageResource(Constvals.foriengngirllist[this.posInt]);
        // A value of 1 means an earlier visit already cleared both counters for this index, so
        // both covers are hidden at once.
        if (Constvals.foriegnopenimageList[this.posInt] == 1) {
            this.frmLyoutViewTop.setVisibility(View.GONE);
            this.viewTextBottom.setVisibility(View.GONE);
        } else {
            this.frmLyoutViewTop.setVisibility(View.VISIBLE);
            this.viewTextBottom.setVisibility(View.VISIBLE);
        }
        // The counters are written as text before any listener is attached, so each cover opens
        // showing its full random target.
        this.txtTopView.setText(Integer.toString(topInt));
        this.txtBottomViewTuch.setText(Integer.toString(bottomInt));
        this.frmLyoutViewTop.setOnClickListener(new View.OnClickListener() {


            public void onClick(View view) {
                TouchGirl_ForiengnFinalDetailActivity.this.swipe_count++;
                // With adcount 3, taps one to three raise swipe_count to 3, the fourth makes it 4
                // and triggers the interstitial while resetting to 1, and after that every third
                // tap triggers again.
                if (Thop_Splace_Activity.arrhelinative != null && Thop_Splace_Activity.arrhelinative.size() > 0 && TouchGirl_ForiengnFinalDetailActivity.this.swipe_count > Thop_Splace_Activity.arrhelinative.get(0).adcount) {
                    TouchGirl_ForiengnFinalDetailActivity.this.swipe_count = 1;
                    if (Thop_Splace_Activity.arrhelinative.get(0).touch_inter.equals("admob")) {
                        Admob_callTouchInter();
                    }
                }
                countTuch = true;
                // The counter is decremented before the zero check, so the tap that brings it to 0
                // hides the cover at once.
                topInt = topInt - 1;
                String txt = Integer.toString(topInt);
                TouchGirl_ForiengnFinalDetailActivity.this.adcount += 1;
                TouchGirl_ForiengnFinalDetailActivity.this.txtTopView.setText(txt);
                if (topInt == 0) {
                    TouchGirl_ForiengnFinalDetailActivity.this.frmLyoutViewTop.setVisibility(View.GONE);
                    // Unlocking needs both counters at zero, so whichever cover is cleared last
                    // triggers RevealImage.
                    if (bottomInt == 0) {
                        RevealImage();
                    }
                }
            }
        });
        this.txtTopView.setOnClickListener(new View.OnClickListener() {


            // Unlike the cover's own listener, this tap does not count toward the interstitial; it
            // calls RevealImage when it brings the last counter to zero.
            public void onClick(View view) {

                countTuch = true;
                topInt = topInt - 1;
                String txt = Integer.toString(topInt);
                TouchGirl_ForiengnFinalDetailActivity.this.adcount += 1;
                TouchGirl_ForiengnFinalDetailActivity.this.txtTopView.setText(txt);
                if (topInt == 0) {
                    TouchGirl_ForiengnFinalDetailActivity.this.frmLyoutViewTop.setVisibility(View.GONE);
                    if (bottomInt == 0) {
                        RevealImage();
                    }
                }
            }
        });
        this.viewTextBottom.setOnClickListener(new View.OnClickListener() {


            public void onClick(View view) {
                TouchGirl_ForiengnFinalDetailActivity.this.swipe_count++;
                if (Thop_Splace_Activity.arrhelinative != null && Thop_Splace_Activity.arrhelinative.size() > 0 && TouchGirl_ForiengnFinalDetailActivity.this.swipe_count > Thop_Splace_Activity.arrhelinative.get(0).adcount) {
                    TouchGirl_ForiengnFinalDetailActivity.this.swipe_count = 1;
                    if (Thop_Splace_Activity.arrhelinative.get(0).touch_inter.equals("admob")) {
                        Admob_callTouchInter();
                    }
                }

                // The bottom cover follows the same counting and interstitial rule as the top
                // cover, but it leaves countTuch untouched.
                bottomInt = bottomInt - 1;
                String txt = Integer.toString(bottomInt);
                TouchGirl_ForiengnFinalDetailActivity.this.adcountBottom += 1;
                TouchGirl_ForiengnFinalDetailActivity.this.txtBottomViewTuch.setText(txt);
                // At zero the bottom cover is hidden, and the image is unlocked only if the top
                // counter is already zero as well.
                if (bottomInt == 0) {
                    TouchGirl_ForiengnFinalDetailActivity.this.viewTextBottom.setVisibility(View.GONE);
                    if (topInt == 0) {
                        RevealImage();
                    }
                }
            }
        });
        if(topInt==0 || bottomInt==0){
            RevealImage();
            countTuch=true;
        }
        this.txtBottomViewTuch.setOnClickListener(new View.OnClickListener() {

            // Like the top text listener, this skips the interstitial count and calls RevealImage
            // once both counters are at zero.
            public void onClick(View view) {

                bottomInt = bottomInt - 1;
                String txt = Integer.toString(bottomInt);
                TouchGirl_ForiengnFinalDetailActivity.this.adcountBottom += 1;
                TouchGirl_ForiengnFinalDetailActivity.this.txtBottomViewTuch.setText(txt);
                if (bottomInt == 0) {
                    TouchGirl_ForiengnFinalDetailActivity.this.viewTextBottom.setVisibility(View.GONE);
                    if (topInt == 0) {
                        RevealImage();
                    }
                }
            }
        });
    }

    // Marks the current image as unlocked
    public void RevealImage() {
        // Writes into the shared Constvals array, so the check in onCreate hides both covers the
        // next time this index is opened.
        Constvals.foriegnopenimageList[posInt] = 1;
    }
}
