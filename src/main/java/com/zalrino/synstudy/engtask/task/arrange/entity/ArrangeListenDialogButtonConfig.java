package com.zalrino.synstudy.engtask.task.arrange.entity;

/**
 * One button of a listen page, an element of ArrangeListenPageConfig read from the book's
 * pageConfigs.json. Nothing reads its fields.
 */
public class ArrangeListenDialogButtonConfig {
}
