/*
 * Serializable holder that wraps a list of new-word card entries.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.newwordcard.entity;

import java.io.Serializable;
import java.util.List;

public class Characters implements Serializable {
    public List<NewWordInfo> characters;
}
