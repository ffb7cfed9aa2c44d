package com.king.sysclearning.platform.mainlist.ui;

import java.io.Serializable;

/**
 * 首页View
 */
public interface MainlistMainView extends Serializable {



}
