/*
 * Shows the contact layout and returns to the previous screen when its back button is tapped.
 */
package com.example.callperi;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Feedback screen: tells how to reach the team.
 */
public class ContactActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler());
        setContentView(R.layout.activity_contact);
        findViewById(R.id.backButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onBackPressed finishes this activity when nothing else takes the back press,
                // which ScreensTest checks through isFinishing.
                onBackPressed();
            }
        });
    }
}
