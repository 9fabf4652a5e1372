/*
 * Drives the About screen and the Help & Support popup through Robolectric, borrowing the start
 * and nextStarted helpers from TopicsTest. The help test clicks each contact button in the popup,
 * takes the intent that click queued, checks it, and then closes the popup.
 */
package com.jalvolin.lndtest;

import static com.jalvolin.lndtest.TopicsTest.nextStarted;
import static com.jalvolin.lndtest.TopicsTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalvolin.lndtest.activities.AboutActivity;
import com.jalvolin.lndtest.activities.HelpAndSActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Jobs 9 and 10: the About screen and the Help & Support popup. */
@RunWith(RobolectricTestRunner.class)
public class AboutAndHelpTest {

    @Test
    public void aboutShowsTheAppName() {
        // start runs the full setup and then idles the main looper, so the layout is ready to
        // query when it returns.
        Activity about = start(AboutActivity.class, null);
        LinearLayout mainView = about.findViewById(R.id.mainView);
        assertTrue(mainView.isShown());
        // The app name has to be the first child of mainView; a view placed ahead of it breaks
        // this check.
        assertEquals(about.getString(R.string.app_name), ((TextView) mainView.getChildAt(0)).getText());
    }

    @Test
    public void helpPopupDialsMailsMessagesAndCloses() {
        Activity help = start(HelpAndSActivity.class, null);
        // The latest popup is read only after the paused main looper has advanced 200 ms, so work
        // that the activity posted with a delay within that span has already run.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View view = popup.getContentView();
        assertTrue(((TextView) view.findViewById(R.id.txtmsg)).getText().toString().startsWith("If you have any questions"));

        view.findViewById(R.id.ph).performClick();
        // nextStarted takes the oldest queued intent off the queue, so each click's intent is
        // checked in the order the clicks happened.
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The scheme-specific part is the number after the scheme's colon.
        assertEquals("+15550100000", dial.getData().getSchemeSpecificPart());

        view.findViewById(R.id.mail).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real mail intent in EXTRA_INTENT, so it is unwrapped before its
        // action and scheme are checked.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

        view.findViewById(R.id.wa).performClick();
        // No package named com.whatsapp is installed yet, so this click toasts a warning and opens
        // the store page for that package.
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
        assertEquals("market://details?id=com.whatsapp", nextStarted().getData().toString());
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Registering the package with the shadow package manager sends the next click down the
        // installed path.
        shadowOf(help.getPackageManager()).installPackage(whatsapp);
        view.findViewById(R.id.wa).performClick();
        Intent chat = nextStarted();
        assertEquals("com.whatsapp.Conversation", chat.getComponent().getClassName());
        // The jid is the dialled number without its plus sign, followed by the chat suffix.
        assertEquals("15550100000@s.whatsapp.net", chat.getStringExtra("jid"));

        view.findViewById(R.id.btnclose).performClick();
        assertFalse(popup.isShowing());
        assertTrue(help.isFinishing());
    }
}
