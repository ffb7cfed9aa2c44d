package com.cylafen.kinsun.core;

/**
 * The selected digital-book classification (subject and edition group).
 */
public interface CylafenCoreDigitalClassify {
    String getDigitalClassifyID();

    String getDigitalClassifyName();
}
