/*
 * Checks the push message service declared in the manifest and the app-open ad manager that the
 * application creates. The push test finds the service by its messaging intent filter and feeds it
 * two messages. The ad test drives a screen through background and foreground while
 * ProcessLifecycleOwner dispatches process events, and reads what AppOpenManager logs.
 */
package com.jalvolin.lndtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.jalvolin.lndtest.activities.EngActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Jobs 11 and 12: a push message, and the app-open ad as the process comes to the foreground. */
@RunWith(RobolectricTestRunner.class)
public class PushAndAdsTest {

    /**
     * Returns only the message texts logged under the tag, in logging order.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void pushMessageLogsSenderAndNotificationBody() throws Exception {
        // setPackage limits the lookup to this app's own declared service.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first matching service and throws if none is declared.
        ResolveInfo declared = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentServices(event, 0).get(0);
        FirebaseMessagingService service = Robolectric.buildService(
                Class.forName(declared.serviceInfo.name).asSubclass(FirebaseMessagingService.class))
                .create().get();
        Bundle data = new Bundle();
        data.putString("from", "sender-1");
        // This bundle has no notification keys, so only the sender is logged.
        service.onMessageReceived(new RemoteMessage(data));
        // RemoteMessage reads these keys as a notification whose body is "Hello", so the second
        // call also logs the body.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.body", "Hello");
        service.onMessageReceived(new RemoteMessage(data));
        assertEquals(Arrays.asList("From: sender-1", "From: sender-1", "Message Notification Body: Hello"),
                logs("test"));
    }

    @Test
    public void appOpenAdShowsOnlyOnceLoadedAndLoadsAgainAfterDismissal() {
        // Sets up ProcessLifecycleOwner so that process-level start and stop events are dispatched
        // in the test.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        AppOpenManager manager = ((AppControler) RuntimeEnvironment.getApplication()).appOpenManager;
        ActivityController<EngActivity> screen = Robolectric.buildActivity(EngActivity.class).setup();
        // AppOpenAd.load delivers a loaded ad at once. The first start still logs that it cannot
        // show, yet an ad is available afterwards.
        assertTrue(logs("AppOpenManager").contains("Can not show ad."));
        assertTrue(manager.isAdAvailable());
        ShadowLog.clear();
        screen.pause().stop();
        // After pause and stop, idling one second lets the process lifecycle's delayed stop
        // dispatch. Nothing should be logged.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(logs("AppOpenManager").isEmpty());
        screen.start();
        assertTrue(logs("AppOpenManager").contains("Will show ad."));
        // AppOpenAd.show reports the ad shown and then dismissed at once, so this checks that the
        // manager holds an ad again afterwards.
        assertTrue(manager.isAdAvailable());
    }
}
