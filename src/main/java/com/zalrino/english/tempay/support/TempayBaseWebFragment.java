package com.zalrino.english.tempay.support;

import com.cylafen.kinsun.ui.core.web.CylafenCoreWebFragment;

/**
 * Base of the pay module's web fragments.
 */
public abstract class TempayBaseWebFragment extends CylafenCoreWebFragment {
}
