package com.cylafen.kinsun.ui.core.dialog;

/**
 * Entrance effects of CylafenCoreDialogBuilder.
 */
public enum CylafenCoreEffectstype {
    /**
     * The dialog fades in from transparent.
     */
    Fadein
}
