package com.zalrino.synstudy.engtask.task.support;

import com.cylafen.kinsun.ui.core.service.CylafenCoreModuleAction;

/**
 * Adds nothing to CylafenCoreModuleAction and is kept abstract.
 */
public abstract class TaskBaseController extends CylafenCoreModuleAction {

}
