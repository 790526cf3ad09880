package com.beldavan.taptoogirl.MyAds;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsIntent;

/**
 * Opened once by Thop_functions.autoQureka: shows qureka_url of the first settings entry in a
 * Custom Tab, as the Qureka cards do, and closes.
 */
public class Thop_AutoQurekaActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        // Entry 0 is read without a size check, so the settings list must hold an entry before
        // this screen starts.
        customTabsIntent.launchUrl(this, Uri.parse(Thop_Splace_Activity.arrhelinative.get(0).qureka_url));
        // Finishing at once leaves only the tab showing.
        finish();
    }
}
