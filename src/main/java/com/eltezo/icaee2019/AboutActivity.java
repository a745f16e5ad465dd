package com.eltezo.icaee2019;

import a.b.g.a.l;

import android.os.Bundle;

public class AboutActivity extends l {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
