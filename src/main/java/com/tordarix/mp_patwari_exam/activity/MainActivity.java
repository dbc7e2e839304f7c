/*
 * Builds the launcher: it applies the app font, stores the database key that later screens read,
 * tags each section button with its section code and routes taps. A section tap starts
 * Chapter_List with that code as ACTION_FOR. The other three buttons go to sharing, the store page
 * and more apps, and Back asks before leaving.
 */
package com.tordarix.mp_patwari_exam.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tordarix.mp_patwari_exam.R;
import com.tordarix.mp_patwari_exam.Utility.AppConstants;
import com.tordarix.mp_patwari_exam.Utility.CommonFunction;

/**
 * The launcher: one button per section, in the order of AppConstants.SECTIONS, then Share, Rate
 * us and More apps.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Parallel to AppConstants.SECTIONS: the button at index i gets SECTIONS[i] as its tag, so
     * both arrays must keep the same order and length.
     */
    private static final int[] SECTION_BUTTONS = {R.id.gk_quiz, R.id.gk_oneliner, R.id.reasoning_quiz,
            R.id.maths_quiz, R.id.important_topics, R.id.hindi, R.id.panchayatiraj, R.id.computer_quiz,
            R.id.computer_oneliner};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.app_name);
        CommonFunction.setFont(findViewById(R.id.main_root), Typeface.createFromAsset(getAssets(), "fonts/baskvl.ttf"));
        // Stores the database key under "AKBEDYbcd", which every content screen reads.
        CommonFunction.getMixCapSMSP(this);
        for (int i = 0; i < SECTION_BUTTONS.length; i++) {
            View button = findViewById(SECTION_BUTTONS[i]);
            button.setTag(AppConstants.SECTIONS[i]);
            button.setOnClickListener(this);
        }
        findViewById(R.id.share).setOnClickListener(this);
        findViewById(R.id.rate_us).setOnClickListener(this);
        findViewById(R.id.more_apps).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.share) {
            CommonFunction.appShareDialog(this);
        } else if (v.getId() == R.id.rate_us) {
            CommonFunction.gotoMarket(this);
        } else if (v.getId() == R.id.more_apps) {
            CommonFunction.MoreApps(this);
        } else {
            Intent intent = new Intent(this, Chapter_List.class);
            intent.putExtra(AppConstants.ACTION_FOR, (String) v.getTag());
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        CommonFunction.exitAlert_Custom(this);
    }
}
