/*
 * Mirrors a two-level catalogue as public Sound, Id and Title fields on both levels, with getters
 * named like those of the catalogue info classes. Selection flows down when a group is set. It
 * flows up from a child through setGroupSelected.
 */
package com.zalrino.english.youxue.xylisten.entity;

import java.util.List;

public class XylistenLocalCatalogueEntity {
    public String Sound;
    public String Id;
    public String Title;
    public List<SecondariesEntity> Secondaries;
    public static class SecondariesEntity {
        public String Sound;
        public String Id;
        public String Title;
        private boolean selected=false;
        
        public boolean isSelected() {
			return selected;
		}
		public void setSelected(boolean selected) {
			this.selected = selected;
		}
		
		// 子项全部选中或全部未选中时，同步一级目录的选中状态
		public void setGroupSelected(XylistenLocalCatalogueEntity groupEntity,boolean selected){
			// The child is updated first, then every sibling is compared with the first one. If
			// all agree, the group takes that value, and its setSelected rewrites all children to
			// it. Mixed states leave the group flag as it was: true,true sets the group true,
			// while true,false changes nothing. With no children the group is set to false.
			this.selected = selected;
			List<SecondariesEntity> secondaries = groupEntity.getConfiglist();
			boolean sum = false;
			int flag =secondaries.size();
			if(flag==1){
				sum = secondaries.get(0).isSelected();
			}
			boolean same = true;
			for (int i = 0; i < secondaries.size(); i++) {
				if(i==0){
					sum = secondaries.get(i).isSelected();
				}else if(sum!=secondaries.get(i).isSelected()){
					same=false;
					break;
				}
			}
			if(same){
				groupEntity.setSelected(sum);
			}
		}
		public String getSecondTitle() {
			return Title;
		}
    }
    public List<SecondariesEntity> getConfiglist() {
		return Secondaries;
	}
	public String getFirstTitle() {
		return Title;
	}
	private boolean selected=false;
    public boolean isSelected() {
    	return selected;
    }
	public void setSelected(boolean selected) {
		this.selected = selected;
		//当此集合被设置的时候同时它的子集合也会修改
		setSecondariesSelected(this.selected);
	}
	public void setSecondariesSelected(boolean select){
		 // A group with no Secondaries list is allowed; only its own flag changes.
		 if(Secondaries==null){
			 return ;
		 }
		 for(int i=0;i<Secondaries.size();i++){
			 Secondaries.get(i).setSelected(select);
		  }
	}
     
}
