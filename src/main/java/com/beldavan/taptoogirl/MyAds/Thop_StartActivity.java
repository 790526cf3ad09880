package com.beldavan.taptoogirl.MyAds;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.beldavan.taptoogirl.R;
import com.beldavan.taptoogirl.TouchGirl_StartActivity;

/**
 * Tap-to-start screen, opened by the splash when taptostart is "on"; its button leads on to the
 * main menu.
 */
public class Thop_StartActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thop_activity_start);
        // This screen is not finished, so pressing back on the main menu returns here.
        findViewById(R.id.start_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new menu instance.
                startActivity(new Intent(Thop_StartActivity.this, TouchGirl_StartActivity.class));
            }
        });
    }
}
