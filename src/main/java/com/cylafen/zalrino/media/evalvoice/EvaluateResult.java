/*
 * Turns the engine's evaluation JSON into LineResult objects, each with its list of WordResult
 * objects, and averages the line scores. Entries that are not objects are skipped, and missing
 * fields become empty text or 0, so a partial result still parses.
 */
package com.cylafen.zalrino.media.evalvoice;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 云之声评测结果：按行（lines）给出文本、时间、得分与逐词结果。由评测引擎返回的 JSON 解析而来：
 * {"lines":[{"sample","usertext","begin","end","score","fluency","integrity","pronunciation",
 * "words":[{"text","score","type"}]}]}
 */
public class EvaluateResult {
    /**
     * Never null, and getLines returns this same list rather than a copy.
     */
    private List<LineResult> lines = new ArrayList<>();

    public List<LineResult> getLines() {
        return lines;
    }

    /**
     * 总分为各行得分的平均值，例如 80 与 90 两行得 85；没有行时为 0。
     */
    public double getScore() {
        // Without this guard, an empty list would give 0 divided by 0, which is NaN.
        if (lines.isEmpty()) {
            return 0;
        }
        double score = 0;
        for (LineResult line : lines) {
            score += line.getScore();
        }
        return score / lines.size();
    }

    /**
     * @throws JSONException 结果不是 JSON 对象时
     */
    public static EvaluateResult parse(String json) throws JSONException {
        EvaluateResult result = new EvaluateResult();
        // Only a top-level text that is not a JSON object throws. A missing or non-array "lines"
        // gives an empty result whose score is 0.
        JSONArray lineArray = new JSONObject(json).optJSONArray("lines");
        if (lineArray == null) {
            return result;
        }
        for (int i = 0; i < lineArray.length(); i++) {
            // Skipped entries leave no gap, so the index of a line in the list may differ from its
            // position in the JSON.
            JSONObject lineObject = lineArray.optJSONObject(i);
            if (lineObject == null) {
                continue;
            }
            LineResult line = new LineResult();
            line.setSample(lineObject.optString("sample"));
            line.setUsertext(lineObject.optString("usertext"));
            line.setBegin(lineObject.optString("begin"));
            line.setEnd(lineObject.optString("end"));
            // A missing score gives "" here, which the setter has to turn into a number.
            line.setScore(lineObject.optString("score"));
            // A missing or non-numeric value gives 0.
            line.setFluency(lineObject.optDouble("fluency", 0));
            line.setIntegrity(lineObject.optDouble("integrity", 0));
            line.setPronunciation(lineObject.optDouble("pronunciation", 0));
            List<WordResult> words = new ArrayList<>();
            JSONArray wordArray = lineObject.optJSONArray("words");
            if (wordArray != null) {
                for (int j = 0; j < wordArray.length(); j++) {
                    JSONObject wordObject = wordArray.optJSONObject(j);
                    if (wordObject == null) {
                        continue;
                    }
                    WordResult word = new WordResult();
                    word.setText(wordObject.optString("text"));
                    // A missing score arrives as "", which WordResult.setScore cannot parse and
                    // stores as 0.
                    word.setScore(wordObject.optString("score"));
                    // A missing or non-numeric type gives 0.
                    word.setType(wordObject.optInt("type"));
                    words.add(word);
                }
            }
            line.setWords(words);
            result.lines.add(line);
        }
        return result;
    }
}
