/*
 * Abstract base for web activities; it adds nothing to CylafenCoreWebActivity.
 */
package com.zalrino.synstudy.primary.math.pmfunction.support;

import com.cylafen.kinsun.ui.core.web.CylafenCoreWebActivity;

public abstract class PmfunctionBaseWebActivity extends CylafenCoreWebActivity {

}
