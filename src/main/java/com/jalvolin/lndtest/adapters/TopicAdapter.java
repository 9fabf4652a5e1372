/*
 * Shows names as tappable rows; a tap stores the tapped name in preferences and opens the next
 * screen. With type 1 the names are topics and a tap leads to TestActivity. TestActivity lists
 * that topic's tests through this same adapter with type 2. Any other type treats the names as
 * tests and opens ExaminationActivity. Every row uses one layout and one holder.
 */
package com.jalvolin.lndtest.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvolin.lndtest.Prefes;
import com.jalvolin.lndtest.R;
import com.jalvolin.lndtest.activities.ExaminationActivity;
import com.jalvolin.lndtest.activities.TestActivity;

import java.text.DecimalFormat;
import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    DecimalFormat formatter = new DecimalFormat("#,###,###");
    Context context;
    int type;
    /**
     * Only TYPE_ITEM is compared with type; the click listener handles every other value as the
     * test case.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_LOADING = 3;
    int TYPE_HEADER = 0;
    List<String> productList;
    int pageNo = 1;
    Boolean isEnded = false;
    int lastPosition = 0;
    Animation animation;
    String category_id;
    String subject;
    String user;

    public TopicAdapter(List<String> productList, Context context, int type) {
        this.productList = productList;
        this.context = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View layout = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.topic_row_layout, parent, false);
        return new MyViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder mainHolder, final int position) {

        final MyViewHolder holder = (MyViewHolder) mainHolder;
        // A new listener is set on each bind and captures that bind's position, so a tap writes
        // the name shown when the row was last bound.
        holder.txtTopic.setText(productList.get(position));
        holder.txtTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: with type 1, a tap on row 0 writes productList.get(0) under "topic";
                // with type 2, the same tap writes it under "test".
                if (type==TYPE_ITEM){
                    // CommonFunctions reads this "topic" preference for the topic's tests and
                    // questions.
                    Prefes.write("topic", productList.get(position));
                    Intent i = new Intent(context, TestActivity.class);
                    // context must be able to start activities; TestActivity passes itself, an
                    // activity context, so no new-task flag is needed.
                    context.startActivity(i);
                }else{
                    // CommonFunctions reads this "test" preference for the test's questions.
                    Prefes.write("test", productList.get(position));
                    Intent i = new Intent(context, ExaminationActivity.class);
                    context.startActivity(i);
                }

            }
        });
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtPriceLable, txtPrice, txtTradeMark, txtYear, txtMyTrade, txtLocation, txtCraditPrice, txtSize, txtRemarks;
        ProgressBar progressBar;
        ImageView imageView;
        TextView verfiedp,txtTopic;

        /**
         * Only txtTopic is looked up here, so the holder's other view fields stay null.
         */
        public MyViewHolder(View view) {
            super(view);
            txtTopic =  view.findViewById(R.id.txtTopic);
        }
    }

}
