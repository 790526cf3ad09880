/*
 * Shows a level-completed screen whose one button returns RESULT_OK to the caller and closes it.
 * When TouchGirl_ActivityUnlockImg.levelInt is 3 the click first resets the shared progress: every
 * openimageList flag goes to 0, the three level flags to false, levelInt to 0 and chk_lvl_flg to
 * false, so the next run starts at level 0 with all pictures locked.
 */
package com.beldavan.taptoogirl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class TouchGirl_ActivityLevelCompelted extends AppCompatActivity {
    private static final int ACT_FLAG = 1;
    public Button buttonTouch;

    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.touchgirl_activity_last);
        this.buttonTouch = findViewById(R.id.level_button);
        this.buttonTouch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the last level, lock everything again and start over
                if (TouchGirl_ActivityUnlockImg.levelInt == 3) {
                    // Zeroing in place keeps the one array object that AdapterBind reads.
                    for (int i = 0; i < Constvals.openimageList.length; i++) {
                        Constvals.openimageList[i] = 0;
                    }
                    TouchGirl_ActivityUnlockImg.lvlBoll1 = false;
                    TouchGirl_ActivityUnlockImg.lvlBoll2 = false;
                    TouchGirl_ActivityUnlockImg.lvlBoll3 = false;
                    TouchGirl_ActivityUnlockImg.levelInt = 0;
                    TouchGirl_ActivityUnlockImg.chk_lvl_flg = false;
                }
                // The calling activity receives RESULT_OK in onActivityResult.
                TouchGirl_ActivityLevelCompelted.this.setResult(RESULT_OK);
                TouchGirl_ActivityLevelCompelted.this.finish();
            }
        });
    }

    /**
     * Going back skips both the reset and setResult, so the caller gets RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
