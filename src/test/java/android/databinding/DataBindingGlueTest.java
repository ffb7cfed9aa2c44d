package android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.zalrino.synstudy.primary.math.databinding.ExerciseActivityErrBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** DataBindingUtil (1.3.1) inflates layouts into the tree's binding classes through DataBinderMapper. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataBindingGlueTest {

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void committedBindingGetsItsViewsAndIncludedBindings() {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater,
                com.zalrino.synstudy.primary.math.R.layout.exercise_activity_err, null, false);
        assertTrue(binding instanceof ExerciseActivityErrBinding);
        ExerciseActivityErrBinding err = (ExerciseActivityErrBinding) binding;
        assertNotNull(err.errEmptyLay);
        assertNotNull(err.pmfunctionToolbar);
        assertNotNull(err.errHasLay);
        assertSame(err, DataBindingUtil.getBinding(err.getRoot()));
        assertSame(err.errHasLay, DataBindingUtil.getBinding(err.errHasLay.getRoot()));
    }

    @Test
    public void coreRootLayoutHoldsTheContentContainer() {
        ViewDataBinding root = DataBindingUtil.inflate(inflater, com.sz.syslearning.R.layout.core_base_activity, null, false);
        assertNotNull(root);
        assertTrue(root.getRoot().findViewById(com.sz.syslearning.R.id.container) instanceof RelativeLayout);
        assertEquals(com.sz.syslearning.R.layout.core_base_activity,
                DataBindingUtil.getDefaultComponent() == null ? new DataBinderMapper().getLayoutId("layout/core_base_activity_0") : 0);
    }
}
