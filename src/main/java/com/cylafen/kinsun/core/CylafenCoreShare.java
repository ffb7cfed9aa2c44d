package com.cylafen.kinsun.core;

/**
 * One share channel shown in the share dialog: its platform name, its title and its icon.
 */
public interface CylafenCoreShare {
    String getPlatform();

    String getTitle();

    int getIcon();
}
