/*
 * Maps each permission Category to a fixed group of Android permission strings and a request code,
 * checks those groups through EasyPermissions, and starts runtime requests from an Activity or a
 * Fragment. Every request builds its rationale by joining three string resources: a shared prefix,
 * a group-specific name and a shared suffix. The category-based requests pick the name, code and
 * array in one switch. The varargs requests instead get the middle text from getPermNames and
 * always use RC_INDIVIDUATION_PERM. The arrays are shared public state read by every method, and
 * getPermNames relies on no permission string appearing in two of them.
 */
package com.cylafen.kinsun.ui.core.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.cylafen.zalrino.ui.core.R;

import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Permission  开启权限检测类  在Activity中重写onRequestPermissionsResult 方法添加 EasyPermissions.onRequestPermissionsResult
 */

public class Permission {

    /**
     * Request codes passed to EasyPermissions, one per group, so the result callback can tell
     * which group a grant or denial belongs to; the values must stay distinct from each other and
     * from any other request codes the hosting Activity or Fragment uses.
     */
    public static final int RC_CALENDAR_PERM = 1001;
    public static final int RC_CAMERA_PERM = 1002;
    public static final int RC_CONTACTS_PERM = 1003;
    public static final int RC_LOCATION_PERM = 1004;
    public static final int RC_MICROPHONE_PERM = 1005;
    public static final int RC_PHONE_PERM = 1006;
    public static final int RC_SENSORS_PERM = 1007;
    public static final int RC_SMS_PERM = 1008;
    public static final int RC_STORAGE_PERM = 1009;
    public static final int RC_APPLY_INSTALL_PERM = 1010;
    public static final int RC_INDIVIDUATION_PERM = 1011;

    /**
     * Each array is the full permission group for one Category; hasPermission and the request
     * methods always pass the whole array, so a check is true only when every entry in it is
     * granted.
     */
    public static final String[] CALENDAR = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};

    public static final String[] CAMERA = {Manifest.permission.CAMERA};

    public static final String[] CONTACTS = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS};

    public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public static final String[] MICROPHONE = {Manifest.permission.RECORD_AUDIO};

    public static final String[] PHONE = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG, Manifest.permission.USE_SIP,
            Manifest.permission.PROCESS_OUTGOING_CALLS};

    public static final String[] SENSORS = {Manifest.permission.BODY_SENSORS};

    public static final String[] SMS = {Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_WAP_PUSH, Manifest.permission.RECEIVE_MMS};

    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Each constant has one case in hasPermission and in both category-based requestPermisson
     * methods; a new constant needs a case in all three, or it falls to default, where the check
     * returns false and no request is made.
     */
    public enum Category{
        Calendar,
        Camera,
        Contacts,
        Location,
        Microphone,
        Phone,
        Sensors,
        SMS,
        Storage
    }

    /**
     * Returns whether every permission in the category's array is granted, e.g. Location is true
     * only if both fine and coarse location are held; a null category throws NullPointerException
     * from the switch, as Java does for a switch on a null enum.
     */
    public static boolean hasPermission(Context context, Category category){
        switch (category){
            case Calendar:
                return EasyPermissions.hasPermissions(context, CALENDAR);
            case Camera:
                return EasyPermissions.hasPermissions(context, CAMERA);
            case Contacts:
                return EasyPermissions.hasPermissions(context, CONTACTS);
            case Location:
                return EasyPermissions.hasPermissions(context, LOCATION);
            case Microphone:
                return EasyPermissions.hasPermissions(context, MICROPHONE);
            case Phone:
                return EasyPermissions.hasPermissions(context, PHONE);
            case Sensors:
                return EasyPermissions.hasPermissions(context, SENSORS);
            case SMS:
                return EasyPermissions.hasPermissions(context, SMS);
            case Storage:
                return EasyPermissions.hasPermissions(context, STORAGE);
            default:
                break;
        }

        // Reached only for a category without a case, so an unmapped category counts as not
        // granted.
        return false;
    }

    /**
     * 请求权限
     * @param activity                   Activity实例
     * @param category                   请求权限的类型
     */
    public static void requestPermisson(Activity activity, Category category){
        // The empty rationale acts as a marker: it stays empty only if no case matched, and the
        // check below then skips the request instead of sending code 0 with an empty permission
        // array.
        String rationale = "";
        int requestCode = 0;
        String[] perms = {};
        switch (category){
            case Calendar:
                // For Calendar the rationale is prefix + calendar name + suffix, and the same
                // calendar name string is the one getPermNames would produce for READ_CALENDAR or
                // WRITE_CALENDAR.
                rationale = activity.getString(R.string.core_permisson_rationale) + activity.getString(R.string.core_permisson_rationale_calendar) + activity.getString(R.string.core_permisson);
                requestCode = RC_CALENDAR_PERM;
                perms = CALENDAR;
                break;
            case Camera:
                rationale = activity.getString(R.string.core_permisson_rationale) + activity.getString(R.string.core_permisson_rationale_camera) + activity.getString(R.string.core_permisson);
                requestCode = RC_CAMERA_PERM;
                perms = CAMERA;
                break;
            case Contacts:
                rationale = activity.getString(R.string.core_permisson_rationale) + activity.getString(R.string.core_permisson_rationale_contacts) + activity.getString(R.string.core_permisson);
                requestCode = RC_CONTACTS_PERM;
                perms = CONTACTS;
                break;
            case Location:
                rationale = activity.getString(R.string.core_permisson_rationale) + activity.getString(R.string.core_permisson_rationale_location) + activity.getString(R.string.core_permisson);
                requestCode = RC_LOCATION_PERM;
                perms = LOCATION;
                break;
            case Microphone:
                rationale = activity.getString(R.string.core_permisson_rationale) + activity.getString(R.string.core_permisson_rationale_microphone) + activity.getString(R.string.core_permisson);
                requestCode = RC_MICROPHONE_PERM;
                perms = MICROPHONE;
                break;
            case Phone:
                rationale = activity.getString(R.string.core_permisson_rationale) + activity.getString(R.string.core_permisson_rationale_phone) + activity.getString(R.string.core_permisson);
                requestCode = RC_PHONE_PERM;
                perms = PHONE;
                break;
            case Sensors:
                rationale = activity.getString(R.string.core_permisson_rationale) + activity.getString(R.string.core_permisson_rationale_sensors) + activity.getString(R.string.core_permisson);
                requestCode = RC_SENSORS_PERM;
                perms = SENSORS;
                break;
            case SMS:
                rationale = activity.getString(R.string.core_permisson_rationale) + activity.getString(R.string.core_permisson_rationale_sms) + activity.getString(R.string.core_permisson);
                requestCode = RC_SMS_PERM;
                perms = SMS;
                break;
            case Storage:
                rationale = activity.getString(R.string.core_permisson_rationale) + activity.getString(R.string.core_permisson_rationale_storage) + activity.getString(R.string.core_permisson);
                requestCode = RC_STORAGE_PERM;
                perms = STORAGE;
                break;
            default:
                break;
        }

        // The request is made only when a case filled in the rationale; since every case sets all
        // three values together, a non-empty rationale guarantees a matching code and array.
        if (!TextUtils.isEmpty(rationale))
            EasyPermissions.requestPermissions(activity, rationale, requestCode, perms);
    }

    /**
     * 请求权限
     * @param fragment                   Fragment实例
     * @param category                   请求权限的类型
     */
    public static void requestPermisson(Fragment fragment, Category category){
        // Same mapping as the Activity overload; only the object that resolves strings and
        // receives the EasyPermissions result differs, so both switches must be kept in step when
        // a category changes.
        String rationale = "";
        int requestCode = 0;
        String[] perms = {};
        switch (category){
            case Calendar:
                rationale = fragment.getString(R.string.core_permisson_rationale) + fragment.getString(R.string.core_permisson_rationale_calendar) + fragment.getString(R.string.core_permisson);
                requestCode = RC_CALENDAR_PERM;
                perms = CALENDAR;
                break;
            case Camera:
                rationale = fragment.getString(R.string.core_permisson_rationale) + fragment.getString(R.string.core_permisson_rationale_camera) + fragment.getString(R.string.core_permisson);
                requestCode = RC_CAMERA_PERM;
                perms = CAMERA;
                break;
            case Contacts:
                rationale = fragment.getString(R.string.core_permisson_rationale) + fragment.getString(R.string.core_permisson_rationale_contacts) + fragment.getString(R.string.core_permisson);
                requestCode = RC_CONTACTS_PERM;
                perms = CONTACTS;
                break;
            case Location:
                rationale = fragment.getString(R.string.core_permisson_rationale) + fragment.getString(R.string.core_permisson_rationale_location) + fragment.getString(R.string.core_permisson);
                requestCode = RC_LOCATION_PERM;
                perms = LOCATION;
                break;
            case Microphone:
                rationale = fragment.getString(R.string.core_permisson_rationale) + fragment.getString(R.string.core_permisson_rationale_microphone) + fragment.getString(R.string.core_permisson);
                requestCode = RC_MICROPHONE_PERM;
                perms = MICROPHONE;
                break;
            case Phone:
                rationale = fragment.getString(R.string.core_permisson_rationale) + fragment.getString(R.string.core_permisson_rationale_phone) + fragment.getString(R.string.core_permisson);
                requestCode = RC_PHONE_PERM;
                perms = PHONE;
                break;
            case Sensors:
                rationale = fragment.getString(R.string.core_permisson_rationale) + fragment.getString(R.string.core_permisson_rationale_sensors) + fragment.getString(R.string.core_permisson);
                requestCode = RC_SENSORS_PERM;
                perms = SENSORS;
                break;
            case SMS:
                rationale = fragment.getString(R.string.core_permisson_rationale) + fragment.getString(R.string.core_permisson_rationale_sms) + fragment.getString(R.string.core_permisson);
                requestCode = RC_SMS_PERM;
                perms = SMS;
                break;
            case Storage:
                rationale = fragment.getString(R.string.core_permisson_rationale) + fragment.getString(R.string.core_permisson_rationale_storage) + fragment.getString(R.string.core_permisson);
                requestCode = RC_STORAGE_PERM;
                perms = STORAGE;
                break;
            default:
                break;
        }

        // Passing the Fragment lets EasyPermissions route the result to the Fragment rather than
        // to its Activity.
        if (!TextUtils.isEmpty(rationale))
            EasyPermissions.requestPermissions(fragment, rationale, requestCode, perms);
    }

    /**
     * 自定义请求权限
     * @param activity                   Activity实例
     * @param perms                      申请的权限数组
     */
    public static void requestPermisson(Activity activity, String... perms){
        // The middle of the rationale lists the names of the groups the given permissions belong
        // to; permissions outside every array add nothing, so a request for only those shows just
        // the prefix and suffix but is still sent.
        String rationale = activity.getString(R.string.core_permisson_rationale) + getPermNames(activity, perms) + activity.getString(R.string.core_permisson);
        EasyPermissions.requestPermissions(activity, rationale, RC_INDIVIDUATION_PERM, perms);
    }

    /**
     * 自定义请求权限
     * @param fragment                   Fragment实例
     * @param perms                      申请的权限数组
     */
    public static void requestPermisson(Fragment fragment, String... perms){
        // The group names come from the Fragment's Context, and all of them share the single code
        // RC_INDIVIDUATION_PERM, so the result callback cannot tell one custom request from
        // another by code.
        String rationale = fragment.getString(R.string.core_permisson_rationale) + getPermNames(fragment.getContext(), perms) + fragment.getString(R.string.core_permisson);
        EasyPermissions.requestPermissions(fragment, rationale, RC_INDIVIDUATION_PERM, perms);
    }

    /**
     * Builds a list of group names in the order the permissions first appear, one entry per group;
     * e.g. CAMERA, READ_CALENDAR, WRITE_CALENDAR gives camera name, then calendar name, and the
     * second calendar entry is dropped because that name is already in the text.
     */
    public static String getPermNames(Context context, String... perms){
        String permNames = "";

        for (String perm : perms){
            String permName = "";
            // At most one branch matches, since no permission is in two arrays; a null or unknown
            // permission matches none and leaves permName empty.
            if (Arrays.asList(CALENDAR).contains(perm))
                permName = context.getString(R.string.core_permisson_rationale_calendar);
            else if (Arrays.asList(CAMERA).contains(perm))
                permName = context.getString(R.string.core_permisson_rationale_camera);
            else if (Arrays.asList(CONTACTS).contains(perm))
                permName = context.getString(R.string.core_permisson_rationale_contacts);
            else if (Arrays.asList(LOCATION).contains(perm))
                permName = context.getString(R.string.core_permisson_rationale_location);
            else if (Arrays.asList(MICROPHONE).contains(perm))
                permName = context.getString(R.string.core_permisson_rationale_microphone);
            else if (Arrays.asList(PHONE).contains(perm))
                permName = context.getString(R.string.core_permisson_rationale_phone);
            else if (Arrays.asList(SENSORS).contains(perm))
                permName = context.getString(R.string.core_permisson_rationale_sensors);
            else if (Arrays.asList(SMS).contains(perm))
                permName = context.getString(R.string.core_permisson_rationale_sms);
            else if (Arrays.asList(STORAGE).contains(perm))
                permName = context.getString(R.string.core_permisson_rationale_storage);

            // The separator is added only once the result already holds a name, so there is never
            // a leading separator; the contains check skips a group name already present.
            if (!TextUtils.isEmpty(permNames)){
                if (!TextUtils.isEmpty(permName) && !permNames.contains(permName))
                    permNames += "、" + permName;
            }else {
                if (!TextUtils.isEmpty(permName) && !permNames.contains(permName))
                    permNames += permName;
            }
        }

        return permNames;
    }

    /**
     * Same as the varargs overload, but for a List of permission strings; both versions must be
     * kept in step when the arrays or names change.
     */
    public static String getPermNames(Context context, List<String> perms){
        String permNames = "";

        for (String perm : perms){
            String permName = "";
            if (Arrays.asList(CALENDAR).contains(perm))
                permName = context.getString(R.string.core_permisson_rationale_calendar);
            else if (Arrays.asList(CAMERA).contains(perm))
                permName = context.getString(R.string.core_permisson_rationale_camera);
            else if (Arrays.asList(CONTACTS).contains(perm))
                permName = context.getString(R.string.core_permisson_rationale_contacts);
            else if (Arrays.asList(LOCATION).contains(perm))
                permName = context.getString(R.string.core_permisson_rationale_location);
            else if (Arrays.asList(MICROPHONE).contains(perm))
                permName = context.getString(R.string.core_permisson_rationale_microphone);
            else if (Arrays.asList(PHONE).contains(perm))
                permName = context.getString(R.string.core_permisson_rationale_phone);
            else if (Arrays.asList(SENSORS).contains(perm))
                permName = context.getString(R.string.core_permisson_rationale_sensors);
            else if (Arrays.asList(SMS).contains(perm))
                permName = context.getString(R.string.core_permisson_rationale_sms);
            else if (Arrays.asList(STORAGE).contains(perm))
                permName = context.getString(R.string.core_permisson_rationale_storage);

            if (!TextUtils.isEmpty(permNames)){
                if (!TextUtils.isEmpty(permName) && !permNames.contains(permName))
                    permNames += "、" + permName;
            }else {
                if (!TextUtils.isEmpty(permName) && !permNames.contains(permName))
                    permNames += permName;
            }
        }

        return permNames;
    }

}
