/*
 * Stand-in for LoadingDialog 1.0.2 of yanzhenjie's Loading library, which no registry here serves
 * (the served 1.0.0 lacks setMessage and setCircleColors): a dialog with a spinner and a message.
 */
package com.yanzhenjie.loading.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingDialog extends Dialog {
    private final ProgressBar circle;
    private final TextView message;

    public LoadingDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setPadding(48, 48, 48, 48);
        circle = new ProgressBar(context);
        message = new TextView(context);
        message.setPadding(48, 0, 0, 0);
        layout.addView(circle);
        layout.addView(message);
        setContentView(layout);
    }

    public void setMessage(String text) {
        message.setText(text);
    }

    /**
     * Takes colour resources; the spinner shows the first.
     */
    public void setCircleColors(int... colors) {
        circle.setIndeterminateTintList(ColorStateList.valueOf(getContext().getResources().getColor(colors[0])));
    }
}
