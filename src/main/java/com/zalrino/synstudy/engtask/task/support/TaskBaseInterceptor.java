package com.zalrino.synstudy.engtask.task.support;

import com.cylafen.kinsun.ui.core.CylafenCoreInterceptor;

/**
 * Adds nothing to CylafenCoreInterceptor and is kept abstract.
 */
public abstract class TaskBaseInterceptor extends CylafenCoreInterceptor {

}
