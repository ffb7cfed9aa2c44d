package com.zalrino.synstudy.engtask.task.support;

import com.cylafen.kinsun.ui.core.CylafenCoreActionDo;

/**
 * Adds nothing to CylafenCoreActionDo and is kept abstract.
 */
public abstract class TaskBaseActionDo extends CylafenCoreActionDo {

}
