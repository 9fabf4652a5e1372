/*
 * Shows the about screen from activity_about and keeps a reference to its mainView container; no
 * listeners or data are attached.
 */
package com.jalvolin.lndtest.activities;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvolin.lndtest.R;

public class AboutActivity extends AppCompatActivity {
LinearLayout mainView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about);
        mainView = findViewById(R.id.mainView);




    }


}
