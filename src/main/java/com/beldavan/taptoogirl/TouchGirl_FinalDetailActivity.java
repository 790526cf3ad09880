/*
 * Shows one picture hidden behind two tap-counter covers and fills the screen's ad slots. onCreate
 * reads the position and level from the launching Intent, picks the image index, draws random tap
 * targets for the top and bottom covers, and wires four click listeners that count them down. When
 * both counters reach zero, RevealImage marks the picture open in Constvals so later visits skip
 * the covers. Ad choices come from the first entry of Thop_Splace_Activity.arrhelinative:
 * check_ad_banner and check_ad_native_banner each select one loader, and cover taps periodically
 * request an interstitial. topInt, bottomInt and countTuch are static, so every instance of this
 * screen shares them.
 */
package com.beldavan.taptoogirl;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class TouchGirl_FinalDetailActivity extends Activity {
    ImageView imageView;
    private int level=0;
    TextView txtTopView, txtBottomViewTuch;
    FrameLayout viewTextBottom;
    FrameLayout frmLyoutViewTop;
    public int positionTuch;
    /**
     * Inclusive bounds on the random number of taps each cover needs; onCreate turns each pair
     * into a nextInt bound of max - min + 1.
     */
    int maxTopTaps = 18, minTopTaps = 15;
    int maxBottomTaps = 23, minBottomTaps = 18;
    /**
     * Static, so a second copy of this screen overwrites the counts of the first; onCreate
     * reassigns both each time it runs.
     */
    public static int topInt = 1, bottomInt = 1;
    /**
     * Set true by top-counter taps or an immediate reveal in onCreate, and never set back to false
     * in this class.
     */
    public static Boolean countTuch = false;

    /**
     * Index into Constvals.imageList and openimageList, built from level and position in onCreate;
     * RevealImage writes at this same index.
     */
    private int posInt;

    private InterstitialAd mInterstitialAd;

    private LinearLayout adView;
    CardView q_native_banner, q_banner2;
    int adcount = 0, adcountBottom = 0;
    private NativeAdLayout nativeAdLayout;
    private NativeBannerAd nativeBannerAd;

    /**
     * Requests one AdMob unified native ad with the configured id and shows it in the
     * admobsmallnative template only once it loads. Any exception, such as an empty arrhelinative,
     * is swallowed and leaves the slot as the layout defines it.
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
            });

            AdLoader adLoader = builder.build();

            adLoader.loadAd(new AdRequest.Builder().build());
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Loads an Audience Network native banner with fb_native_banner1 and lets the listener hand it
     * to inflateAd. It has no try/catch, so it relies on onCreate having checked that
     * arrhelinative has an entry.
     */
    public void loadnative_bannerad()
    {
        nativeBannerAd = new NativeBannerAd(this, Thop_Splace_Activity.arrhelinative.get(0).fb_native_banner1);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            // Ignores a load callback for any ad object other than the one now held in the field,
            // so a stale request is never drawn.
            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Banner Ad into Container
                inflateAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        // Request an ad
        nativeBannerAd.loadAd(
                nativeBannerAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    /**
     * Builds the banner view from the ad's metadata and attaches it. unregisterView clears an
     * earlier registration before registerViewForInteraction binds this one, and each call adds a
     * new inflated child to native_banner_ad_container.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {
        // Unregister last ad
        nativeBannerAd.unregisterView();
        nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());

        adView = (LinearLayout) inflater.inflate(R.layout.thop_native_banner_ad_layout, nativeAdLayout, false);
        // The view was inflated with attachToRoot false, which uses the parent only for layout
        // params, so it has to be added here explicitly.
        nativeAdLayout.addView(adView);


        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The AdChoices icon goes in at index 0 after removeAllViews, so the container holds just
        // this one icon.
        AdOptionsView adOptionsView = new AdOptionsView(getApplicationContext(), nativeBannerAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the row does not shift when an
        // ad has no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Only the title and the call-to-action button are clickable
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(
                adView, nativeAdIconView, clickableViews);
    }




    /**
     * Shows the q_native_banner card in place of a network ad and opens qureka_url in a Custom Tab
     * on click. get(0) is read at click time, so the list must still have an entry then.
     */
    private void Q_Native_banner() {
        q_native_banner.setVisibility(View.VISIBLE);
        q_native_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                customTabsIntent.launchUrl(TouchGirl_FinalDetailActivity.this, Uri.parse(Thop_Splace_Activity.arrhelinative.get(0).qureka_url));
            }
        });

    }

    /**
     * Creates a 320x50 AdMob banner in code with the application context and appends it to
     * l_adview. A second call would append a second banner. Failures are swallowed.
     */
    public void admob_loadbanner() {

        try {
            AdView adview = new AdView(getApplicationContext());
            AdRequest adRequest = new AdRequest.Builder().build();
            adview.setAdUnitId(Thop_Splace_Activity.arrhelinative.get(0).admob_bannerid);
            adview.setAdSize(AdSize.BANNER);
            adview.loadAd(adRequest);
            LinearLayout layout = findViewById(R.id.l_adview);
            layout.addView(adview);
        }
        catch (Exception e){

        }
    }

    /**
     * Audience Network counterpart of admob_loadbanner, using fb_banner1 at 320x50 inside
     * adViewContainer. Failures are swallowed so the screen still loads.
     */
    public void loadfbbanner() {

        try {
            RelativeLayout adContainer = findViewById(R.id.adViewContainer);


            // Instantiate an AdView object.
            com.facebook.ads.AdView adViews = new com.facebook.ads.AdView(this, Thop_Splace_Activity.arrhelinative.get(0).fb_banner1, com.facebook.ads.AdSize.BANNER_320_50);
            adContainer.addView(adViews);
            // Request an ad
            adViews.loadAd();
        }
        catch (Exception e){

        }
    }

    /**
     * Same as Q_Native_banner but for the q_banner2 card.
     */
    private void Q_Banner() {

        q_banner2.setVisibility(View.VISIBLE);
        q_banner2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                customTabsIntent.launchUrl(TouchGirl_FinalDetailActivity.this, Uri.parse(Thop_Splace_Activity.arrhelinative.get(0).qureka_url));
            }
        });

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the platform throws. The flags
        // that follow hide the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.touchgirl_activity_details);
        q_native_banner = findViewById(R.id.q_native_banner);
        q_banner2 = findViewById(R.id.q_banner2);

        // Ad setup is skipped entirely when no config is loaded, and a value matching none of the
        // three cases leaves that slot empty.
        if (Thop_Splace_Activity.arrhelinative != null && Thop_Splace_Activity.arrhelinative.size() > 0) {
            switch (Thop_Splace_Activity.arrhelinative.get(0).check_ad_banner) {
                case "admob":
                    admob_loadbanner();
                    break;
                case "fb":
                    loadfbbanner();
                    break;
                case "qureka":
                    Q_Banner();
                    break;
            }
            switch (Thop_Splace_Activity.arrhelinative.get(0).check_ad_native_banner) {
                case "admob":
                    admob_native_banner();
                    break;
                case "fb":
                    loadnative_bannerad();
                    break;
                case "qureka":
                    Q_Native_banner();
                    break;
            }
        }
        Intent i = getIntent();
        // getInt returns 0 for a missing key, so extras without these keys show index 0 of the
        // base range.
        positionTuch = i.getExtras().getInt("posInt");
        level = i.getExtras().getInt("LEVEL");
        // nextInt(bound) returns 0..bound-1, so with maxTopTaps 18 and minTopTaps 15 the bound is
        // 4 and topInt falls in 15..18.
        topInt = new Random().nextInt((maxTopTaps - minTopTaps) + 1) + minTopTaps;
        // With maxBottomTaps 23 and minBottomTaps 18 the bound is 6, so bottomInt falls in 18..23.
        bottomInt = new Random().nextInt((maxBottomTaps - minBottomTaps) + 1) + minBottomTaps;
        imageView = findViewById(R.id.main);
        txtTopView = findViewById(R.id.txtTop);
        txtBottomViewTuch = findViewById(R.id.txtBottom);
        frmLyoutViewTop = findViewById(R.id.viewTop);
        viewTextBottom = findViewById(R.id.viewBottom);

        // Each level holds 9 images
        if(level==1)
            posInt=positionTuch+9;
        else if(level==2) {
            // For example, positionTuch 4 at level 2 gives posInt 22. Any level other than 1 or 2
            // uses the position unchanged.
            posInt = positionTuch + 18;
        }
        else
            posInt=positionTuch;
        imageView.setImageResource(Constvals.imageList[posInt]);
        // A picture already marked 1 by RevealImage opens with both covers hidden.
        if (Constvals.openimageList[posInt] == 1) {
            frmLyoutViewTop.setVisibility(View.GONE);
            viewTextBottom.setVisibility(View.GONE);
        } else {
            frmLyoutViewTop.setVisibility(View.VISIBLE);
            viewTextBottom.setVisibility(View.VISIBLE);
        }
        String num2;
        String num3;
        num2 = Integer.toString(topInt);
        num3= Integer.toString(bottomInt);

        txtTopView.setText(num2);
        txtBottomViewTuch.setText(num3);

        // Each cover tap first advances swipe_count, which both covers share. With adcount 3, taps
        // one to three do nothing; the fourth resets it to 1 and requests an interstitial, and
        // every third tap after that does the same. The counter then drops by one. The cover hides
        // at exactly zero, and the picture is recorded only if the other counter is already zero.
        frmLyoutViewTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                swipe_count++;
                if (Thop_Splace_Activity.arrhelinative != null && Thop_Splace_Activity.arrhelinative.size() > 0) {
                    if (swipe_count > Thop_Splace_Activity.arrhelinative.get(0).adcount) {
                        swipe_count = 1;

                        // Only the "admob" value requests an interstitial; any other value still
                        // resets the count.
                        if (Thop_Splace_Activity.arrhelinative.get(0).touch_inter.equals("admob"))
                        {
                            Admob_callTouchInter();
                        }

                    }
                }

                topInt--;

                countTuch = true;
                String num2;
                num2 = Integer.toString(topInt);
                adcount++;
                txtTopView.setText(num2);
                if (topInt == 0) {
                    frmLyoutViewTop.setVisibility(View.GONE);
                    if (bottomInt == 0) {
                        RevealImage();
                    }
                }
            }
        });

        // Unlike the cover listener, tapping the number does not count toward an interstitial; it
        // records the reveal when it brings the last counter to zero.
        txtTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                countTuch = true;
                topInt--;
                String num2;
                num2 = Integer.toString(topInt);
                adcount++;
                txtTopView.setText(num2);
                if (topInt == 0) {
                    frmLyoutViewTop.setVisibility(View.GONE);
                    if (bottomInt == 0) {
                        RevealImage();
                    }
                }
            }
        });
        // Mirror of the top-cover listener for the bottom counter. Because swipe_count is shared,
        // taps on either cover add up toward the same interstitial.
        viewTextBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                swipe_count++;
                if (Thop_Splace_Activity.arrhelinative != null && Thop_Splace_Activity.arrhelinative.size() > 0) {
                    if (swipe_count > Thop_Splace_Activity.arrhelinative.get(0).adcount) {
                        swipe_count = 1;

                        if (Thop_Splace_Activity.arrhelinative.get(0).touch_inter.equals("admob")) {
                            Admob_callTouchInter();
                        }
                    }
                }
                bottomInt--;
                String num3;
                num3 = Integer.toString(bottomInt);
                adcountBottom++;
                txtBottomViewTuch.setText(num3);
                if (bottomInt == 0) {
                    viewTextBottom.setVisibility(View.GONE);
                    if (topInt == 0) {
                        RevealImage();
                    }
                }
            }
        });

        // Both counters were just drawn from their ranges, so with minimums of 15 and 18 this
        // branch is not taken. It would record the reveal if either draw came out as zero.
        if (topInt == 0 || bottomInt == 0) {
            RevealImage();
            countTuch = true;
        }
        // As with the top number, this path skips the interstitial count but still calls
        // RevealImage when both counters are at zero.
        txtBottomViewTuch.setOnClickListener(new View.OnClickListener() {
            // The existing rule applies here too: at zero the bottom cover hides, and the picture
            // is recorded once topInt is also zero.
            @Override
            public void onClick(View view) {


                bottomInt--;
                String num3;
                num3 = Integer.toString(bottomInt);
                adcountBottom++;
                txtBottomViewTuch.setText(num3);
                if (bottomInt == 0) {
                    viewTextBottom.setVisibility(View.GONE);
                    if (topInt == 0) {
                        RevealImage();
                    }
                }
            }
        });
    }

    /**
     * Marks the current picture as opened in the static Constvals.openimageList, so the next
     * onCreate for the same posInt hides both covers. The mark lasts as long as that array's
     * values stay in memory.
     */
    public void RevealImage() {
        Constvals.openimageList[posInt] = 1;
    }

    /**
     * Per-instance tap count toward the next interstitial. It starts at 0 each time the screen is
     * created, so the ad cadence restarts with every new screen.
     */
    int swipe_count = 0;


    /**
     * Builds a new interstitial on each call and shows it from onAdLoaded, so the ad appears
     * whenever loading completes after the tap. Load failures and the other callbacks do nothing,
     * and exceptions are swallowed.
     */
    private void Admob_callTouchInter() {


        try {
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(Thop_Splace_Activity.arrhelinative.get(0).admob_interid);
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    mInterstitialAd.show();
                }

                @Override
                public void onAdFailedToLoad(int i) {

                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdLeftApplication() {

                }
            });
        } catch (Exception e) {

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
