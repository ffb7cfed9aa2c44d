package android.databinding;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.FileWriter;
import java.io.PrintWriter;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AllLayoutsSmokeTmp {
    @Test
    public void inflateAll() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrintWriter out = new PrintWriter(new FileWriter("/tmp/smoke.txt"));
        com.facebook.drawee.view.SimpleDraweeView.initialize(new com.facebook.common.internal.Supplier<com.facebook.drawee.controller.AbstractDraweeControllerBuilder>() {
            public com.facebook.drawee.controller.AbstractDraweeControllerBuilder get() { return null; }
        });
        android.view.ContextThemeWrapper ctx = new android.view.ContextThemeWrapper(app, android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(ctx);
        DataBinderMapper mapper = new DataBinderMapper();
        int ok = 0, bad = 0, bound = 0;
        for (Field f : com.rj.cloudslearning.R.layout.class.getFields()) {
            String name = f.getName();
            int id = f.getInt(null);
            if (!new java.io.File("/work/main/src/main/res/layout/" + name + ".xml").exists()) continue;
            try {
                ViewDataBinding b = DataBindingUtil.inflate(inflater, id, new FrameLayout(ctx), false);
                if (b == null) inflater.inflate(id, new FrameLayout(ctx), false); else bound++;
                if (b != null) {
                    for (Field bf : b.getClass().getFields()) {
                        if (java.lang.reflect.Modifier.isStatic(bf.getModifiers())) continue;
                        if (bf.get(b) == null) out.println("NULLFIELD " + name + "." + bf.getName());
                    }
                }
                ok++;
            } catch (Throwable t) {
                bad++;
                Throwable c = t;
                while (c.getCause() != null && c.getCause() != c) c = c.getCause();
                out.println("FAIL " + name + " : " + c);
            }
        }
        out.println("ok=" + ok + " bad=" + bad + " bound=" + bound);
        out.close();
    }
}
