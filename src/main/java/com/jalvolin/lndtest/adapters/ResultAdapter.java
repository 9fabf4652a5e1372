/*
 * Binds answered questions to rows showing the question, the user's answer and the correct answer.
 * Every row uses the same layout and holder, and the adapter only reads the list.
 */
package com.jalvolin.lndtest.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvolin.lndtest.AnsModel;
import com.jalvolin.lndtest.R;

import java.util.ArrayList;

public class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    ArrayList<AnsModel> productList;
    int type;

    /**
     * productList must be non-null, because getItemCount and onBindViewHolder index it directly at
     * the positions RecyclerView asks for.
     */
    public ResultAdapter(ArrayList<AnsModel> productList, Context context, int type) {
        this.productList = productList;
        this.context = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View layout = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ans_row_layout, parent, false);
        return new MyViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder mainHolder, final int position) {
        final AnsModel model = productList.get(position);
        // The cast holds because onCreateViewHolder returns a MyViewHolder for every view type.
        final MyViewHolder holder = (MyViewHolder) mainHolder;
        holder.txtq.setText(model.getQ());
        holder.txtYour.setText(model.getYour());
        holder.txtCorrect.setText(model.getCorrect());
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
        TextView txtq, txtYour, txtCorrect;
        LinearLayout card;


        /**
         * Looks up the row's views once per inflated row, so binding only has to set text.
         */
        public MyViewHolder(View view) {
            super(view);
            txtq =  view.findViewById(R.id.txtq);
            txtCorrect =  view.findViewById(R.id.txtCorrect);
            txtYour =  view.findViewById(R.id.txtYour);
            card =  view.findViewById(R.id.card);

        }
    }

}
