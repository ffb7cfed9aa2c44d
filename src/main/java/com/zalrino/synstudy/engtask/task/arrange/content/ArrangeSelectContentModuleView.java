/*
 * Hook each content-module page implements, called after its content selection changes.
 */
package com.zalrino.synstudy.engtask.task.arrange.content;

/**
 * 章节模块内容选择
 */

public interface ArrangeSelectContentModuleView {

    void onContentSelected();
}
