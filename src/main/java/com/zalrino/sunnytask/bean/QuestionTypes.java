package com.zalrino.sunnytask.bean;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The question models (Question.QuestionModel) the question pages know, and the keyboards the input pages show.
 */
public enum QuestionTypes {
    M1, M4, M5, M6, M7, M8, M9, M10, M11, M12, M13, M14, M15, M16, M17, M18, M19, M26, M27, M28, M30, M31,
    S4, S5, S6, S7, S8, S9, S10, S11, S12, S13, S14, S15,
    Y4, Y5, Y6, Y7, Y8, Y9, Y10, Y11, Y12, Y13, Y14, Y15;

    /** Models whose answer is kept on the big question itself rather than on each small question. */
    public static final List<String> SaveBigQueList = Collections.unmodifiableList(Arrays.asList("M8", "S8", "Y8", "M26"));

    public static final List<String> KBCapitalData = letters('A');
    public static final List<String> KBLowlerArrayList = letters('a');
    public static final List<String> KBSymbolArrayList = Collections.unmodifiableList(Arrays.asList(
            ",", ".", "?", "!", "'", "\"", ":", ";", "-", "(", ")", "/"));

    /** The model named by text (e.g. "M8"), or null for a model these pages don't know. */
    public static QuestionTypes getType(String model) {
        if (model == null) {
            return null;
        }
        for (QuestionTypes type : values()) {
            if (type.name().equalsIgnoreCase(model.trim())) {
                return type;
            }
        }
        return null;
    }

    private static List<String> letters(char first) {
        String[] keys = new String[26];
        for (int i = 0; i < 26; i++) {
            keys[i] = String.valueOf((char) (first + i));
        }
        return Collections.unmodifiableList(Arrays.asList(keys));
    }
}
