package com.zalrino.synstudy.engtask.task.support;

import com.cylafen.kinsun.ui.core.web.CylafenCoreWebActivity;

/**
 * Adds nothing to CylafenCoreWebActivity and is kept abstract.
 */
public abstract class TaskBaseWebActivity extends CylafenCoreWebActivity {

}
