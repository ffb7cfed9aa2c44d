/*
 * Abstract base for web fragments; it adds nothing to CylafenCoreWebFragment.
 */
package com.zalrino.synstudy.primary.math.pmfunction.support;

import com.cylafen.kinsun.ui.core.web.CylafenCoreWebFragment;

public abstract class PmfunctionBaseWebFragment extends CylafenCoreWebFragment {

}
