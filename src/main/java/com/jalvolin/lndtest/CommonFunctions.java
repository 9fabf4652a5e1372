package com.jalvolin.lndtest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The question bank: topics, the tests of each topic and their questions. A topic without tests
 * keeps its questions under the test name "".
 */
public class CommonFunctions {
    /**
     * LinkedHashMap keeps insertion order, so topics and tests are listed in the order they are
     * added below.
     */
    private static final Map<String, Map<String, List<QuestionModel>>> bank = new LinkedHashMap<>();

    static {
        add("Grammar", "Test 1",
                new QuestionModel("She ___ to school every day.", new String[]{"go", "goes", "going"}, 1),
                new QuestionModel("The plural of \"child\" is", new String[]{"children", "childs", "childes"}, 0));
        add("Grammar", "Test 2",
                new QuestionModel("I have lived here ___ 2010.", new String[]{"for", "from", "since"}, 2),
                new QuestionModel("Which word is an adverb?", new String[]{"quickly", "quick", "quicken"}, 0));
        // The empty test name marks a topic without tests; getQues then ignores preference "test".
        add("Shapes", "",
                new QuestionModel("red_circle.png", new String[]{"square", "circle", "triangle"}, 1),
                new QuestionModel("How many sides has a triangle?", new String[]{"two", "four", "three"}, 2));
    }

    private static void add(String topic, String test, QuestionModel... questions) {
        if (!bank.containsKey(topic)) {
            bank.put(topic, new LinkedHashMap<String, List<QuestionModel>>());
        }
        // A second add with the same topic and test replaces its questions. The list is
        // fixed-size.
        bank.get(topic).put(test, Arrays.asList(questions));
    }

    private static Map<String, List<QuestionModel>> tests() {
        Map<String, List<QuestionModel>> tests = bank.get(Prefes.read("topic", ""));
        // An unknown or unset topic gives an empty map, so callers never see null.
        return tests == null ? new LinkedHashMap<String, List<QuestionModel>>() : tests;
    }

    public static List<String> getTopics() {
        return new ArrayList<>(bank.keySet());
    }

    /**
     * The tests of the topic in preference "topic".
     */
    public static List<String> getTest() {
        List<String> names = new ArrayList<>(tests().keySet());
        // Hides the "" entry, so a topic without tests lists no tests.
        names.remove("");
        return names;
    }

    /**
     * The questions of preference "test" in preference "topic", or of the topic alone when it has
     * no tests.
     */
    public static List<QuestionModel> getQues() {
        Map<String, List<QuestionModel>> tests = tests();
        List<QuestionModel> questions = tests.get(tests.containsKey("") ? "" : Prefes.read("test", ""));
        // An unknown test gives an empty list rather than null.
        return questions == null ? new ArrayList<QuestionModel>() : questions;
    }
}
