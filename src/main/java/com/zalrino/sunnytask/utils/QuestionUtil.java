package com.zalrino.sunnytask.utils;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sz.syslearning.R;
import com.zalrino.sunnytask.bean.HomeworkEntity;
import com.zalrino.sunnytask.bean.Question;
import com.zalrino.sunnytask.config.DataBaseUtil;
import com.zalrino.sunnytask.config.EnterConfig;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifImageView;

/**
 * What the question pages share: setting up a module's question storage, putting the questions in order and
 * merging the answers saved on this device into them, and finding, playing and showing a question's media.
 */
public class QuestionUtil {

    /** Models whose small questions are shown one per page (each read aloud and scored on its own). */
    private static final List<String> ONE_PAGE_PER_SMALL_QUESTION = java.util.Arrays.asList("M1", "M28");

    /** Sets up the 5·3 practice's storage (its database and folders) for this user, resources under resourDir. */
    public static void config53Question(String userId, String resourDir, String moduleName) {
        new EnterConfig(userId, moduleName, resourDir).saveCurrentConfig();
    }

    /** Sets up the test papers' storage for this user, their resources lying under resourDir. */
    public static void configEndQuestion(String userId, String resourDir, String moduleName) {
        new EnterConfig(userId, moduleName, resourDir).saveCurrentConfig();
    }

    /**
     * The questions in their Sort order, each big question's small questions too. The small questions of a
     * read-aloud model are pages of their own, placed where their big question stands and marked with its id
     * and model.
     */
    public ArrayList<Question> SortQuestion(ArrayList<Question> questions) {
        ArrayList<Question> sorted = new ArrayList<>();
        if (questions == null) {
            return sorted;
        }
        Collections.sort(questions, BY_SORT);
        for (Question question : questions) {
            List<Question> smalls = question.getSmallQuestions();
            if (smalls != null) {
                Collections.sort(smalls, BY_SORT);
            }
            if (smalls != null && !smalls.isEmpty() && ONE_PAGE_PER_SMALL_QUESTION.contains(trim(question.getQuestionModel()))) {
                for (Question small : smalls) {
                    small.setParentID(question.getQuestionID());
                    if (StringUtils.isEmpty(small.getQuestionModel())) {
                        small.setQuestionModel(question.getQuestionModel());
                    }
                    sorted.add(small);
                }
            } else {
                sorted.add(question);
            }
        }
        return sorted;
    }

    private static final Comparator<Question> BY_SORT = new Comparator<Question>() {
        @Override
        public int compare(Question a, Question b) {
            return a.getSort() < b.getSort() ? -1 : a.getSort() == b.getSort() ? 0 : 1;
        }
    };

    /**
     * Puts the answers saved on this device (not yet handed in) into the questions they answer, big or small,
     * in place of the server's.
     */
    public ArrayList<Question> getSaveDataFromDB(Context context, ArrayList<Question> questions, List<HomeworkEntity> saved) {
        if (questions == null || saved == null) {
            return questions;
        }
        for (HomeworkEntity entity : saved) {
            Question question = find(questions, entity.getQuestionID());
            if (question == null) {
                continue;
            }
            int round = 0;
            try {
                round = Integer.parseInt(entity.getRound());
            } catch (NumberFormatException e) {
                // no round saved
            }
            question.setStuAnswer(new Question.StuAnswerInfo(entity.getStudentID(), entity.getTaskID(),
                    entity.getParentID(), entity.getQuestionID(), entity.getSpendTime(), entity.getStuAnswer(),
                    entity.getIsRight(), entity.getStuScore(), round, "", entity.getAnswerDate(), "Android",
                    entity.getIsSave()));
            question.setDone(true);
        }
        return questions;
    }

    private static Question find(List<Question> questions, String questionId) {
        if (questionId == null || questions == null) {
            return null;
        }
        for (Question question : questions) {
            if (questionId.equals(question.getQuestionID())) {
                return question;
            }
            Question small = find(question.getSmallQuestions(), questionId);
            if (small != null) {
                return small;
            }
        }
        return null;
    }

    /** Keeps on this device whether the student got a question right when doing it again. */
    public static void SavaReDoAnswer(Context context, String questionId, int isRight) {
        HomeworkEntity entity = new HomeworkEntity(questionId, "", null, isRight == 1 ? "100" : "0", "0", isRight,
                DateDiff.getCurrentTime(), "0");
        DataBaseUtil.insertQuestionBean(context, entity);
    }

    /** The letter of an option: 1 is "A", 2 is "B" ... */
    public static String getABCDEFG(int sort) {
        return sort < 1 || sort > 26 ? String.valueOf(sort) : String.valueOf((char) ('A' + sort - 1));
    }

    /** The letter of an option whose number is held as a char: (char) 1 is "A". */
    public static String getABCDEFG(char sort) {
        return getABCDEFG((int) sort);
    }

    /** The address with spaces and non-ASCII characters (e.g. Chinese file names) percent-encoded. */
    public static String encodeUrl(String url) {
        if (url == null) {
            return null;
        }
        StringBuilder encoded = new StringBuilder();
        for (int i = 0; i < url.length(); i++) {
            char c = url.charAt(i);
            if (c == ' ') {
                encoded.append("%20");
            } else if (c > 127) {
                try {
                    encoded.append(URLEncoder.encode(String.valueOf(c), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    encoded.append(c);
                }
            } else {
                encoded.append(c);
            }
        }
        return encoded.toString();
    }

    /**
     * Where a question's file is kept on this device: the file's path (without scheme and host when it is an
     * address) under the resource root.
     */
    public static String cutUrlString(String unitId, String url) {
        String path = url == null ? "" : url;
        int scheme = path.indexOf("://");
        if (scheme >= 0) {
            int slash = path.indexOf('/', scheme + 3);
            path = slash < 0 ? "" : path.substring(slash);
        }
        String root = SharedPreferencesUtil.getResRoot();
        if (root.endsWith("/") && path.startsWith("/")) {
            path = path.substring(1);
        } else if (!root.endsWith("/") && !path.startsWith("/")) {
            path = "/" + path;
        }
        return root + path;
    }

    /** Plays a question's audio: the copy on this device if there is one, else from its address. */
    public static void selectMediaSource(Context context, String unitId, String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        File local = new File(cutUrlString(unitId, url));
        if (local.isFile()) {
            MediaPlayerUtil.playFromSdCard(context, local.getAbsolutePath());
        } else {
            MediaPlayerUtil.playFromIntenet(context, url);
        }
    }

    /** Gives a read-aloud question as long to record as its audio lasts, plus two seconds. */
    public static void getMP3Duration(Context context, Question question) {
        if (StringUtils.isEmpty(question.getMp3Url())) {
            return;
        }
        File local = new File(cutUrlString(question.getUnitID(), question.getMp3Url()));
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (local.isFile()) {
                retriever.setDataSource(local.getAbsolutePath());
            } else {
                retriever.setDataSource(encodeUrl(question.getMp3Url()), new java.util.HashMap<String, String>());
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (!StringUtils.isEmpty(duration)) {
                question.setM2Time(String.valueOf(Long.parseLong(duration) + 2000));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** Shows the recording progress and tells listener when totalTime (ms; 60 s when 0) is over. */
    public static void setM28RecordGif(final GifImageView view, Context context, int totalTime,
                                       final AnimationListener listener) {
        Object last = view.getTag(R.id.m28_progress_record);
        if (last instanceof Runnable) {
            view.removeCallbacks((Runnable) last);
        }
        Runnable end = new Runnable() {
            @Override
            public void run() {
                view.setTag(R.id.m28_progress_record, null);
                if (listener != null) {
                    listener.onAnimationCompleted(1);
                }
            }
        };
        view.setTag(R.id.m28_progress_record, end);
        view.setVisibility(View.VISIBLE);
        view.postDelayed(end, totalTime > 0 ? totalTime : 60000);
    }

    /** Shows a score's face: a smile from 60 up, else a cry. */
    public static void setResult(ImageView view, String score) {
        int value = 0;
        try {
            value = Math.round(Float.parseFloat(score));
        } catch (RuntimeException e) {
            // no score: shown as 0
        }
        view.setBackgroundResource(value >= 60 ? R.drawable.exercise_result_smile : R.drawable.exercise_result_cry);
        view.setVisibility(View.VISIBLE);
    }

    /** Shows a question's text, which may hold HTML marks. */
    public static void setContentText(TextView view, String content) {
        if (content == null) {
            view.setText("");
        } else if (content.contains("<")) {
            view.setText(Html.fromHtml(content));
        } else {
            view.setText(content);
        }
    }

    private static String trim(String text) {
        return text == null ? "" : text.trim();
    }
}
