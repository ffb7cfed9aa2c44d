/*
 * Static view helpers that format values into a TextView, briefly disable a view, and fill a
 * target object's View fields by reflection. Injection first hands the target to ARouter when a
 * matching generated Autowired class exists. Then, for each declared field, it finds the view by
 * the id from an InV annotation, or it matches the field name against View fields collected from
 * data binding objects or against a same-named static int constant. Matched views can also take
 * the target as their click listener. gotoInvoke calls a static method by class and method name.
 */
package com.cylafen.kinsun.core.holder;

import android.annotation.SuppressLint;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 通用视图辅助类
 * 1.注解 + 反射 实现 findViewById 的自动注入
 *
 */

@SuppressWarnings("unchecked")
@SuppressLint({"DefaultLocale"})
public class HelperUtil {

    // Shorthand with an empty prefix and suffix.
    public static void initSetText(
            TextView textView, Object data) {
        initSetText(textView, data, "");
    }

    public static void initSetText(
            TextView textView, Object data, String prefixStr) {
        initSetText(textView, data, prefixStr, "");
    }

	@SuppressWarnings("deprecation")
    @SuppressLint({"SimpleDateFormat"})
    public static void initSetText(
            TextView textView, Object data, String prefixStr, String suffixStr) {
        if (textView == null) {
            return;
        }
        // Null data shows only the prefix. A String "null" counts as empty, so ("null", "a", "b")
        // shows "ab".
        if (data == null) {
            textView.setText(prefixStr + "");
        } else {
            if (data instanceof String) {
                String value = "";
                if (((String) data).equals("null")) {
                    value = "";
                } else {
                    value = (String) data;
                }
                textView.setText(prefixStr + value + suffixStr);
            } else if (data instanceof BigDecimal) {
                // A prefix of "not scale" acts as a flag: the raw BigDecimal is shown without
                // prefix or suffix. Otherwise the value is rounded half up to one decimal, so 2
                // shows "2.0", 2.50 shows "2.5" and 2.55 shows "2.6".
                if (prefixStr == null || !"not scale".equals(prefixStr)) {
                    String value = ((BigDecimal) data).setScale(1, RoundingMode.HALF_UP) + "";
                    textView.setText(prefixStr + value + suffixStr);
                } else {
                    textView.setText(((BigDecimal) data) + "");
                }
            } else if (data instanceof Integer || (data.getClass().getCanonicalName() == int.class.getCanonicalName())) {
                // Boxed numbers use their default toString: Double 5.0 gives "5.0" and Float 0.1f
                // gives "0.1".
                String value = ((Integer) data) + "";
                textView.setText(prefixStr + value + suffixStr);
            } else if (data instanceof Double || (data.getClass().getCanonicalName() == double.class.getCanonicalName())) {

                String value =
                          ((Double) data) + "";
                textView.setText(prefixStr + value + suffixStr);
            } else if (data instanceof Float || (data.getClass().getCanonicalName() == float.class.getCanonicalName())) {
                String value =
                           ((Float) data) + "";
                textView.setText(prefixStr + value + suffixStr);
            } else if (data instanceof Date) {
                // Dates use a 24-hour year-month-day pattern. A type matched by none of the
                // branches, such as Long, leaves the current text unchanged.
                textView.setText(prefixStr + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(data) + suffixStr);
            }
        }
    }

    // Disables the view at once and re-enables it 1000 ms later through a runnable posted to the
    // view, so taps within that second are not delivered as clicks.
    public static void disableThenDealyEnableView(final View v) {
        v.setEnabled(false);
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                v.setEnabled(true);
            }
        }, 1000);
    }


    // Names of target classes for which the ARouter step is skipped. It is filled on the first
    // failure in checkAliRouter so that the class lookup is not repeated.
    private static List<String> blackList = new ArrayList<>();

    // Recursively collects the View fields declared by target's own class into map, keyed by field
    // name. It descends into nested ViewDataBinding fields such as included layouts. Null and
    // inaccessible fields are skipped, and a later field with the same name overwrites an earlier
    // one.
    public static void lookupField(Object target, Map<String, View> map) {
        Field[] fields = target.getClass().getDeclaredFields();
        if (fields != null && fields.length > 0) {
            for (Field field : fields) {
                try {
                    field.setAccessible(true);
                    String name = field.getName();
                    Object object = field.get(target);
                    if (object != null) {
                        if (object instanceof ViewDataBinding) {
                            lookupField(object, map);
                        } else if (object instanceof View) {
                            map.put(name, (View) object);
                        }
                    }
                } catch (IllegalAccessException e) {

                }
            }
        }
    }

    /**
     * #Calls {@link android.view.View#findViewById(int)} on {@code target} for each field
     * #getAnnotation/{@code ViewDataBinding.getRoot ().findViewById}
     *
     */
    public static void injectView(Object target, Class<?> classCalss, ViewDataBinding... rootv) {
        // The first binding supplies both the root for id lookups and the first set of named
        // views. Further bindings only add names, and the loop stops at the first null one.
        // Without any binding, only the ARouter step runs.
        ViewDataBinding rvb = null;
        if (rootv != null && rootv.length > 0) {
            rvb = rootv[0];
        }
        checkAliRouter(target);
        Field[] fields = target.getClass().getDeclaredFields();
        if (fields != null && fields.length > 0 && rvb != null) {
            View parent = rvb.getRoot();
            Map<String, View> map = new HashMap<>();
            lookupField(rvb, map);
            if (rootv != null && rootv.length > 1) {
                for (int i = 1; i < rootv.length && rootv[i] != null; i++) {
                    lookupField(rootv[i], map);
                }
            }
            for (Field f : fields) {
                injectField(target, map, f, parent);
            }
        }
    }


    // A field whose InV id is not -1 is found by that id under parent; any other field is matched
    // by name in map. A found view is stored in the field, and when clicks are requested and
    // target implements View.OnClickListener, target becomes its listener. Failures are printed
    // and leave the field as it was.
    private static void injectField(Object target, Map<String, View> map, Field f, View parent) {
        if (f.isAnnotationPresent(InV.class)) {
            InV iv = f.getAnnotation(InV.class);
            int id = iv.id();
            if (id != -1) {
                boolean oc = iv.on();
                // An Onclick annotation turns click handling on even when on() is false.
                if (f.isAnnotationPresent(Onclick.class)) {
                    oc = true;
                }
                try {
                    f.setAccessible(true);
                    View v = parent.findViewById(id);
                    if (v != null)
                        f.set(target, v);
                    if (v != null && oc) {
                        if (target instanceof View.OnClickListener)
                            v.setOnClickListener((View.OnClickListener) target);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            String filedName = f.getName();
            boolean oc = f.isAnnotationPresent(Onclick.class);
            try {
                f.setAccessible(true);
                View v = map.get(filedName);
                if (v == null) {
                    // Falls back to the camel-case form, so a field named btn_ok picks up a
                    // binding field named btnOk.
                    v = map.get(getSpitName(filedName));
                }
                if (v != null) {
                    f.set(target, v);
                }
                if (v != null && oc) {
                    if (target instanceof View.OnClickListener)
                        v.setOnClickListener((View.OnClickListener) target);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    // Looks for the class ARouter generates for the target; com.a.Home becomes
    // com.a.Home$$ARouter$$Autowired. If that class is missing or injection throws, the class name
    // is blacklisted and later calls skip both steps.
    private static void checkAliRouter(Object target) {
        String className = target.getClass().getName();
        try {
            if (!blackList.contains(className)) {
                Class.forName(className + "$$ARouter$$Autowired");
                ARouter.getInstance().inject(target);
            }
        } catch (Exception ex) {
            blackList.add(className);
        }
    }

    //xx_x_xx x_xx
    private static String getSpitName(String key) {
        // Splits on underscores and capitalizes every part after the first, so "user_name_text"
        // gives "userNameText". A string made only of underscores splits to nothing and is
        // returned as is. An empty middle part, as in "a__b", makes toUpperFristChar throw, which
        // injectField catches.
        String[] keys = key.split("_");
        if (keys.length <= 0) {
            return key;
        }
        String ret = keys[0];
        for (int i = 1; i < keys.length; i++) {
            String ckey = keys[i];
            ret += HelperUtil.toUpperFristChar(ckey);
        }
        return ret;
    }

    // Subtracts 32 from the first char, which turns an ASCII lowercase letter into its capital,
    // e.g. 'n' (110) to 'N' (78); chs must be non-empty.
    public static String toUpperFristChar(String chs) {
        char st[] = chs.toCharArray();
        st[0] -= 32;
        return String.valueOf(st);
    }


    // Finds views directly under parent. InV fields are resolved as in injectField, and every
    // other field uses a static int field of the same name on classCalss as its view id. Failures
    // here are swallowed without printing.
    public static void injectView(Object target, View parent, Class<?> classCalss) {
        checkAliRouter(target);
        Field[] fields = target.getClass().getDeclaredFields();
        if (fields != null && fields.length > 0) {
            for (Field f : fields) {
                if (f.isAnnotationPresent(InV.class)) {
                    InV iv = f.getAnnotation(InV.class);
                    int id = iv.id();
                    if (id != -1) {
                        boolean oc = iv.on();
                        if (f.isAnnotationPresent(Onclick.class)) {
                            oc = true;
                        }
                        try {
                            f.setAccessible(true);
                            View v = parent.findViewById(id);
                            if (v != null)
                                f.set(target, v);
                            if (v != null && oc) {
                                if (target instanceof View.OnClickListener)
                                    v.setOnClickListener((View.OnClickListener) target);
                            }
                        } catch (Exception e) {
                        }
                    }
                } else {
                    boolean oc = f.isAnnotationPresent(Onclick.class);
                    try {
                        // A field with no same-named constant makes getDeclaredField throw, so it
                        // is silently left unset.
                        Field field = classCalss.getDeclaredField(f.getName());
                        field.setAccessible(true);
                        // getInt(null) only reads a static int; an instance or non-int field
                        // throws and is skipped.
                        int id = field.getInt(null);
                        if (id != -1) {
                            f.setAccessible(true);
                            View v = parent.findViewById(id);
                            if (v != null) {
                                f.set(target, v);
                            }
                            if (v != null && oc) {
                                if (target instanceof View.OnClickListener)
                                    v.setOnClickListener((View.OnClickListener) target);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /** 使用字符处理属性,hook!!!! 反射机制，强行调用，可能出现其他问题  但无编译错误 */
    public static Object gotoInvoke(String classFullPathName, String methodName, Object... params) {
        // Invokes, with a null receiver so only static methods work, the first declared method
        // whose name matches; with overloads the pick follows getDeclaredMethods order, which Java
        // does not specify. Returns the method's result (null for void), or null when nothing
        // matches or an exception, including a wrong argument, is thrown and printed.
        try {
            Class classz = Class.forName(classFullPathName);
            Method method[] = classz.getDeclaredMethods();
            for (int i = 0; i < method.length; i++) {
                Method method1 = method[i];
                if (method1.getName().equals(methodName)) {
					return method1.invoke(null, params);
                }
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
