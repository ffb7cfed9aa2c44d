package com.zalrino.synstudy.engtask.task.support;

import com.cylafen.kinsun.ui.core.web.CylafenCoreWebFragment;

/**
 * Adds nothing to CylafenCoreWebFragment and is kept abstract.
 */
public abstract class TaskBaseWebFragment extends CylafenCoreWebFragment {

}
