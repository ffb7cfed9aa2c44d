/*
 * Declares an empty marker interface that the unpublished-video adapter implements.
 */
package com.zalrino.synstudy.english.function.funnydub.ui.box;

public interface FunnydubOwnDubInterface {
}
