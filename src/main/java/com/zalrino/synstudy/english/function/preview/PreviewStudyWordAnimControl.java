/*
 * Drives the spring animations of the word-preview screen with the rebound library. Four leaf
 * views move apart or come back on a four-spring SpringChain, the word and its buttons slide
 * vertically on a two-spring chain, and an example view pulses in scale on a single spring. Each
 * chain method builds a new chain and adds one listener per spring that writes the spring value
 * into a view's translation. It then seeds start values, sets end values and picks the control
 * spring that the others follow. Only the example spring is kept in a field, so animStopExample
 * can end it.
 */
package com.zalrino.synstudy.english.function.preview;

import android.view.View;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringChain;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

import java.util.List;

public class PreviewStudyWordAnimControl {
    /**
     * Kept so animStopExample can destroy the pulsing spring; it stays null until animOpenExample
     * runs.
     */
    private Spring springExample;
    /**
     * Leaf views; the leaf animations index entries 0 to 3, so at least four must be passed.
     */
    private View[] views;
    private View word;
    private View button;
    private View buttonNextModule;

    PreviewStudyWordAnimControl(View word, View button, View buttonNextModule, View... views) {
        this.views = views;
        this.word = word;
        this.button = button;
        this.buttonNextModule = buttonNextModule;
    }

    /**
     * Each spring starts at 0 and heads to 500 or -500, with the sign flipped per view. As a
     * result, views[0] and views[1] both end at translationY -500, views[2] at translationX -500
     * and views[3] at translationX +500, measured from their rest offset.
     */
    public void animCloseLeafs() {
        // Main spring tension 15 and friction 6; the attached springs that trail it use tension 50
        // and friction 10.
        SpringChain chain = SpringChain.create(15, 6, 50, 10);
        chain.addSpring(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                views[0].setTranslationY((float) spring.getCurrentValue());
            }
        });

        chain.addSpring(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                views[1].setTranslationY(-(float) spring.getCurrentValue());
            }
        });

        chain.addSpring(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                views[2].setTranslationX((float) spring.getCurrentValue());
            }
        });

        chain.addSpring(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                views[3].setTranslationX(-(float) spring.getCurrentValue());
            }
        });

        List<Spring> allSprings = chain.getAllSprings();
        //将所有的弹簧设置到最顶上
        for (int i = 0, len = allSprings.size(); i < len; i++) {
            Spring spring = allSprings.get(i);
            spring.setCurrentValue(0.0);
        }

        // The first spring is the control spring chosen below, so its move to -500 leads and the
        // others follow along the chain.
        allSprings.get(0).setEndValue(-500.0);
        allSprings.get(1).setEndValue(500.0);
        allSprings.get(2).setEndValue(-500.0);
        allSprings.get(3).setEndValue(-500.0);
        //设置弹簧首尾运动
        chain.setControlSpringIndex(0);
    }

    /**
     * Works in reverse of animCloseLeafs. Every spring starts at 1500, so views[0] begins at Y
     * -1500, views[1] at Y +1500, views[2] at X -1500 and views[3] at X +1500, and all settle back
     * at offset 0. Here the third spring, not the first, controls the chain.
     */
    public void animOpenLeafs() {
        SpringChain chain = SpringChain.create(15, 6, 50, 10);
        chain.addSpring(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                views[0].setTranslationY(-(float) spring.getCurrentValue());
            }
        });

        chain.addSpring(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                views[1].setTranslationY((float) spring.getCurrentValue());
            }
        });

        chain.addSpring(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                views[2].setTranslationX(-(float) spring.getCurrentValue());
            }
        });

        chain.addSpring(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                views[3].setTranslationX((float) spring.getCurrentValue());
            }
        });

        List<Spring> allSprings = chain.getAllSprings();

        //将所有的弹簧设置到最顶上
        allSprings.get(0).setCurrentValue(1500.0);
        allSprings.get(1).setCurrentValue(1500.0);
        allSprings.get(2).setCurrentValue(1500.0);
        allSprings.get(3).setCurrentValue(1500.0);

        //设置尾弹簧终点运动终点
        allSprings.get(0).setEndValue(0);
        allSprings.get(1).setEndValue(0);
        allSprings.get(2).setEndValue(0);
        allSprings.get(3).setEndValue(0);
        //设置弹簧首尾运动
        chain.setControlSpringIndex(2);
    }

    /**
     * The word and button slide from 1500 px below back to offset 0. The second spring moves
     * buttonNextModule with the button only while it is visible, so a hidden next-module button
     * keeps its previous offset.
     */
    public void animOpenWordAndButton() {
        // Stiffer than the leaf chains: main tension 25 and attachment tension 70, both with the
        // same frictions of 6 and 10.
        SpringChain chain = SpringChain.create(25, 6, 70, 10);
        chain.addSpring(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                word.setTranslationY((float) spring.getCurrentValue());
            }
        });

        chain.addSpring(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                button.setTranslationY((float) spring.getCurrentValue());
                if (buttonNextModule.getVisibility() == View.VISIBLE)
                    buttonNextModule.setTranslationY((float) spring.getCurrentValue());
            }
        });

        List<Spring> allSprings = chain.getAllSprings();

        //将所有的弹簧设置到最顶上
        allSprings.get(0).setCurrentValue(1500.0);
        allSprings.get(1).setCurrentValue(1500.0);

        //设置尾弹簧终点运动终点
        allSprings.get(0).setEndValue(0);
        allSprings.get(1).setEndValue(0);
        //设置弹簧首尾运动
        chain.setControlSpringIndex(0);
    }

    /**
     * Inverse of animOpenWordAndButton: both views go from offset 0 to 1500 px down.
     * buttonNextModule again tracks the button only while visible.
     */
    public void animCloseWordAndButton() {
        SpringChain chain = SpringChain.create(25, 6, 70, 10);
        chain.addSpring(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                word.setTranslationY((float) spring.getCurrentValue());
            }
        });

        chain.addSpring(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                button.setTranslationY((float) spring.getCurrentValue());
                if (buttonNextModule.getVisibility() == View.VISIBLE)
                    buttonNextModule.setTranslationY((float) spring.getCurrentValue());
            }
        });

        List<Spring> allSprings = chain.getAllSprings();
        //将所有的弹簧设置到最顶上
        for (int i = 0, len = allSprings.size(); i < len; i++) {
            Spring spring = allSprings.get(i);
            spring.setCurrentValue(0.0);
        }

        allSprings.get(0).setEndValue(1500.0);
        allSprings.get(1).setEndValue(1500.0);

        //设置弹簧首尾运动
        chain.setControlSpringIndex(0);
    }

    /**
     * Each call makes a new SpringSystem and spring and overwrites springExample, so only the
     * latest example spring can be stopped by animStopExample.
     */
    public void animOpenExample(final View exampleView) {
        springExample = SpringSystem.create().createSpring();
        springExample.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                float value = (float) spring.getCurrentValue();
                // Scale drops 0.6 per unit of spring value and is clamped at 0.7. For example,
                // value 0 gives 1.0, value 0.25 gives 0.85, and any value of 0.5 or more gives
                // 0.7.
                float valueScale = 1.0F - value * 0.6f;

                if (valueScale < .7f) {
                    valueScale = .7f;
                }

                exampleView.setScaleX(valueScale);
                exampleView.setScaleY(valueScale);
            }
        });
        // Tension 1 with friction 0 leaves the spring undamped, so going from 0 toward 1 it
        // overshoots and keeps oscillating. The view therefore keeps pulsing between full size and
        // 0.7 until the spring is destroyed.
        springExample.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(1.0, 0));
        springExample.setEndValue(1f);
    }

    /**
     * Does nothing if no example animation was started; destroying the spring ends the updates
     * that rescale the view.
     */
    public void animStopExample() {
        if (springExample != null)
            springExample.destroy();
    }
}
