/*
 * Shows one image chosen by the "posInt" intent extra, hidden behind a top overlay and a bottom
 * overlay that each count down from a random number as the user taps them. When one overlay's tap
 * brings its count to zero while the other is already at zero, RevealImage marks the image as
 * opened in Constvals.japanopenimageList, and both overlays are then hidden from the start on
 * later visits. All ad behaviour is driven by the first entry of
 * Thop_Splace_Activity.arrhelinative. Its strings pick a provider for the banner slot and for the
 * native-banner slot. Its adcount and touch_inter values decide when an overlay tap loads an AdMob
 * interstitial.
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

public class TouchGirl_JapanFinalDetailActivity extends AppCompatActivity {
    ImageView imageView ;
    int adcount = 0;
    int adcountBottom = 0;
    /**
     * topInt and bottomInt are static, so every instance of this screen shares the remaining tap
     * counts; onCreate overwrites both with fresh random values on each launch.
     */
    public static Boolean countTuch = false;
    public static int topInt = 1;
    public static int bottomInt = 1;
    public static int tuch_ad_count;
    private int level = 0;
    /**
     * Bounds for the random start counts: the top count is drawn from 15 to 18 and the bottom
     * count from 18 to 23, both inclusive.
     */
    int maxBottomTaps = 23;
    int maxTopTaps = 18;
    int minBottomTaps = 18;
    int minTopTaps = 15;
    TextView txtTopView,txtBottomViewTuch;
    FrameLayout frmLyoutViewTop;
    FrameLayout viewTextBottom;
    CardView q_native_banner, q_banner2;
    private int posInt;
    public int positionTuch;

    private LinearLayout adView;

    private InterstitialAd mInterstitialAd;
    /**
     * Tap counter shared by both overlay frames (not by the number texts), compared against the
     * configured adcount to pace interstitials.
     */
    int swipe_count = 0;

    private NativeBannerAd nativeBannerAd;
    private NativeAdLayout nativeAdLayout;

    /**
     * Requests one AdMob unified native ad with the configured native id and shows it in the
     * template view only once it arrives; any exception during setup, such as an empty config
     * list, is swallowed so the screen still opens.
     */
    private void admob_native_banner() {

        try {
        AdLoader.Builder builder = new AdLoader.Builder(TouchGirl_JapanFinalDetailActivity.this,Thop_Splace_Activity.arrhelinative.get(0).admob_nativeid);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            // OnUnifiedNativeAdLoadedListener implementation.
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {


                // The template stays at its layout visibility until an ad actually loads, so a
                // failed request leaves the slot untouched.
                TemplateView smallNativeAd = findViewById(R.id.admobsmallnative);
                smallNativeAd.setVisibility(View.VISIBLE);
                smallNativeAd.setNativeAd(unifiedNativeAd);



            }
        });

        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }catch (Exception ignored){
    }
    }



    /**
     * Loads an Audience Network native banner; rendering happens later in inflateAd, called from
     * onAdLoaded. Unlike the other loaders, this one has no try block, so a missing config entry
     * throws here.
     */
    public void loadnative_bannerad(){

        // Keeping the ad in a field lets onAdLoaded compare the callback's ad with the current
        // instance.
        nativeBannerAd = new NativeBannerAd(TouchGirl_JapanFinalDetailActivity.this, Thop_Splace_Activity.arrhelinative.get(0).fb_native_banner1);

        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                // Ignore callbacks for an ad other than the current one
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
                // Native ad impression
            }
        };

        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    /**
     * Builds the native banner view by hand: inflates the row layout into
     * native_banner_ad_container, adds the AdChoices view, fills the text fields from the ad and
     * registers the clickable parts.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {

        // Clears any earlier registration before the views are registered again at the end of this
        // method.
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.thop_native_banner_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The options view is inserted at index 0 after the container is cleared, so repeated
        // inflation cannot leave duplicate AdChoices icons.
        AdOptionsView adOptionsView = new AdOptionsView(getApplicationContext(), nativeBannerAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the row when the ad has no call
        // to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Clickable areas of the ad.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button respond to clicks; the MediaView is passed
        // as the icon view.
        nativeBannerAd.registerViewForInteraction(
                adView,
                nativeAdIconView,
                clickableViews);

    }

    /**
     * Makes the card visible and opens the configured qureka_url in a Custom Tab when it is
     * tapped, instead of loading a network ad.
     */
    private void Q_Native_banner() {
        q_native_banner.setVisibility(View.VISIBLE);
        q_native_banner.setOnClickListener(v -> {
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
            customTabsIntent.launchUrl(TouchGirl_JapanFinalDetailActivity.this,Uri.parse(Thop_Splace_Activity.arrhelinative.get(0).qureka_url));
        });
    }

    /**
     * Creates a standard 320x50 AdMob banner in code and appends it to l_adview; exceptions are
     * ignored, so a missing id or container just leaves the slot empty.
     */
    public void admob_loadbanner(){
        try {
            AdView adView = new AdView(getApplicationContext());
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.setAdUnitId(Thop_Splace_Activity.arrhelinative.get(0).admob_bannerid);
            adView.setAdSize(AdSize.BANNER);
            adView.loadAd(adRequest);
            LinearLayout layout = findViewById(R.id.l_adview);
            layout.addView(adView);
        }catch (Exception ignored){
        }
    }

    /**
     * Creates an Audience Network 320x50 banner, adds it to adViewContainer before loading, and
     * ignores any exception.
     */
    public void loadfbbanner(){
        try{
            RelativeLayout adContainer = findViewById(R.id.adViewContainer);
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(TouchGirl_JapanFinalDetailActivity.this, Thop_Splace_Activity.arrhelinative.get(0).fb_banner1, com.facebook.ads.AdSize.BANNER_320_50);
            adContainer.addView(adView);
            adView.loadAd();
        }catch (Exception e){

        }
    }

    /**
     * Same Custom Tab behaviour as Q_Native_banner, but for the q_banner2 card in the banner slot.
     */
    private void Q_Banner() {
        q_banner2.setVisibility(View.VISIBLE);
        q_banner2.setOnClickListener(v -> {
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
            customTabsIntent.launchUrl(TouchGirl_JapanFinalDetailActivity.this,Uri.parse(Thop_Splace_Activity.arrhelinative.get(0).qureka_url));
        });
    }

    /**
     * Builds a new interstitial on every call and shows it as soon as its load succeeds, so an ad
     * appears right after the tap that triggered it, once the network returns.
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
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdClosed() {
                }
            });
        }catch (Exception e){

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_touch_girl__japan_final_detail);

        // getExtras() must be non-null; a Bundle without "posInt" gives 0, which selects the first
        // image.
        positionTuch = getIntent().getExtras().getInt("posInt");

        // nextInt(n) returns 0 to n-1, so with min 15 and max 18 this is nextInt(4) + 15, giving
        // 15 to 18.
        topInt = new Random().nextInt((maxTopTaps - minTopTaps) + 1) + minTopTaps;
        // Likewise nextInt(6) + 18 gives 18 to 23 for the bottom count.
        bottomInt = new Random().nextInt((maxBottomTaps - minBottomTaps) + 1) + minBottomTaps;
        imageView = findViewById(R.id.main);
        txtTopView = findViewById(R.id.txtTop);
        txtBottomViewTuch = findViewById(R.id.txtBottom);
        frmLyoutViewTop = findViewById(R.id.viewTop);
        viewTextBottom = findViewById(R.id.viewBottom);
        q_native_banner = findViewById(R.id.q_native_banner);
        q_banner2 = findViewById(R.id.q_banner2);


        // Ads are set up only when the splash activity has filled its config list; any string
        // other than the three handled ones leaves that slot empty.
        if (Thop_Splace_Activity.arrhelinative!=null && Thop_Splace_Activity.arrhelinative.size()>0){
            switch (Thop_Splace_Activity.arrhelinative.get(0).check_ad_banner){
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

            // The native-banner slot is chosen independently of the banner slot, so the two may
            // use different providers.
            switch (Thop_Splace_Activity.arrhelinative.get(0).check_ad_native_banner){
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

        posInt = positionTuch;


        // posInt indexes both japangirllist and japanopenimageList, so it must be a valid index
        // into both arrays.
        imageView.setImageResource(Constvals.japangirllist[posInt]);
        // A value of 1 means the image was revealed before, so both overlays are hidden and the
        // image shows at once; any other value shows both overlays.
        if(1 == Constvals.japanopenimageList[posInt]){
            frmLyoutViewTop.setVisibility(View.GONE);
            viewTextBottom.setVisibility(View.GONE);
        }
        else{
            frmLyoutViewTop.setVisibility(View.VISIBLE);
            viewTextBottom.setVisibility(View.VISIBLE);
        }

        String s = Integer.toString(topInt);
        String s2 = Integer.toString(bottomInt);
        txtTopView.setText(s);
        txtBottomViewTuch.setText(s2);
        // Each tap on the top overlay advances the shared ad pacing, lowers topInt and shows the
        // new count. When topInt hits zero, the overlay is hidden and, if the bottom count is
        // already zero, the image is marked as revealed.
        frmLyoutViewTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                swipe_count++;
                if (Thop_Splace_Activity.arrhelinative!=null && Thop_Splace_Activity.arrhelinative.size()>0){
                    // With adcount 3, the fourth overlay tap makes swipe_count 4, which is greater
                    // than 3, so it resets to 1 and may load an ad; after that an ad comes every
                    // third tap, counting taps on both overlays together.
                    if (swipe_count > Thop_Splace_Activity.arrhelinative.get(0).adcount){
                        swipe_count = 1;
                        // The counter still resets when touch_inter is not "admob", only without
                        // loading an ad.
                        if (Thop_Splace_Activity.arrhelinative.get(0).touch_inter.equals("admob")){
                            Admob_callTouchInter();
                        }
                    }
                }

                countTuch = true;
                topInt--;
                String s = Integer.toString(topInt);
                adcount++;
                txtTopView.setText(s);

                if(topInt == 0) {
                    frmLyoutViewTop.setVisibility(View.GONE);
                    if(bottomInt == 0){
                        RevealImage();
                    }

                }

            }
        });

        // Tapping the number itself counts down like the cover but skips the ad counter; it calls
        // RevealImage when it brings the last count to zero.
        txtTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countTuch = true;
                topInt--;
                String s = Integer.toString(topInt);
                adcount++;
                txtTopView.setText(s);
                if(topInt == 0) {
                    frmLyoutViewTop.setVisibility(View.GONE);
                    if(bottomInt == 0){
                        RevealImage();
                    }
                }
            }
        });

        // Mirror of the top overlay for the bottom count: same ad pacing, then a decrement, with a
        // reveal check against topInt.
        viewTextBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                swipe_count++;
                if (Thop_Splace_Activity.arrhelinative!=null && Thop_Splace_Activity.arrhelinative.size()>0){
                    if (swipe_count > Thop_Splace_Activity.arrhelinative.get(0).adcount){
                        swipe_count = 1;
                        if (Thop_Splace_Activity.arrhelinative.get(0).touch_inter.equals("admob")){
                            Admob_callTouchInter();
                        }
                    }
                }

                bottomInt--;
                String s2 = Integer.toString(bottomInt);
                adcountBottom++;
                txtBottomViewTuch.setText(s2);
                // Whichever overlay reaches zero second triggers the reveal, because each side
                // checks the other's count only at its own zero.
                if(bottomInt == 0) {
                    viewTextBottom.setVisibility(View.GONE);
                    if(topInt == 0){
                        RevealImage();
                    }

                }

            }
        });

        if(topInt == 0 || bottomInt == 0){
            RevealImage();
            countTuch = true;
        }
        // Like the top text, this path does not advance the ad counter but records the reveal.
        txtBottomViewTuch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bottomInt--;
                String s2 = Integer.toString(bottomInt);
                adcountBottom++;
                txtBottomViewTuch.setText(s2);
                if(bottomInt == 0) {
                    viewTextBottom.setVisibility(View.GONE);
                    if(topInt == 0){
                        RevealImage();
                    }
                }
            }
        });
    }
    /**
     * Records the reveal by setting this image's flag to 1 in the shared Constvals array; the next
     * launch for the same position checks this flag and skips the overlays.
     */
    public void RevealImage(){
        Constvals.japanopenimageList[posInt] = 1;
    }


}
