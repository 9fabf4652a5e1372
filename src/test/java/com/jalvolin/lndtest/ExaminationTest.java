/*
 * Checks the examination screen: answer marking, moving on after a delay, the result screen and
 * its time text, a topic with no questions, and the banner request. Questions come from
 * CommonFunctions, chosen through the preferences that TopicsTest.choose writes. Each answer is a
 * click on an option view, and the next helper advances the main looper past the delay before the
 * following question.
 */
package com.jalvolin.lndtest;

import static com.jalvolin.lndtest.TopicsTest.choose;
import static com.jalvolin.lndtest.TopicsTest.nextStarted;
import static com.jalvolin.lndtest.TopicsTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvolin.lndtest.activities.ExaminationActivity;
import com.jalvolin.lndtest.activities.Result_Activty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** Jobs 5 to 8 and 13: answering, the result, an empty test and the banner. */
@RunWith(RobolectricTestRunner.class)
public class ExaminationTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * option is a view id such as R.id.zero, which selects the option at that index of the current
     * question.
     */
    private static void answer(Activity activity, int option) {
        activity.findViewById(option).performClick();
    }

    /**
     * 1100 ms lets the screen's delayed move to the next question run. These tests assume that
     * delay is shorter than 1100 ms.
     */
    private static void next() {
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
    }

    @Test
    public void answeringScoresEachTapAndShowsTheNextQuestion() {
        // Shapes has no tests, so its questions sit under the test name "" and the chosen test
        // does not matter.
        choose("Shapes", "");
        ExaminationActivity exam = start(ExaminationActivity.class, null);
        assertEquals("Shapes", text(exam, R.id.topicname));
        assertEquals("1/2", text(exam, R.id.count));
        // The first Shapes question is "red_circle.png", which is shown as an image in img while
        // the question text stays empty.
        assertEquals("", text(exam, R.id.Question));
        assertTrue(exam.findViewById(R.id.img).getBackground() instanceof BitmapDrawable);
        answer(exam, R.id.one);
        // Option one is "circle", the correct index 1. Tapping it a second time still leaves the
        // indicator at CORRECT.
        answer(exam, R.id.one);
        assertEquals("CORRECT", text(exam, R.id.indicator));
        next();
        assertEquals("", text(exam, R.id.indicator));
        assertEquals("2/2", text(exam, R.id.count));
        assertEquals("How many sides has a triangle?", text(exam, R.id.Question));
        // Option zero is "two" but the correct index is 2 ("three"), so the answer is marked
        // INCORRECT.
        answer(exam, R.id.zero);
        assertEquals("INCORRECT", text(exam, R.id.indicator));
    }

    @Test
    public void lastAnswerOpensTheResultWithEveryAnswer() {
        // In Grammar Test 2, option two is right for the first question ("since") and wrong for
        // the second ("quicken" against "quickly"). One right out of two gives 50.
        choose("Grammar", "Test 2");
        ExaminationActivity exam = start(ExaminationActivity.class, null);
        answer(exam, R.id.two);
        next();
        answer(exam, R.id.two);
        next();
        assertTrue(exam.isFinishing());
        assertEquals("test Completed", ShadowToast.getTextOfLatestToast());
        Intent result = nextStarted();
        assertEquals(Result_Activty.class.getName(), result.getComponent().getClassName());
        // The extra key is spelled "persentage" exactly as the screens read it.
        assertEquals(50f, result.getFloatExtra("persentage", 0), 0);
        Result_Activty screen = start(Result_Activty.class, result);
        assertEquals("2", text(screen, R.id.total));
        assertEquals("1", text(screen, R.id.obtaind));
        assertEquals("50.0", text(screen, R.id.persentage));
        assertTrue(text(screen, R.id.sec).endsWith(" SECONDS "));
        RecyclerView rows = screen.findViewById(R.id.ansList);
        List<String> answers = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Each row joins the question label, the chosen answer and the correct answer with
            // "|". The texts carry leading spaces, which the expected strings include.
            answers.add(((TextView) row.findViewById(R.id.txtq)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.txtYour)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.txtCorrect)).getText());
        }
        assertEquals(Arrays.asList("Q 1| since| since", "Q 2| quicken| quickly"), answers);
    }

    @Test
    public void leavingWhileTheLastAnswerShowsStopsTheTimerAndOpensNoResult() throws InterruptedException {
        choose("Shapes", "");
        // Threads are snapshotted before the screen starts, so only timer threads it creates are
        // checked below.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<ExaminationActivity> exam = Robolectric.buildActivity(ExaminationActivity.class).setup();
        answer(exam.get(), R.id.one);
        next();
        answer(exam.get(), R.id.one);
        // Back is pressed and the screen destroyed while the last answer is still showing, before
        // the delayed move can run.
        exam.get().onBackPressed();
        exam.pause().stop().destroy();
        // The delay passes after destruction, and no result screen may be queued.
        next();
        assertNull(nextStarted());
        for (Thread timer : Thread.getAllStackTraces().keySet()) {
            // java.util.Timer names its threads "Timer-" plus a number. Each new one must end
            // within 2 seconds.
            if (!before.contains(timer) && timer.getName().startsWith("Timer-")) {
                timer.join(2000);
                assertFalse(timer.isAlive());
            }
        }
    }

    @Test
    public void testWithoutQuestionsWarnsAndCloses() {
        // "Unknown" is not a topic in the bank, so getQues returns an empty list.
        choose("Unknown", "");
        Activity exam = start(ExaminationActivity.class, null);
        assertEquals("no questions available", ShadowToast.getTextOfLatestToast());
        assertTrue(exam.isFinishing());
    }

    @Test
    public void resultTimeInSecondsMinuteOrMinutes() {
        // 59 stays in seconds, 61 becomes 1 MINUTE 1, and 125 becomes 2 MINUTES 5. MINUTE is
        // singular only for one minute.
        int[] seconds = {59, 61, 125};
        String[] texts = {"59 SECONDS ", "1 MINUTE 1 SECONDS ", "2 MINUTES 5 SECONDS "};
        for (int i = 0; i < seconds.length; i++) {
            Intent intent = new Intent().putExtra("sec", seconds[i]).putExtra("ans", new ArrayList<AnsModel>());
            assertEquals(texts[i], text(start(Result_Activty.class, intent), R.id.sec));
        }
    }

    @Test
    public void bannerLoadsAnAd() {
        choose("Shapes", "");
        ShadowLog.clear();
        start(ExaminationActivity.class, null);
        // AdView.loadAd logs "loadAd " followed by the request's default toString, which is the
        // class name, "@" and a hash.
        assertTrue(ShadowLog.getLogsForTag("Ads").get(0).msg.startsWith("loadAd com.google.android.gms.ads.AdRequest@"));
    }
}
