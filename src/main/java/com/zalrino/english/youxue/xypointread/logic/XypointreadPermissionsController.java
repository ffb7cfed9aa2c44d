package com.zalrino.english.youxue.xypointread.logic;

import com.zalrino.english.youxue.support.YouxuePermissionsActionDo;
import com.zalrino.english.youxue.support.YouxuePermissionsController;
import com.zalrino.english.youxue.xymainlist.net.XymainlistActivationDo;

/**
 * 课程权限判断: the course activation request goes through the course home's activation server.
 */
public class XypointreadPermissionsController extends YouxuePermissionsController {

    @Override
    protected YouxuePermissionsActionDo getYouxueBaseActionDo() {
        return new XymainlistActivationDo();
    }
}
