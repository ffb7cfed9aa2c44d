/*
 * Holds the settings of one entry into the homework modules and saves them through
 * SharedPreferencesUtil. The constructor first runs initStaticData, which reads both module names
 * and builds each database key as the app name from AssignmentModuleService followed by that
 * module's name. It then keeps the user, entry module and resource folder. saveCurrentConfig
 * stores all of these, plus the fixed folder names and the database key found for the entry
 * module.
 */
package com.zalrino.sunnytask.config;

import com.king.sysclearning.english.sunnytask.assign53.logic.Assign53ModuleService;
import com.king.sysclearning.english.sunnytask.assignment.logic.AssignmentModuleService;
import com.zalrino.sunnytask.utils.SharedPreferencesUtil;

public class EnterConfig {

	public String MODULE1;//同学美课作业（课内巩固）
	public String MODULE2;//53材料作业（课外扩展）
	public String MODULE1_DB;//同学美课作业（课内巩固）DB
	public String MODULE2_DB;//53材料作业（课外扩展）DB

	public static boolean isFirst = true;
	
	public ModuleDesc[] mdesc ;
	public void initStaticData(){
		MODULE1 = AssignmentModuleService.getInstance().getModuleName();
		MODULE1_DB = AssignmentModuleService.getInstance().moduleService().getAppName() + AssignmentModuleService.getInstance().getModuleName();
		MODULE2 = Assign53ModuleService.getInstance().getModuleName();
		MODULE2_DB=AssignmentModuleService.getInstance().moduleService().getAppName() + Assign53ModuleService.getInstance().getModuleName();
		mdesc=new ModuleDesc[] { new ModuleDesc(MODULE1, MODULE1_DB),new ModuleDesc(MODULE2, MODULE2_DB) };
	}
	
	/**
	 * Linear search by exact name; returns null when no module matches, and needs mdesc to have
	 * been built by initStaticData first.
	 */
	public ModuleDesc getModuleDesc(String moduleName){
		for (int i=0;i<mdesc.length;i++){
			if(mdesc[i].name.equals(moduleName)){
				return mdesc[i];
			}
		}
		return null;
	}
	public static class ModuleDesc{
		public String name;
		public String dbKey;
		public ModuleDesc(String name, String dbKey){
			this.name=name;
			this.dbKey=dbKey;
		}
	}
	
	
	public String resourDir;
	String user_id="";//当前用户ID
	String enterModuleName=MODULE1;//当前入口模块名
	/**
	 * ROOT_DIR and the folder names are fixed here, while resourDir comes from the constructor.
	 */
	public String ROOT_DIR="SunnyTask";//当前根目录名称
	public String MAIN_FOLDER_URL="/zalriNo_sunnytask/QuestionFiles/";//录题方式文件夹（EnterMode）
	public String IMG_FOLDER="/Img/";//图片文件夹
	public String MP3_FOLDER="/Mp3/";//音频文件夹
	public EnterConfig(String user_id,String enterModuleName,String root_dir) {
		initStaticData();
		this.user_id=user_id;
		this.enterModuleName=enterModuleName;
		this.resourDir=root_dir;
	}
	
	
	public void saveCurrentConfig(){
		SharedPreferencesUtil.saveCurrentEnterModuleName(enterModuleName);//这一条数据我存入sharepreference中
		SharedPreferencesUtil.saveUserID(user_id);
		SharedPreferencesUtil.saveCurrentROOT_DIR(ROOT_DIR);
		SharedPreferencesUtil.saveCurrentMAIN_FOLDER_URL(MAIN_FOLDER_URL);
		SharedPreferencesUtil.saveCurrentIMG_FOLDER(IMG_FOLDER);
		SharedPreferencesUtil.saveCurrentMP3_FOLDER(MP3_FOLDER);
		
		// If enterModuleName matches neither module, getModuleDesc returns null and this line
		// throws NullPointerException after the values above are already saved.
		SharedPreferencesUtil.saveCurrentDbKey(getModuleDesc(enterModuleName).dbKey);
		SharedPreferencesUtil.savaResRoot(resourDir);
		
	}
}
