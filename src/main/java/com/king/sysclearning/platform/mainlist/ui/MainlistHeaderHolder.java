/*
 * Binds the main-list header: it picks a background drawable from the subject's classify name,
 * sorts the list's units into visible star and diamond icon slots, and plays sounds and frame
 * animations when a completed count rises between refreshes. setData stores the unit list, and
 * refreshStars reads it, so setData comes first. refreshStars hides every icon, counts units by
 * SelfLearnType and SelfLearnStarState, and shows either the star row with large diamonds or the
 * small-diamond-only row. It then compares the counts with those kept from the previous refresh
 * before it overwrites them. Catalog and user markers are static and shared by all holders, while
 * the count history belongs to each instance.
 */
package com.king.sysclearning.platform.mainlist.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.percent.support.PercentLinearLayout;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.mainlist.MainlistSoundEffectUtil;
import com.king.sysclearning.platform.mainlist.entity.MainlistModuleMODInfo;
import com.king.sysclearning.platform.mainlist.logic.MainlistModuleService;
import com.cylafen.kinsun.core.CylafenCoreResource;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.holder.ViewHolder;
import com.cylafen.kinsun.ui.core.util.Statistics;

import java.util.List;

public class MainlistHeaderHolder extends ViewHolder implements View.OnClickListener {

    private static final String TAG = "MainlistHeaderHolder";

    @Onclick
    TextView tv_catalogue;
    @Onclick
    TextView tv_unit;

    //三颗星
    PercentLinearLayout threeStarLayout;
    PercentLinearLayout topStar_layout;
    ImageView starNull1;
    ImageView starShow1;
    ImageView starNull2;
    ImageView starShow2;
    ImageView starNull3;
    ImageView starShow3;

    //四颗钻石
    PercentLinearLayout fourDiamondSmallLayout;
    ImageView starDiamondNull1;
    ImageView starDiamondShow1;
    ImageView starDiamondNull2;
    ImageView starDiamondShow2;
    ImageView starDiamondNull3;
    ImageView starDiamondShow3;
    ImageView starDiamondNull4;
    ImageView starDiamondShow4;

    //四颗大钻石
    ImageView fourDiamondNull1;
    ImageView fourDiamondExist1;
    ImageView fourDiamondNull2;
    ImageView fourDiamondExist2;
    ImageView fourDiamondNull3;
    ImageView fourDiamondExist3;
    ImageView fourDiamondNull4;
    ImageView fourDiamondExist4;

    //背景显示
    private ImageView iv_background;

    /**
     * Unit list from setData; refreshStars reads it, and a null or empty list leaves every icon
     * hidden.
     */
    volatile List<MainlistModuleMODInfo> data;
    MainlistHeadViewFromInter headView;
    /**
     * Catalog and user from the previous refresh, static so every holder instance shares them;
     * refreshStars overwrites them with the temp values at its very end.
     */
    public static volatile String lastCatalog = "";
    public static volatile String lastUserID = "";
    /**
     * Current catalog and user; an animation runs only when these equal the last values, so a
     * change of catalog or user shows the new state silently.
     */
    public static volatile String tempCatalog = "";
    public static volatile String tempUserID = "";
    /**
     * Counts from the previous refreshStars call, used as the baseline for detecting a newly
     * finished star or diamond.
     */
    volatile int lastExistStar = 0;
    volatile int lastExistDiamond = 0;
    volatile int lastStarCount = 0;
    volatile int lastDiamondCount = 0;
    /**
     * Counts from the current refreshStars call, zeroed at its start before tallying.
     */
    volatile int tempExistStar = 0;
    volatile int tempExistDiamond = 0;
    volatile int tempStarCount = 0;
    volatile int tempDiamondCount = 0;

    //0代表三颗星，1代表两颗星，2代表只有钻石，3代表一颗星
    volatile int starType = -1;
    /**
     * One listener shared by every star and diamond icon, so clicking any of them opens the star
     * rule page.
     */
    private View.OnClickListener OnClickStarListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            jumpToStarRule(v);
        }
    };

    MainlistHeaderHolder(ViewGroup viewGroup, MainlistHeadViewFromInter inter) {
        super(viewGroup, R.id.class, R.layout.mainlist_head_view);
        headView = inter;

        // The arrays are built after the super call, so they hold whatever the icon fields contain
        // at that moment; setClickForStar then needs every slot non-null.
        starNulls = new ImageView[]{starNull1, starNull2, starNull3};
        starShows = new ImageView[]{starShow1, starShow2, starShow3};

        starDiamondNulls = new ImageView[]{starDiamondNull1, starDiamondNull2, starDiamondNull3,
                starDiamondNull4};

        starDiamondShows = new ImageView[]{starDiamondShow1, starDiamondShow2, starDiamondShow3,
                starDiamondShow4};

        fourDiamondNulls = new ImageView[]{fourDiamondNull1, fourDiamondNull2, fourDiamondNull3,
                fourDiamondNull4};

        fourDiamondExists = new ImageView[]{fourDiamondExist1, fourDiamondExist2, fourDiamondExist3,
                fourDiamondExist4};

        setClickForStar();
    }

    /**
     * The star loop covers three slots; the second loop uses the small-diamond length for all four
     * diamond arrays, so those arrays must stay the same length (four each).
     */
    private void setClickForStar() {
        for (int i = 0; i < starNulls.length; i++) {
            starNulls[i].setOnClickListener(OnClickStarListener);
            starShows[i].setOnClickListener(OnClickStarListener);
        }

        for (int i = 0; i < starDiamondNulls.length; i++) {
            starDiamondNulls[i].setOnClickListener(OnClickStarListener);
            starDiamondShows[i].setOnClickListener(OnClickStarListener);
            fourDiamondNulls[i].setOnClickListener(OnClickStarListener);
            fourDiamondExists[i].setOnClickListener(OnClickStarListener);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the catalogue and unit labels are matched here; any other id falls through with no
        // action.
        int viewID = v.getId();
        if (viewID == R.id.tv_catalogue) {
            headView.clickCatelogLayout();
        } else if (viewID == R.id.tv_unit) {
            headView.clickUnit();
        }
    }

    /**
     * Records the statistics event, then starts the rule activity from the clicked view's own
     * context.
     */
    private void jumpToStarRule(View v) {
        Context context = v.getContext();
        Statistics.onEvent(context, "stu_dictate_addTerms");
        Intent intent = new Intent(context, MainlistStarRuleH5Activity.class);
        context.startActivity(intent);
    }

    public void setData(List<MainlistModuleMODInfo> data) {
        this.data = data;

        MainlistModuleService mainlistModuleService = MainlistModuleService.getInstance();
        CylafenCoreResource iResource = mainlistModuleService.iResource();
        // With an empty classify name the background is left unchanged; any name other than the
        // one literal checked below gets the non-English drawable.
        String classifyName = mainlistModuleService.iDigitalSubject().getDigitalClassifyName();
        if (!TextUtils.isEmpty(classifyName)) {
            String mainlistSlideShowBgDrawable = "mainlist_main_slideshow_bg";
            if (!"英语".equals(classifyName)) {
                mainlistSlideShowBgDrawable = "mainlist_main_slideshow_bg_notenglish";
            }
            iv_background.setImageDrawable(iResource.getDrawable(mainlistSlideShowBgDrawable));
        }

    }

    public void refreshStars() {

        // Every slot is hidden first, so only the slots chosen in this pass end up visible.
        for (ImageView imageView : starNulls) {
            imageView.setVisibility(View.GONE);
        }

        for (ImageView imageView : starShows) {
            imageView.setVisibility(View.GONE);
        }

        for (ImageView imageView : starDiamondNulls) {
            imageView.setVisibility(View.GONE);
        }

        for (ImageView imageView : starDiamondShows) {
            imageView.setVisibility(View.GONE);
        }

        for (ImageView imageView : fourDiamondNulls) {
            imageView.setVisibility(View.GONE);
        }

        for (ImageView imageView : fourDiamondExists) {
            imageView.setVisibility(View.GONE);
        }

        tempDiamondCount = tempExistDiamond = tempStarCount = tempExistStar = 0;

        if (data != null && data.size() > 0) {
            for (MainlistModuleMODInfo tempUnit : data) {
                // Type "1" counts as a star and type "2" as a diamond, with state "1" marking it
                // finished; for example three star units (two finished) and one unfinished diamond
                // give stars 3/2 and diamonds 1/0.
                if ("1".equals(tempUnit.SelfLearnType)) {
                    //星
                    tempStarCount++;
                    if ("1".equals(tempUnit.SelfLearnStarState)) {
                        //已完成
                        tempExistStar++;
                    }
                } else if ("2".equals(tempUnit.SelfLearnType)) {
                    //钻石
                    tempDiamondCount++;
                    if ("1".equals(tempUnit.SelfLearnStarState)) {
                        //已完成
                        tempExistDiamond++;
                    }
                }
            }

            //有星时
            if (tempStarCount > 0 && tempDiamondCount >= 0) {
                existStarDiamond(tempStarCount, tempExistStar, tempDiamondCount, tempExistDiamond);
            } else if (tempStarCount == 0 && tempDiamondCount > 0) {
                existOnlyDiamond(tempDiamondCount, tempExistDiamond);
            }
        }

        // Animation is considered only when the catalog is non-empty and unchanged; the star and
        // diamond layouts are also held to at most three stars and four diamonds.
        if (!TextUtils.isEmpty(lastCatalog) && lastCatalog.equals(tempCatalog)) {
            if (tempStarCount > 0 && tempStarCount <= 3 && tempDiamondCount >= 0 && tempDiamondCount <= 4) {
                animStarDiamondChange();
            } else if (tempStarCount == 0 && tempDiamondCount > 0) {
                animOnlyDiamondNoStarChange();
            }
        }

        // The baseline is saved after the comparison above, so the next refresh measures its
        // change against this one.
        lastStarCount = tempStarCount;
        lastDiamondCount = tempDiamondCount;
        lastExistStar = tempExistStar;
        lastExistDiamond = tempExistDiamond;
        lastCatalog = tempCatalog;
        lastUserID = tempUserID;
    }

    //有星有小钻石时候的显示
    private void existStarDiamond(int HotWorkLinkCountSum, int HotWorkLinkCountFinish, int
            PrecisionLinkCountSum, int PrecisionLinkCountFinish) {

        // A finished count below zero or above the total skips the star row entirely and leaves
        // starType untouched.
        if (HotWorkLinkCountFinish >= 0 && HotWorkLinkCountFinish <= HotWorkLinkCountSum) {
            if (HotWorkLinkCountSum >= 3) {
                //星代表是三颗的情况
                starType = 0;
                // Three or more star units always fill exactly three slots; for example a total of
                // 5 with 2 finished shows starShows 0 and 1 and starNulls 2.
                for (int i = 0; i < 3; i++) {
                    if (i < HotWorkLinkCountFinish) {
                        if (i < starShows.length) {
                            starShows[i].setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (i < starNulls.length) {
                            starNulls[i].setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else if (HotWorkLinkCountSum == 2 && HotWorkLinkCountFinish <= 2) {
                //星代表是两颗的情况
                starType = 1;
                if (HotWorkLinkCountFinish == 1) {
                    starShows[0].setVisibility(View.VISIBLE);
                    starNulls[2].setVisibility(View.VISIBLE);
                } else if (HotWorkLinkCountFinish == 2) {
                    starShows[0].setVisibility(View.VISIBLE);
                    starShows[2].setVisibility(View.VISIBLE);
                } else {
                    starNulls[0].setVisibility(View.VISIBLE);
                    starNulls[2].setVisibility(View.VISIBLE);
                }
            } else if (HotWorkLinkCountSum == 1 && HotWorkLinkCountFinish <= 1) {
                //星代表是一颗的情况
                starType = 3;
                if (HotWorkLinkCountFinish == 1) {
                    starShows[1].setVisibility(View.VISIBLE);
                } else {
                    starNulls[1].setVisibility(View.VISIBLE);
                }
            }
        }

        // Large diamonds fill slots from the left; the bounds checks mean a total above four still
        // shows only four slots, e.g. 6 with 5 finished shows four filled slots.
        if (PrecisionLinkCountFinish >= 0 && PrecisionLinkCountFinish <= PrecisionLinkCountSum) {
            for (int i = 0; i < PrecisionLinkCountSum; i++) {
                if (i < PrecisionLinkCountFinish) {
                    if (i < fourDiamondExists.length) {
                        fourDiamondExists[i].setVisibility(View.VISIBLE);
                    }
                } else {
                    if (i < fourDiamondNulls.length) {
                        fourDiamondNulls[i].setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    //只有钻石时候的显示
    private void existOnlyDiamond(int PrecisionLinkCountSum, int PrecisionLinkCountFinish) {
        // Same left-to-right filling as the large row, but on the small diamond row, with starType
        // set to 2.
        if (PrecisionLinkCountFinish >= 0 && PrecisionLinkCountFinish <= PrecisionLinkCountSum) {
            starType = 2;
            for (int i = 0; i < PrecisionLinkCountSum; i++) {
                if (i < PrecisionLinkCountFinish) {
                    if (i < starDiamondShows.length) {
                        starDiamondShows[i].setVisibility(View.VISIBLE);
                    }
                } else {
                    if (i < starDiamondNulls.length) {
                        starDiamondNulls[i].setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    private ImageView[] starNulls;
    private ImageView[] starShows;
    private ImageView[] starDiamondNulls;
    private ImageView[] starDiamondShows;
    private ImageView[] fourDiamondNulls;
    private ImageView[] fourDiamondExists;

    /**
     * The catalog and user checks repeat the caller's test, and the count checks skip any
     * animation when the number of units changed, since the layout itself may then differ.
     */
    private void animStarDiamondChange() {
        if (!lastCatalog.equals(tempCatalog)) {
            return;
        }

        if (!lastUserID.equals(tempUserID)) {
            return;
        }

        if (tempStarCount != lastStarCount) {
            return;
        }

        if (tempDiamondCount != lastDiamondCount) {
            return;
        }

        Context context = tv_unit.getContext();
        // Everything is finished; the extra sound and full animation play only if this refresh
        // raised a finished count, so reopening a completed catalog stays silent.
        if (tempExistStar == tempStarCount && tempExistDiamond == tempDiamondCount) {
            //星和钻石已经充满时
            boolean isShowTip = lastExistStar >= 0 && lastExistDiamond >= 0 && (tempExistStar > lastExistStar || tempExistDiamond > lastExistDiamond);
            if (isShowTip) {
                //播放额外音效
                MainlistSoundEffectUtil.setStarDiamondSound(context, 2);
                // One try wraps both loops, so a drawable that is not an AnimationDrawable stops
                // the remaining animations in this block.
                try {
                    for (ImageView imageView : starShows) {
                        AnimationDrawable animation = (AnimationDrawable) imageView.getDrawable();
                        animation.start();
                    }
                    for (ImageView imageView : fourDiamondExists) {
                        AnimationDrawable animation = (AnimationDrawable) imageView.getDrawable();
                        animation.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {//星和钻石尚未充满时, 分别判断动画和音效
            // With the row not yet full, stars and diamonds are judged separately, each needing a
            // rise over the last finished count.
            boolean isShowStarAniAndSound = tempExistStar > 0 && lastExistStar >= 0 && tempExistStar > lastExistStar;
            if (isShowStarAniAndSound) {
                //播放星星音效
                MainlistSoundEffectUtil.setStarDiamondSound(context, 0);
                // The animated slot follows the two-star layout: first finished star is slot 0,
                // second is slot 2.
                if (starType == 1) {
                    //只有两颗星的情况
                    if (tempExistStar == 1) {
                        ImageView imageView = starShows[0];
                        try {
                            AnimationDrawable animation = (AnimationDrawable) imageView.getDrawable();
                            animation.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (tempExistStar == 2) {
                        ImageView imageView = starShows[2];
                        try {
                            AnimationDrawable animation = (AnimationDrawable) imageView.getDrawable();
                            animation.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (starType == 0) {
                    // The newest star is at index tempExistStar - 1; for example going from 1 to 2
                    // finished animates starShows[1].
                    boolean isShow = tempExistStar > 0 && lastExistStar >= 0 && tempExistStar <= tempStarCount;
                    if (isShow) {
                        try {
                            AnimationDrawable animation = (AnimationDrawable) starShows[tempExistStar - 1].getDrawable();
                            animation.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } else if (starType == 3) {
                    // The single star sits in the middle slot, so slot 1 is animated.
                    starType = 3;
                    boolean isShow = tempExistStar > 0 && lastExistStar >= 0 && tempExistStar <= tempStarCount;
                    if (isShow) {
                        try {
                            AnimationDrawable animation = (AnimationDrawable) starShows[1].getDrawable();
                            animation.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // The newest large diamond is at index tempExistDiamond - 1; e.g. 0 to 1 finished
            // animates fourDiamondExists[0] with sound 1.
            boolean isShowDiamondAniAndSound = tempExistDiamond > 0 && lastExistStar >= 0 && tempExistDiamond > lastExistDiamond && tempExistDiamond <= tempDiamondCount;
            if (isShowDiamondAniAndSound) {
                //播放钻石音效
                MainlistSoundEffectUtil.setStarDiamondSound(context, 1);
                try {
                    AnimationDrawable animation = (AnimationDrawable) fourDiamondExists[tempExistDiamond - 1].getDrawable();
                    animation.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //只有钻石没有星时候的动画
    private void animOnlyDiamondNoStarChange() {

        // The same catalog and user guard as the star case, but the unit counts are not compared
        // here.
        if (!lastCatalog.equals(tempCatalog)) {
            return;
        }

        if (!lastUserID.equals(tempUserID)) {
            return;
        }

        boolean existdiamond = (tempExistDiamond > 0 && lastExistDiamond >= 0 && tempExistDiamond > lastExistDiamond);
        if (existdiamond) {
            Context context = tv_unit.getContext();
            // A partial rise animates only the newest small diamond; reaching the total plays
            // sound 2 and animates the whole small row.
            if (tempExistDiamond < tempDiamondCount) {
                //播放钻石音效
                MainlistSoundEffectUtil.setStarDiamondSound(context, 1);
                try {
                    AnimationDrawable animation = (AnimationDrawable) starDiamondShows[tempExistDiamond - 1].getDrawable();
                    animation.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (tempExistDiamond == tempDiamondCount) {
                //播放额外音效
                MainlistSoundEffectUtil.setStarDiamondSound(context, 2);
                // Each image has its own try here, so one failed cast does not stop the other
                // diamonds from animating.
                for (ImageView imageView : starDiamondShows) {
                    try {
                        AnimationDrawable animation = (AnimationDrawable) imageView.getDrawable();
                        animation.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
