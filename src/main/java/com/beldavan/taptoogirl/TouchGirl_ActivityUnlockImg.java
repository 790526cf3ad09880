/*
 * Shows a grid of images for the current level, tracks which images have been opened, and moves
 * the player through three levels of nine images each. Progress lives in a static opened-image
 * array, saved as JSON in this activity's preferences, and in a stored LEVEL counter. onCreate
 * restores the array and picks a level. bindgrid runs on every resume: it saves the array, checks
 * whether the current level's nine slots are all opened, and if so raises LEVEL, opens the
 * completion screen and rebinds the grid. Tapping a cell opens the detail screen with its position
 * and level. One banner and one native banner are chosen from the first entry of the splash
 * activity's ad config list.
 */
package com.beldavan.taptoogirl;

import android.app.Activity;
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
import android.widget.Toast;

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

public class TouchGirl_ActivityUnlockImg extends Activity {
    /**
     * Request code for every screen started from here; onActivityResult only passes the result on,
     * so the value is not read back.
     */
    private static final int ACT_FLAG = 1;
    /**
     * Preferences key under which bindgrid stores the opened-image array as a JSON string and
     * onCreate reads it back.
     */
    public static final String TUCH_FAVORITES = "Product_Favorite";
    public SharedPreferences myPrefrence;
    private GridView gridViewTCH;
    /**
     * Grid position of the last tapped cell, copied into the detail intent as "posInt".
     */
    public int pos;
    /**
     * Static, so these survive across instances of this activity within the process; each is set
     * only by its checklevel method and read by bindgrid.
     */
    public static boolean lvlBoll1, lvlBoll2, lvlBoll3;
    /**
     * Static gate used by onCreate and bindgrid to pick which level check runs. It is set in
     * opposite senses: checklevel3 makes it true when its slice is complete, while checklevel2
     * makes it false in that case.
     */
    public static boolean chk_lvl_flg;
    /**
     * Level index handed to AdapterBind and to the detail screen: 0, 1 or 2, and 3 after the last
     * level is finished.
     */
    public static int levelInt;

    /**
     * Checks slots 18 to 26. lvlBoll3 and chk_lvl_flg both start true, and both drop to false at
     * the first entry equal to 0.
     */
    public void checklevel3() {
        lvlBoll3 = true;
        chk_lvl_flg = true;
        for (int i = 18; i < 27; i++) {
            if (Constvals.openimageList[i] == 0) {
                lvlBoll3 = false;
                chk_lvl_flg = false;
                break;
            }
        }

    }

    /**
     * Checks slots 9 to 17. lvlBoll2 starts true and chk_lvl_flg false; the first entry equal to 0
     * flips both. bindgrid promotes to level 2 only when lvlBoll2 is true and chk_lvl_flg is
     * false, which is exactly the case where all nine entries are nonzero.
     */
    public void checklevel2() {
        lvlBoll2 = true;
        chk_lvl_flg = false;
        for (int i = 9; i < 18; i++) {
            if (Constvals.openimageList[i] == 0) {
                lvlBoll2 = false;
                chk_lvl_flg = true;
                break;
            }
        }
    }

    /**
     * Checks slots 0 to 8 and leaves lvlBoll1 true only if none is 0; chk_lvl_flg is not touched
     * here.
     */
    public void checklevel() {
        lvlBoll1 = true;
        for (int i = 0; i < 9; i++) {
            if (Constvals.openimageList[i] == 0) {
                lvlBoll1 = false;
                break;
            }
        }
    }

    CardView q_banner2, q_native_banner;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.touchgirl_activity_unlock);
        gridViewTCH = findViewById(R.id.gridView);
        q_banner2 = findViewById(R.id.q_banner2);
        q_native_banner = findViewById(R.id.q_native_banner);

        // getPreferences(MODE_PRIVATE) opens this activity's private preferences file. Other activities do
        // not share LEVEL or the saved list through it.
        myPrefrence = getPreferences(MODE_PRIVATE);
        // Without a saved key, the array keeps whatever Constvals already holds, so a first run
        // starts from that in-memory state.
        if (myPrefrence.contains(TUCH_FAVORITES)) {
            Gson gson = new Gson();
            Constvals.openimageList = gson.fromJson(myPrefrence.getString(TUCH_FAVORITES, null), Integer[].class);
        }
        // Level 0 gets a grid here only while chk_lvl_flg is already true; on a fresh process it
        // is false, so no grid is set here and the bindgrid call below binds it instead.
        if (chk_lvl_flg == true && myPrefrence.getInt("LEVEL", 0) == 0) {
            levelInt = 0;
            gridViewTCH.setAdapter(new AdapterBind(this, levelInt));
            gridViewTCH.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    pos = position;
                    Toast.makeText(TouchGirl_ActivityUnlockImg.this, "StartAdd 4", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(TouchGirl_ActivityUnlockImg.this, TouchGirl_FinalDetailActivity.class);
                    intent.putExtra("posInt", pos);
                    intent.putExtra("LEVEL", levelInt);
                    startActivityForResult(intent, ACT_FLAG);

                }
            });
        } else if (myPrefrence.getInt("LEVEL", 0) == 1)
        {
            // chk_lvl_flg is forced true so that bindgrid's level-1 branch runs checklevel2 rather
            // than skipping the check.
            levelInt = 1;
            chk_lvl_flg = true;
            gridViewTCH.setAdapter(new AdapterBind(this, levelInt));
            gridViewTCH.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    pos = position;
                    Toast.makeText(TouchGirl_ActivityUnlockImg.this, "StartAdd 3", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(TouchGirl_ActivityUnlockImg.this, TouchGirl_FinalDetailActivity.class);
                    intent.putExtra("posInt", pos);
                    intent.putExtra("LEVEL", levelInt);
                    startActivityForResult(intent, ACT_FLAG);
                }
            });
        } else if (myPrefrence.getInt("LEVEL", 0) == 2) {
            levelInt = 2;
            gridViewTCH.setAdapter(new AdapterBind(this, levelInt));
            gridViewTCH.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    pos = position;
                    Toast.makeText(TouchGirl_ActivityUnlockImg.this, "StartAdd 2", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(TouchGirl_ActivityUnlockImg.this, TouchGirl_FinalDetailActivity.class);
                    pos = position;
                    intent.putExtra("posInt", position);
                    intent.putExtra("LEVEL", levelInt);
                    startActivityForResult(intent, ACT_FLAG);
                }
            });
        }

        // Saves the array, runs the level checks and rebinds the grid with a listener that
        // replaces the one set above. onResume follows onCreate and calls bindgrid again.
        bindgrid();

        // Ad slots are filled only when the splash activity's config list exists and is non-empty.
        // The banner and native banner are chosen independently from the first entry, and an
        // unmatched string leaves that slot empty.
        if (Thop_Splace_Activity.arrhelinative != null) {
            if (Thop_Splace_Activity.arrhelinative != null && Thop_Splace_Activity.arrhelinative.size() > 0) {
                switch (Thop_Splace_Activity.arrhelinative.get(0).check_ad_banner) {
                    case "fb":
                        loadfbbanner();
                        break;
                    case "admob":
                        admob_loadbanner();
                        break;
                    case "qureka":
                        Q_Banner();
                        break;
                }

                switch (Thop_Splace_Activity.arrhelinative.get(0).check_ad_native_banner) {
                    case "fb":
                        loadnative_bannerad();
                        break;
                    case "admob":
                        admob_native_banner();
                        break;
                    case "qureka":
                        Q_Native_banner();
                        break;
                }
            }
        }


    }

    private void admob_native_banner() {
        try {
            // Builds a loader for the native unit id from the config entry. The TemplateView stays
            // in its layout visibility until an ad arrives, so an exception here leaves it
            // unchanged.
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
        } catch (
        Exception e) {
        }
    }

    public void loadnative_bannerad() {
        // The ad is kept in a field so the listener can compare the delivered ad with the latest
        // request.
        nativeBannerAd = new NativeBannerAd(this, Thop_Splace_Activity.arrhelinative.get(0).fb_native_banner1);
        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Drops a callback for an ad that is no longer the current one, for example after
                // this method has replaced nativeBannerAd with a newer request.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }

                inflateAd(nativeBannerAd);

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        nativeBannerAd.loadAd(
                nativeBannerAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    private LinearLayout adView;
    private NativeBannerAd nativeBannerAd;
    private NativeAdLayout nativeAdLayout;

    private void inflateAd(NativeBannerAd nativeBannerAd) {

        // Clears any earlier view registration on this ad before new views are registered at the
        // end of this method.
        nativeBannerAd.unregisterView();

        nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        // Inflated with attachToRoot false so the LinearLayout itself is returned, then added
        // explicitly on the next line.
        adView = (LinearLayout) inflater.inflate(R.layout.thop_native_banner_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(getApplicationContext(), nativeBannerAd, nativeAdLayout);
        // The choices container is emptied first, so the options view ends up as its only child at
        // index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdSponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the row when the ad has no call
        // to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        nativeAdSponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
        // Only the title and the call-to-action button are passed as clickable; the icon goes in
        // as the media view.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(
                adView, nativeAdIconView, clickableViews);
    }

    private void Q_Native_banner() {
        // Shows the card and opens the URL from the config entry in a Custom Tab on tap; the URL
        // is read at click time, not when the listener is set.
        q_native_banner.setVisibility(View.VISIBLE);
        q_native_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomTabsIntent tabsIntent = new CustomTabsIntent.Builder().build();
                tabsIntent.launchUrl(TouchGirl_ActivityUnlockImg.this, Uri.parse(Thop_Splace_Activity.arrhelinative.get(0).qureka_url));
            }
        });
    }

    public void admob_loadbanner() {
        try {
            // The banner is created in code with the app context and appended to l_adview, so each
            // call adds one more AdView.
            AdView mAdView = new AdView(getApplicationContext());
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.setAdUnitId(Thop_Splace_Activity.arrhelinative.get(0).admob_bannerid);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.loadAd(adRequest);
            LinearLayout adsView = findViewById(R.id.l_adview);
            adsView.addView(mAdView);
        } catch (Exception e) {
        }
    }

    public void loadfbbanner() {
        try {
            RelativeLayout adContainer = findViewById(R.id.adViewContainer);
            // Uses the fixed 320x50 size; any exception in setup is caught and leaves
            // adViewContainer as it was.
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, Thop_Splace_Activity.arrhelinative.get(0).fb_banner1, com.facebook.ads.AdSize.BANNER_320_50);
            adContainer.addView(adView);

            adView.loadAd();
        } catch (Exception e) {
        }
    }

    private void Q_Banner() {
        q_banner2.setVisibility(View.VISIBLE);
        q_banner2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomTabsIntent tabsIntent = new CustomTabsIntent.Builder().build();
                tabsIntent.launchUrl(TouchGirl_ActivityUnlockImg.this,
                        Uri.parse(Thop_Splace_Activity.arrhelinative.get(0).qureka_url));
            }
        });
    }

    public void bindgrid() {
        myPrefrence = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor favEdit = myPrefrence.edit();
        Gson gson = new Gson();
        // The array is written before any check, so openings made on the detail screen are kept
        // even if no level is finished. commit writes synchronously.
        String jsonFavorites = gson.toJson(Constvals.openimageList);
        favEdit.putString(TUCH_FAVORITES, jsonFavorites);
        favEdit.commit();

        // Chooses the check for the current level. For example, with levelInt 1 and chk_lvl_flg
        // true, checklevel2 runs; if slots 9 to 17 are all nonzero, it leaves lvlBoll2 true and
        // chk_lvl_flg false, which opens the level-2 branch below.
        if (levelInt == 0 && chk_lvl_flg == false) {
            checklevel();
        } else if (levelInt == 1 && chk_lvl_flg == true) {
            checklevel2();
        } else if (levelInt == 2) {
            checklevel3();
        }
        // The stored LEVEL value guards each promotion, so a flag left true from an earlier level
        // does not fire again. For example, lvlBoll1 stays true after LEVEL becomes 1, but the
        // first branch then fails on LEVEL.
        if (Constvals.imageList.length > 0) {
            if (lvlBoll1 && myPrefrence.getInt("LEVEL", 0) == 0) {
                Toast.makeText(this, "Level " + 1 + " Completed", Toast.LENGTH_SHORT).show();
                // Setting chk_lvl_flg true here makes the next bindgrid take the level-1 check.
                chk_lvl_flg = true;
                SharedPreferences.Editor editor = myPrefrence.edit();
                editor.putInt("LEVEL", 1);
                editor.commit();
                levelInt = 1;
                Intent LEVEL = new Intent(TouchGirl_ActivityUnlockImg.this, TouchGirl_ActivityLevelCompelted.class);
                startActivityForResult(LEVEL, ACT_FLAG);

            } else if (lvlBoll2 && myPrefrence.getInt("LEVEL", 0) == 1 && chk_lvl_flg == false) {
                SharedPreferences.Editor editor = myPrefrence.edit();
                editor.putInt("LEVEL", 2);
                editor.commit();
                Toast.makeText(this, "Level " + 2 + " Completed", Toast.LENGTH_SHORT).show();
                levelInt = 2;

                Intent LEVEL = new Intent(TouchGirl_ActivityUnlockImg.this, TouchGirl_ActivityLevelCompelted.class);
                startActivityForResult(LEVEL, ACT_FLAG);

            } else if (lvlBoll3 && myPrefrence.getInt("LEVEL", 0) == 2) {
                // After the last level, LEVEL goes back to 0 while levelInt is 3, so the grid
                // below is bound with level 3 until onCreate reads LEVEL again.
                levelInt = 3;
                SharedPreferences.Editor editor = myPrefrence.edit();
                editor.putInt("LEVEL", 0);
                editor.commit();
                Toast.makeText(this, "Level " + "Completed", Toast.LENGTH_SHORT).show();

                Intent LEVEL = new Intent(TouchGirl_ActivityUnlockImg.this, TouchGirl_ActivityLevelCompelted.class);
                startActivityForResult(LEVEL, ACT_FLAG);


            }
            // Rebinds every time, so a promotion above is shown at once with the new levelInt.
            // This listener sends no toast, unlike the ones set in onCreate.
            gridViewTCH.setAdapter(new AdapterBind(this, levelInt));
            gridViewTCH.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    pos = position;
                    Intent intent = new Intent(TouchGirl_ActivityUnlockImg.this, TouchGirl_FinalDetailActivity.class);
                    intent.putExtra("posInt", pos);
                    intent.putExtra("LEVEL", levelInt);
                    startActivityForResult(intent, ACT_FLAG);

                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the detail or completion screen resumes this activity, so this call is
        // what picks up newly opened images and finished levels.
        bindgrid();
    }
}
