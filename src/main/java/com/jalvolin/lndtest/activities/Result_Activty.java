/*
 * Shows a finished test's score, total, percentage, elapsed time and per-question answers, all
 * read from the launching intent's extras.
 */
package com.jalvolin.lndtest.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvolin.lndtest.AnsModel;
import com.jalvolin.lndtest.R;
import com.jalvolin.lndtest.adapters.ResultAdapter;

import java.util.ArrayList;

public class Result_Activty extends AppCompatActivity {
    TextView obtaind, total, persentage, sec;
    String time = "";
    RecyclerView ansList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result__activty);
        obtaind = findViewById(R.id.obtaind);
        total = findViewById(R.id.total);
        persentage = findViewById(R.id.persentage);
        sec = findViewById(R.id.sec);
        ansList = findViewById(R.id.ansList);
        ansList.setHasFixedSize(false);
        ansList.setLayoutManager(new LinearLayoutManager(this));
        Intent i = getIntent();
        // Missing numeric extras fall back to 0.
        int s = i.getIntExtra("sec", 0);
        // For example, 125 gives "2 MINUTES 5 SECONDS ", 60 gives "1 MINUTE 0 SECONDS " and 45
        // gives "45 SECONDS ", each with a trailing space.
        if (s>=60){
            int minutes = s / 60;
            if (minutes>1) {
                time = minutes +" MINUTES ";
            }else{
                time = minutes +" MINUTE ";
            }
            time+=(s % 60)+" SECONDS ";
        }else{
            time = s+" SECONDS ";
        }
        obtaind.setText(String.valueOf(i.getIntExtra("obtaind", 0)));
        total.setText(String.valueOf(i.getIntExtra("total", 0)));
        persentage.setText(String.valueOf(i.getFloatExtra("persentage", 0)));
        sec.setText(time);
        // The sender must put a serializable ArrayList of AnsModel under "ans", because
        // ResultAdapter reads the list's size and items directly.
        ResultAdapter adapter = new ResultAdapter((ArrayList<AnsModel>) i.getSerializableExtra("ans"), getApplicationContext(),2);
        ansList.setAdapter(adapter);

    }
}
