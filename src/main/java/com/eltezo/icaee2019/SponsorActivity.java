/*
 * Shows the activity_sponsor layout as a static screen when created, and holds no state or logic.
 */
package com.eltezo.icaee2019;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class SponsorActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sponsor);
    }
}
