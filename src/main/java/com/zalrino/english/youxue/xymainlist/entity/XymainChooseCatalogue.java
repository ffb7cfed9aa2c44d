package com.zalrino.english.youxue.xymainlist.entity;

import com.king.sysclearning.platform.mainlist.entity.MainlistChooseCatalogue;

/**
 * 选章目录: the unit (stair) and section (secondary) chosen in the course catalogue, the same as the main list's.
 */
public class XymainChooseCatalogue extends MainlistChooseCatalogue {

    public XymainChooseCatalogue(String currStairId, int currStairIndex, String currStairTitle,
                                 String currSecondaryId, int currSecondaryIndex, String currSecondaryTitle) {
        super(currStairId, currStairIndex, currStairTitle, currSecondaryId, currSecondaryIndex, currSecondaryTitle);
    }
}
