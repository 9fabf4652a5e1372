/*
 * Shows a full-screen contact popup shortly after the screen opens, with chat, email and phone
 * buttons and a close button. onCreate posts a delayed task that calls ContectUs. ContectUs
 * inflates the popup layout, wires the button listeners and centres the popup over the help view.
 * The chat button uses whatsappInstalledOrNot to choose between openWhatsApp and a store page.
 * Email and phone hand off to the system through implicit intents.
 */
package com.jalvolin.lndtest.activities;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneNumberUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvolin.lndtest.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class HelpAndSActivity extends AppCompatActivity {
    String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_and_s);

        // Show the popup after a short delay so the anchor view is attached
        final Handler handler = new Handler();
        final Runnable r = new Runnable() {
            public void run() {


                // The field language is never assigned, so this passes null through to ContectUs.
                ContectUs(HelpAndSActivity.this, language, getWindowManager(), findViewById(R.id.help));
            }
        };
        // The no-argument Handler is bound to the looper of the thread running onCreate, the main
        // thread, so run executes where view work is allowed.
        handler.postDelayed(r, 200);


    }


    /**
     * context supplies the inflater and starts every intent, wm supplies the screen size, and
     * anchor is the view whose window hosts the popup.
     */
    public void ContectUs(final Context context, final String language, WindowManager wm, View anchor) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final View popupView = mInflater.inflate(R.layout.contect_us_popup, null);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);

        // Width and height equal the full display size in pixels, so the popup covers the screen.
        // The true argument makes it focusable, but setFocusable(false) below turns that off
        // again.
        final PopupWindow popupWindow = new PopupWindow(
                popupView, Math.round(displayMetrics.widthPixels * 1), Math.round(displayMetrics.heightPixels * 1), true);


        popupWindow.setTouchable(true);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);

        TextView txtmsg = popupView.findViewById(R.id.txtmsg);
        FloatingActionButton wa = popupView.findViewById(R.id.wa);
        FloatingActionButton ph = popupView.findViewById(R.id.ph);
        FloatingActionButton live = popupView.findViewById(R.id.live);
        FloatingActionButton mail = popupView.findViewById(R.id.mail);


        txtmsg.setText("If you have any questions, suggestions or found any error, please don't hesitate to contact us.");


        Button btnclose = popupView.findViewById(R.id.btnclose);
        btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupWindow.dismiss();
                // dismiss runs first so the popup is gone before onBackPressed leaves the
                // activity.
                onBackPressed();


            }
        });

        wa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The chat app opens only when its package is found; otherwise the user gets a
                // toast and a store page.
                if (HelpAndSActivity.this.whatsappInstalledOrNot("com.whatsapp", context)) {
                    openWhatsApp("+15550100000", context);
                } else {
                    Toast.makeText(context, "WhatsApp not Installed", Toast.LENGTH_SHORT)
                            .show();
                    // The market: scheme needs a store app to handle it; if none is installed,
                    // only the toast shows.
                    Uri uri = Uri.parse("market://details?id=com.whatsapp");
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        context.startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                    }

                }

            }
        });
        mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent mail = new Intent(Intent.ACTION_SENDTO);
                mail.setData(Uri.parse("mailto: support@contact.example"));
                // SENDTO with a mailto URI matches only email apps, and the chooser asks the user
                // to pick one each time.
                context.startActivity(Intent.createChooser(mail, "Email Us"));


            }
        });
        ph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_DIAL only opens the dialer with the number filled in, so the user must
                // still press call and no call permission is needed.
                Intent i = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "+15550100000", null));
                context.startActivity(i);


            }
        });


        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);

    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, which maps to false; any
     * found package gives true.
     */
    public boolean whatsappInstalledOrNot(String packageName, Context context) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Reduces the number to digits, so "+12 34" becomes "1234", and stripSeparators drops any
     * other separators. It appends the account suffix as the jid extra and starts the conversation
     * screen through an explicit component. Any failure is only logged.
     */
    public void openWhatsApp(String smsNumber, Context context) {
        try {
            smsNumber = smsNumber.replace(" ", "");
            smsNumber = smsNumber.replace("+", "");
            Intent sendIntent = new Intent("android.intent.action.MAIN");

            sendIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
            sendIntent.putExtra("jid", PhoneNumberUtils.stripSeparators(smsNumber) + "@s.whatsapp.net");//phone number without "+" prefix
            context.startActivity(sendIntent);
        } catch (Exception e) {
            Log.e("error", "ERROR_OPEN_MESSANGER" + e.toString());
        }
    }
}
