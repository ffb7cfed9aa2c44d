package com.cylafen.kinsun.ui.core;

import com.cylafen.kinsun.ui.core.support.CylafenCoreUiToolbarSupport;

/**
 * An activity with a toolbar; the support object supplies the toolbar layout.
 */
public interface CylafenCoreBarActivityDefiner {

    CylafenCoreUiToolbarSupport geteUiToolbarSupport(CylafenCoreActivityDefiner activity);
}
