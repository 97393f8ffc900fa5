/*
 * Shows a bundled HTML page in a WebView with JavaScript enabled and a back button. The intent's
 * HtmlType extra serves as both the title text and the asset name, so a value X loads X.html from
 * the app's assets.
 */
package com.example.callperi;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public class PrivateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets light mode as the app-wide default before the layout is inflated.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler());
        setContentView(R.layout.activity_private);
        ImageButton backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        String htmlType = getIntent().getStringExtra("HtmlType");
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        ((TextView)findViewById(R.id.Title)).setText(htmlType);
        // A missing extra concatenates as null, so the WebView is asked for null.html.
        webView.loadUrl("file:///android_asset/" + htmlType + ".html");

    }
}
