package com.cylafen.kinsun.core;

/**
 * Gives the string extras a screen was opened with.
 */
public interface CylafenCoreOnArgument {
    String getArgsExtra(String key);
}
