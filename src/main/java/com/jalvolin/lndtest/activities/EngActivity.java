/*
 * Initialises Prefes, then fills a vertical RecyclerView with CommonFunctions.getTopics() through
 * TopicAdapter.
 */
package com.jalvolin.lndtest.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvolin.lndtest.CommonFunctions;
import com.jalvolin.lndtest.Prefes;
import com.jalvolin.lndtest.R;
import com.jalvolin.lndtest.adapters.TopicAdapter;

/**
 * Lists the topics from CommonFunctions. The last argument, 1, is TopicAdapter's TYPE_ITEM, so a
 * tap picks a topic.
 */
public class EngActivity extends AppCompatActivity {

    RecyclerView topicList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eng);
        // Prefes must be set up before any read, and the exam screen reads its topic name from it.
        Prefes.init(EngActivity.this);

        topicList  = findViewById(R.id.menuList);
        // false lets the list re-measure itself when its content changes size.
        topicList.setHasFixedSize(false);
        topicList.setLayoutManager(new LinearLayoutManager(EngActivity.this));

        TopicAdapter adapter = new TopicAdapter(CommonFunctions.getTopics(), EngActivity.this,1);
        topicList.setAdapter(adapter);


    }
}
