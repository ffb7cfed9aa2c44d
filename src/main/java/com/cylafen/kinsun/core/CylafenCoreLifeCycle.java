package com.cylafen.kinsun.core;

/**
 * An owner of a callback that tells whether it is over, so late results are dropped.
 */
public interface CylafenCoreLifeCycle {
    boolean isOver();
}
