/*
 * Tests the topic and test lists and the question bank behind them, and holds helpers the other
 * test classes import. choose writes the "topic" and "test" preferences that CommonFunctions
 * reads. The screens are started with start, their list rows are read and tapped, and the intent
 * each tap queues is checked with nextStarted.
 */
package com.jalvolin.lndtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvolin.lndtest.activities.EngActivity;
import com.jalvolin.lndtest.activities.ExaminationActivity;
import com.jalvolin.lndtest.activities.TestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Jobs 1 to 4: the topic and test lists, and the question bank behind them. */
@RunWith(RobolectricTestRunner.class)
public class TopicsTest {

    /**
     * intent may be null. Idling after setup runs posted work such as laying out the RecyclerView
     * rows.
     */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Only rows that are laid out as children are read, so a long list yields just the rows it
     * currently shows.
     */
    static List<String> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.menuList);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.txtTopic)).getText().toString());
        }
        return rows;
    }

    /**
     * The row must be present. indexOf gives -1 for a missing row, getChildAt(-1) gives null, and
     * the click then throws.
     */
    static void tap(Activity activity, String row) {
        RecyclerView list = activity.findViewById(R.id.menuList);
        list.getChildAt(rows(activity).indexOf(row)).findViewById(R.id.txtTopic).performClick();
    }

    /**
     * Returns null once no started intent is left.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Prefes is initialised before writing, so the tests do not depend on the application having
     * done it first.
     */
    static void choose(String topic, String test) {
        Prefes.init(RuntimeEnvironment.getApplication());
        Prefes.write("topic", topic);
        Prefes.write("test", test);
    }

    @Test
    public void startListsEveryTopic() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(EngActivity.class.getName(), launch.getComponent().getClassName());
        Activity screen = start(EngActivity.class, launch);
        assertNotNull(((AppControler) screen.getApplication()).appOpenManager);
        // The bank is a LinkedHashMap, so topics come in insertion order: Grammar, then Shapes.
        assertEquals(CommonFunctions.getTopics(), rows(screen));
    }

    @Test
    public void tappingATopicOpensItsTests() {
        // Clearing both preferences shows that the tap, not an earlier test, stores the topic.
        choose("", "");
        tap(start(EngActivity.class, null), "Grammar");
        assertEquals("Grammar", Prefes.read("topic", ""));
        Intent next = nextStarted();
        assertEquals(TestActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Arrays.asList("Test 1", "Test 2"), rows(start(TestActivity.class, next)));
    }

    @Test
    public void topicWithoutTestsGoesStraightToTheExamination() {
        // Shapes keeps its questions under "", so getTest is empty and the screen forwards
        // straight to the examination and finishes.
        choose("Shapes", "");
        Activity screen = start(TestActivity.class, null);
        assertEquals(ExaminationActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void tappingATestOpensItsQuestions() {
        choose("Grammar", "");
        tap(start(TestActivity.class, null), "Test 2");
        assertEquals("Test 2", Prefes.read("test", ""));
        Intent next = nextStarted();
        assertEquals(ExaminationActivity.class.getName(), next.getComponent().getClassName());
        TextView question = start(ExaminationActivity.class, next).findViewById(R.id.Question);
        assertEquals("I have lived here ___ 2010.", question.getText().toString());
    }

    @Test
    public void testsAndQuestionsFollowTheChosenTopicAndTest() {
        choose("Grammar", "Test 1");
        // getTest ignores the "test" preference and lists every named test of the topic.
        assertEquals(Arrays.asList("Test 1", "Test 2"), CommonFunctions.getTest());
        assertEquals("She ___ to school every day.", CommonFunctions.getQues().get(0).getQuestion());
        // Test 9 is not in Grammar, so getQues falls back to an empty list.
        choose("Grammar", "Test 9");
        assertTrue(CommonFunctions.getQues().isEmpty());
        // Shapes has the "" key, so the chosen "Test 1" is ignored and the topic's own questions
        // come back.
        choose("Shapes", "Test 1");
        assertEquals(Collections.emptyList(), CommonFunctions.getTest());
        assertEquals("red_circle.png", CommonFunctions.getQues().get(0).getQuestion());
        // An unknown topic maps to an empty map, so both lists are empty.
        choose("Unknown", "Test 1");
        assertTrue(CommonFunctions.getTest().isEmpty());
        assertTrue(CommonFunctions.getQues().isEmpty());
    }
}
