package com.eltezo.icaee2019;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Shows the page of the assets picked by the int extra fileindex: 0 the papers index, 1 the
 * programme, 2 the help.
 */
public class WebActivity extends AppCompatActivity {

    public final String[] pages = {"papers_index.html", "program.html", "help.html"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ((WebView) findViewById(R.id.web)).loadUrl("file:///android_asset/"
                + pages[getIntent().getIntExtra("fileindex", 0)]);
    }
}
