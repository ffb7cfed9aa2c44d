/*
 * Abstract extra-service base that passes the module name up to its parent and can report whether
 * write access to external storage is granted.
 */
package com.zalrino.synstudy.primary.math.pmfunction.support;

import android.Manifest;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.cylafen.kinsun.core.util.CylafenCoreUtils;
import com.cylafen.kinsun.ui.core.service.CylafenCoreExtraService;

public abstract class PmfunctionBaseExtraService extends CylafenCoreExtraService {

    public PmfunctionBaseExtraService(String moduleName){
        super(moduleName);
    }

    //检查存储权限是否允许
    public boolean checkStorgPermisson(){
        int permissionCheck = 0;
        // SDK levels above 22 use runtime permissions and are checked; older levels grant
        // permissions at install time, so the method returns true.
        int version = Integer.valueOf(Build.VERSION.SDK);
        if(version > 22){
            // 检查该权限是否已经获取
            permissionCheck = ContextCompat.checkSelfPermission(CylafenCoreUtils.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }else{
            return true;
        }

        // 0 is PackageManager.PERMISSION_GRANTED, so any other result counts as not granted.
        return permissionCheck == 0;
    }
}
