/*
 * A view holder for the given layout id whose bind method does nothing, so the row shows its
 * layout unchanged.
 */
package com.king.sysclearning.platform.app.ui.main;

import android.view.ViewGroup;

import com.king.sysclearning.platform.app.R;
import com.king.sysclearning.platform.app.entity.AppMainDataEntity;
import com.cylafen.kinsun.core.holder.ViewHolder;

public class AppMainHolderEmpty extends ViewHolder {
  public AppMainHolderEmpty(ViewGroup pViewGroup, int pInt) {
    super(pViewGroup, R.id.class, pInt);
  }

  public void onBindViewHolder(AppMainDataEntity pAppMainDataEntity) {

  }
}
