/*
 * Pairs a page number with the button configurations shown on that page. The constructor and the
 * setter copy the given list into a new ArrayList, so later changes to the caller's list do not
 * reach this object. The getter, however, hands out the internal list itself.
 */
package com.zalrino.english.youxue.xylisten.entity;

import java.util.ArrayList;
import java.util.List;

public class XyListenPageConfig {
     private int page;
     private List<XyListenDialogButtonConfig> buttonConfigs = new ArrayList<XyListenDialogButtonConfig>();
     
     public XyListenPageConfig() {
	}
     
     public XyListenPageConfig(int page,List<XyListenDialogButtonConfig> configs){
    	 this.page = page;
    	 this.buttonConfigs=new ArrayList<XyListenDialogButtonConfig>(configs);
     }
     
     public int getPage() {
		return page;
	}
	public void setPage(int page) {
		this.page = page;
	}
	public List<XyListenDialogButtonConfig> getButtonConfigs() {
		return buttonConfigs;
	}
	public void setButtonConfigs(List<XyListenDialogButtonConfig> configs) {
		 this.buttonConfigs=new ArrayList<XyListenDialogButtonConfig>(configs);
	}

	@Override
	public String toString() {
		return "XyListenPageConfig [page=" + page + ", buttonConfigs="
				+ buttonConfigs + "]";
	}
	
     
}
