/*
 * Base fragment that is its own click listener, ignoring every click unless a subclass overrides
 * onClick.
 */
package com.zalrino.sunnytask.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

public class BaseFragment extends Fragment implements View.OnClickListener{

	@Override
	public void onClick(View v) {

	}
}
