/*
 * Shows the activity_test layout and nothing else; it keeps no fields, listeners or state of its
 * own.
 */
package com.raltaro.wisdomcity.ui.login;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.raltaro.wisdomcity.R;

public class TestActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }
}
