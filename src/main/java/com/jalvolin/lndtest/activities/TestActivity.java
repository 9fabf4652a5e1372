/*
 * Lists the tests of the chosen topic, or goes straight to the examination screen when there are
 * none.
 */
package com.jalvolin.lndtest.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvolin.lndtest.CommonFunctions;
import com.jalvolin.lndtest.Prefes;
import com.jalvolin.lndtest.R;
import com.jalvolin.lndtest.adapters.TopicAdapter;

public class TestActivity extends AppCompatActivity {
    RecyclerView topicList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // Prefes must be initialised before the adapter's clicks write to it and before the log
        // line reads it.
        Prefes.init(this);
        topicList = findViewById(R.id.menuList);
        topicList.setHasFixedSize(false);
        topicList.setLayoutManager(new LinearLayoutManager(this));
        // Type 2 is not TopicAdapter's item type, so tapping a row stores it as the test and opens
        // ExaminationActivity.
        TopicAdapter adapter = new TopicAdapter(CommonFunctions.getTest(), this,2);
        topicList.setAdapter(adapter);
        if (CommonFunctions.getTest().size()==0){
            startActivity(new Intent(getApplicationContext(), ExaminationActivity.class));
            // finish drops this empty list from the back stack, so Back from the examination skips
            // it.
            finish();
        }
        Log.d("data",Prefes.read("topic","")+","+Prefes.read("subject",""));
    }
}
