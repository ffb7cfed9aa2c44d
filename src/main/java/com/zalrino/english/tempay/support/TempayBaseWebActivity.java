package com.zalrino.english.tempay.support;

import com.cylafen.kinsun.ui.core.web.CylafenCoreWebActivity;

/**
 * Base of the pay module's web pages.
 */
public abstract class TempayBaseWebActivity extends CylafenCoreWebActivity {
}
