/*
 * Displays the activity_privacy layout and nothing else; all content comes from that layout.
 */
package com.jalvivan.sleep.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.jalvivan.sleep.R;

public class PrivacyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
    }
}
