/*
 * Helpers for the repeat-study screens, grouped in three areas. The first area runs spring
 * animations, which press a view or slide groups of views along Y. The second area turns a date
 * string into a Chinese relative-day label measured against a given instant. The third area maps a
 * 0–100 score to a fish or star style level. Each animation method builds its own spring system or
 * chain, so calls share no state.
 */
package com.zalrino.synstudy.english.function.repeat.util;

import android.view.View;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringChain;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 简单重复背单词模块工具类
 */

public class RepeatItemUtil {
    /**
     * Relative-day prefixes, each followed directly by an HH:mm time in showDateDetail2.
     */
    static final String BEFORE_YESTERDAY = "前天";
    static final String YESTERDAY = "昨天";
    static final String TODAY = "今天";
    static final String TOMORROW = "明天";
    static final String AFTER_TOMORROW = "后天";
    /**
     * Shrinks the view and lets a low-friction spring bounce it back, which gives a tap feedback
     * effect. Each call creates a new SpringSystem.
     */
    public static synchronized void clickObjectAnim(final View view) {
        SpringSystem springSystem = SpringSystem.create();
        // Create a spring with a listener that will update the View.
        Spring spring = springSystem.createSpring();
        // The largest shrink is 15 percent, so a spring value of 1 maps to a scale of 0.85.
        final float scale = 0.15f;
        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                // As the spring moves 0 → 1 and oscillates around its end value, the scale moves
                // 1.0 → 0.85. An overshoot to 1.2 gives 0.82.
                float mappedValue = 1.0f - (float) spring.getCurrentValue() * scale;
                view.setScaleX(mappedValue);
                view.setScaleY(mappedValue);
            }
        });
        // Set the spring in motion; moving from 0 to 1.
        spring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(60, 3));
        // The spring starts at rest at 0, so the view begins at full size.
        spring.setCurrentValue(0);
        spring.setEndValue(1);
    }

    /**
     * 将一些控件沿Y轴动画消失
     */
    public static synchronized void objectAnimTranslationHide(final View... view) {
        // The first two arguments are the main tension and friction, and the last two are used for
        // the attached springs that follow it.
        SpringChain chain = SpringChain.create(
                40,
                6,
                70,
                7
        );
        // Each view gets its own spring in the chain, in argument order, so later views trail the
        // earlier ones.
        for (final View vp : view) {
            chain.addSpring(new SimpleSpringListener() {
                @Override
                public void onSpringUpdate(Spring spring) {
                    // The value is negated, so the springs' end value of -500 becomes a
                    // translation of +500, which moves the view down.
                    float mappedValue = -(float) spring.getCurrentValue();
                    vp.setTranslationY(mappedValue);
                }
            });
        }
        // Move the individual springs to the component defined by the control spring.
        for (Spring spring : chain.getAllSprings()) {
            // Every spring gets an end value directly, so each one heads to -500 on its own.
            spring.setCurrentValue(0);
            spring.setEndValue(-500);
        }

        // Use one of the springs to control the group.
        // You could also introduce a third spring here;
        // you don't have to use one of the springs in the chain for this purpose.
        chain.setControlSpringIndex(0);
    }

    /**
     * 将一些控件沿Y轴动画展示
     */
    public static synchronized void objectAnimTranslationShow(final View... view) {
        // With no views the chain would have no spring at index 0, so the method returns early.
        if (view.length == 0)
            return;
        SpringChain chain = SpringChain.create(
                40,
                6,
                70,
                7
        );
        for (final View vp : view) {
            chain.addSpring(new SimpleSpringListener() {
                @Override
                public void onSpringUpdate(Spring spring) {
                    float mappedValue = (float) spring.getCurrentValue();

                    vp.setTranslationY(mappedValue);
                }
            });
        }
        // Move the individual springs to the component defined by the control spring.
        for (Spring spring : chain.getAllSprings()) {
            // Every view starts 500 px below its resting place. Only the control spring is given
            // an end value, and the chain pulls the other springs after it.
            spring.setCurrentValue(500);
        }

        // Use one of the springs to control the group.
        // You could also introduce a third spring here;
        // you don't have to use one of the springs in the chain for this purpose.
        chain.setControlSpringIndex(0);
        // The control spring must be chosen before setEndValue here, because this spring drives
        // the rest of the chain.
        Spring controlSpring = chain.getControlSpring();
        controlSpring.setEndValue(0);
    }

    /**
     * 将产生的时间换算成多少时间之前
     *
     * @param dateString       精确到日期的时间
     * @param currentTimeMills 需要计算的相对时间
     */
    public static String getDateDetail2(String dateString, Long currentTimeMills) {
        // Returns a label such as 今天14:30 for dateString, relative to the day of currentTimeMills.
        // It returns null if dateString fails either parse.
        Calendar now = Calendar.getInstance();
        Calendar now2 = Calendar.getInstance();

        // The separator picks the pattern, so both 2020/03/05 and 2020-03-05 are accepted. Parsing
        // ignores any trailing time text, which yields midnight of that day.
        SimpleDateFormat format = new SimpleDateFormat((dateString.contains("/") ? "yyyy/MM/dd" : "yyyy-MM-dd"), Locale.CHINESE);
        SimpleDateFormat format2 = new SimpleDateFormat((dateString.contains("/") ? "yyyy/MM/dd HH:mm:ss" : "yyyy-MM-dd HH:mm:ss"), Locale.CHINESE);
        Date date2;
        Date date3;
        try {
            // Formatting and then re-parsing the current instant drops its time of day, so both
            // calendars hold local midnights.
            date2 = format.parse(format.format(new Date(currentTimeMills)));
            now.setTime(date2);
            now.set(Calendar.HOUR, 0);
            now.set(Calendar.MINUTE, 0);
            now.set(Calendar.SECOND, 0);

            date3 = format.parse(dateString);
            now2.setTime(date3);
            now2.set(Calendar.HOUR, 0);
            now2.set(Calendar.MINUTE, 0);
            now2.set(Calendar.SECOND, 0);
        } catch (ParseException pe) {
            return null;
        }
        long date2LongTime = now.getTimeInMillis();
        long date3LongTime = now2.getTimeInMillis();
        // Rounding absorbs a one-hour daylight-saving shift. For example, now 1 March and target 3
        // March 10:00 gives 2, which shows 后天10:00.
        long days = (int) Math.round((date3LongTime - date2LongTime) / (1000.0 * 60 * 60 * 24));
        Date targetDate;

        try {
            // This second parse needs the full HH:mm:ss part, so a day-only string makes the
            // method return null.
            targetDate = format2.parse(dateString);
        } catch (ParseException p) {
            return null;
        }
        // getYear returns the year minus 1900, but the values are only compared with each other,
        // so the offset cancels out.
        return showDateDetail2((int) days, targetDate, date2.getYear(), date3.getYear());
    }

    /**
     * Differences of -2 through 2 days get a named-day prefix plus the time. Other differences
     * fall through to full date patterns.
     */
    private static String showDateDetail2(int days, Date targetDate, int date2Year, int date3Year) {
        SimpleDateFormat format_targetTime = new SimpleDateFormat("HH:mm", Locale.CHINESE);
        String targetTime = format_targetTime.format(targetDate);
        String oneDate = "";
        switch (days) {
            case -2:
                oneDate = BEFORE_YESTERDAY + targetTime;
                break;
            case -1:
                oneDate = YESTERDAY + targetTime;
                break;
            case 0:
                oneDate = TODAY + targetTime;
                break;
            case 1:
                oneDate = TOMORROW + targetTime;
                break;
            case 2:
                oneDate = AFTER_TOMORROW + targetTime;
                break;
            default:
                // A later date shows its time, and the year is added only when it falls in a later
                // year.
                if (days >= 0) {
                    if (date3Year > date2Year) {
                        SimpleDateFormat format_dateHasYear = new SimpleDateFormat("yyyy年M月d日 HH:mm", Locale.CHINESE);
                        oneDate = format_dateHasYear.format(targetDate);
                    } else if (date3Year == date2Year) {
                        SimpleDateFormat format_dateNoYear = new SimpleDateFormat("M月d日 EE HH:mm", Locale.CHINESE);
                        oneDate = format_dateNoYear.format(targetDate);
                    }
                } else {
                    if (date3Year < date2Year) {
                        SimpleDateFormat format_dateHasYear = new SimpleDateFormat("yyyy年M月d日 EE", Locale.CHINESE);
                        oneDate = format_dateHasYear.format(targetDate);
                    } else if (date3Year == date2Year) {
                        SimpleDateFormat format_dateNoYear = new SimpleDateFormat("M月d日 EE", Locale.CHINESE);
                        oneDate = format_dateNoYear.format(targetDate);
                    }
                }
                break;
        }
        return oneDate;
    }

    /**
     * 通过评分获取鱼的样式
     *
     * @param score    分数
     * @param palyMode 无有效分数时，true 返回1，否则返回-1
     */
    public static int getFishStyleFromScore(float score, boolean palyMode) {
        // Zero and negative scores use the fallback, as do scores above 100 and NaN through the
        // final else.
        if (score == 0 || score < 0) {
            return palyMode ? 1 : -1;
        } else if (score >= 0 && score < 40) {
            return 1;
        } else if (score >= 40 && score < 60) {
            return 2;
        } else if (score >= 60 && score < 80) {
            return 3;
        } else if (score >= 80 && score < 90) {
            return 4;
        } else if (score >= 90 && score <= 100) {
            return 5;
        } else {
            return palyMode ? 1 : -1;
        }
    }

    /**
     * 通过评分获取星星的样式
     *
     * @param score    分数
     * @param palyMode 无有效分数时，true 返回1，否则返回-1
     */
    public static int getStarStyleFromScore(float score, boolean palyMode) {
        if (score == 0 || score < 0) {
            return palyMode ? 1 : -1;
        } else if (score >= 0 && score < 60) {
            return 1;
        } else if (score >= 60 && score < 80) {
            return 2;
        } else if (score >= 80 && score < 90) {
            return 3;
        } else if (score >= 90 && score <= 100) {
            return 4;
        } else {
            return palyMode ? 1 : -1;
        }
    }

}
