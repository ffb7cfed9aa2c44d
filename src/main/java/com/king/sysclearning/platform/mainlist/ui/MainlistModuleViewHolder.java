/*
 * Binds one module tile of the main list to a MainlistModuleMODInfo and handles what happens when
 * the tile is tapped. setData takes the module's download state and unzip path from stored
 * preferences, loads the normal and pressed images, and calls setProgress to match the label,
 * progress bar and button to that state. A tap goes to the image listener. Depending on the state,
 * it starts, pauses, resumes or unzips the download through the MainlistDownloadManager tied to
 * the parent list. Once the module is unzipped and the press animation finishes,
 * doSthOnClickComplete either asks the server for a newer version or calls chooseMoudle, which
 * routes by model ID to the matching screen, a pay route, login, an Activity or a WeChat mini
 * program.
 */
package com.king.sysclearning.platform.mainlist.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.mainlist.MainListFileOperate;
import com.king.sysclearning.platform.mainlist.MainlistSoundEffectUtil;
import com.king.sysclearning.platform.mainlist.MainlistStringUtil;
import com.king.sysclearning.platform.mainlist.entity.MainlistCatalogueMODInfor;
import com.king.sysclearning.platform.mainlist.entity.MainlistModuleMODInfo;
import com.king.sysclearning.platform.mainlist.entity.MainlistModuleViewHolder53Entity;
import com.king.sysclearning.platform.mainlist.logic.MainlistDownloadManager;
import com.king.sysclearning.platform.mainlist.logic.MainlistModuleService;
import com.king.sysclearning.platform.mainlist.logic.MainlistUtils;
import com.king.sysclearning.platform.mainlist.net.MainlistActionDo;
import com.king.sysclearning.platform.mainlist.net.MainlistConstant;
import com.king.sysclearning.platform.person.ui.grade.PersonGradeStudentJoinClassActivity;
import com.zalrino.synstudy.english.function.prereader.PreReaderProcessService;
import com.zalrino.synstudy.english.function.prereader.net.PrereaderConstant;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarNoFragmentActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cylafen.kinsun.core.CylafenCoreDigitalBook;
import com.cylafen.kinsun.core.CylafenCoreOnResult;
import com.cylafen.kinsun.core.CylafenCoreStorageSpace;
import com.cylafen.kinsun.core.application.SimpleNavigationCallback;
import com.cylafen.kinsun.core.fresco.ExtDraweeView;
import com.cylafen.kinsun.core.holder.ViewHolder;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.util.FileDirUtils;
import com.cylafen.kinsun.core.util.FileOperate;
import com.cylafen.kinsun.core.util.StringUtils;
import com.cylafen.kinsun.ui.core.book.YouXueDigitalBook;
import com.cylafen.kinsun.ui.core.dialog.MaterialDialog;
import com.cylafen.kinsun.ui.core.util.Permission;
import com.cylafen.kinsun.ui.core.util.ProtectEye;
import com.cylafen.kinsun.ui.core.util.Statistics;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 模块的holder
 */

public class MainlistModuleViewHolder extends ViewHolder
{

	/**
	 * Image URIs for the tile: index 0 is the normal image and index 1 the pressed image. The list
	 * is cleared and refilled on every setDataDisplayContent call, so it always holds exactly two
	 * entries after binding.
	 */
	ArrayList<String> paths;
	/**
	 * Module currently bound by setData. The network callbacks below change it in place through
	 * MainlistModuleViewHolder.this.data, because their own parameter named data is the response
	 * string and hides this field.
	 */
	public MainlistModuleMODInfo data;

	/**
	 * Module name label. setProgress swaps it with the progress bar, so at most one of the two is
	 * normally visible.
	 */
	TextView tv_item_grid_module;
	PercentRelativeLayout item_module_lay;
	ExtDraweeView sdv_item_grid_module;
	/**
	 * Download button. It is selected while the download waits or runs, unselected when idle,
	 * paused or failed, and removed with GONE once unzipped.
	 */
	ImageButton ib_item_grid_module;
	ProgressBar pgs_item_grid_module;

	/**
	 * Owning list. It provides the key for the download manager, the current catalogues and module
	 * tiles, the book ID, clickModule and the display refresh. It is also cast to
	 * MainlistModuleListFragment for permission requests and toasts, so for models 67, 69, 71 and
	 * 75 it must be that fragment.
	 */
	MainlistModuleListView moduleListView;

	Context context;
	/**
	 * Version last stored for this module under the preference key plus "vc". getModuleUpdateInfo
	 * compares it with the server's ModuleVersion.
	 */
	String currVersion;
	/**
	 * Zip URL last stored for model 12 under the preference key plus "zipNetWorkPath".
	 * getModuleUpdateInfo compares it with the server's zipUrl.
	 */
	String zipNetWorkPath;


	/**
	 * Set to true only by a tap that finds the module unzipped. onPressedImageComplete checks it,
	 * so only such a tap leads into the module after the press animation ends.
	 */
	boolean gifCompleteFlag = false;

	Uri pressedUri;
	Uri defaultUri;

	/**
	 * The context comes from the parent list view, so toasts, dialogs, intents and services
	 * started from this tile all use the list's context.
	 */
	MainlistModuleViewHolder(MainlistModuleListView parent, ViewGroup viewGroup, Class<?> clazz, int settingID)
	{
	    super(viewGroup, clazz, settingID);
	    moduleListView = parent;
		context = parent.getContext();
	}

	/**
	 * True when the module is bought (HasBuy 1) or free (IsCharge 0). For example, HasBuy 0 with
	 * IsCharge 1 gives false, which the routes receive as the access flag and which leads to the
	 * trial toast for models 12 and 37.
	 */
	public boolean JudgeModuleAccess()
	{
		return data.getHasBuy() == 1 || data.getIsCharge() == 0;
	}
	
	public void setProgress()
	{
		// With no bound module nothing changes, and the tile image is not re-enabled either.
		if (data == null)
		{
			return;
		}
		switch (data.getDownloadingState())
		{
		case MainlistDownloadManager.STATE_NONE: pgs_item_grid_module.setVisibility(View.INVISIBLE);
				tv_item_grid_module.setVisibility(View.VISIBLE);
				ib_item_grid_module.setVisibility(View.VISIBLE);
				ib_item_grid_module.setSelected(false);
				break;
		case MainlistDownloadManager.STATE_WAITING: tv_item_grid_module.setVisibility(View.INVISIBLE);
				pgs_item_grid_module.setVisibility(View.VISIBLE);
				ib_item_grid_module.setVisibility(View.VISIBLE);
				// Progress is stored as a fraction and sent as a percentage. The cast truncates,
				// so 0.375 shows 37 and 0.999 shows 99.
				pgs_item_grid_module.setProgress((int) (data.getProgress()*100));
				ib_item_grid_module.setSelected(true);
				break;
		case MainlistDownloadManager.STATE_DOWNLOADING: tv_item_grid_module.setVisibility(View.INVISIBLE);
				pgs_item_grid_module.setVisibility(View.VISIBLE);
				ib_item_grid_module.setVisibility(View.VISIBLE);
				pgs_item_grid_module.setProgress((int) (data.getProgress()*100));
				ib_item_grid_module.setSelected(true);
				break;
		// A paused download keeps the bar only if some progress was made. At 0 the label comes
		// back instead, which matches the tap handler turning a zero-progress waiting item back
		// into STATE_NONE.
		case MainlistDownloadManager.STATE_PAUSED: ib_item_grid_module.setVisibility(View.VISIBLE);
				if (data.getProgress() > 0) {
					tv_item_grid_module.setVisibility(View.INVISIBLE);
					pgs_item_grid_module.setVisibility(View.VISIBLE);
					pgs_item_grid_module.setProgress((int) (data.getProgress()*100));
				}else{
					tv_item_grid_module.setVisibility(View.VISIBLE);
					pgs_item_grid_module.setVisibility(View.INVISIBLE);
				}
				ib_item_grid_module.setSelected(false);
				break;
		// An error only resets the button and leaves the label and bar as they were, so a partial
		// bar can stay visible.
		case MainlistDownloadManager.STATE_ERROR: ib_item_grid_module.setVisibility(View.VISIBLE);
				ib_item_grid_module.setSelected(false);
				break;
		case MainlistDownloadManager.STATE_START_UNZIP:
		    // Reaching the unzip state starts the PreReaderProcessService only for model 59. No
		    // views change for any model in this state.
		    if("59".equals(data.getModelID()))
            {
                initCocosService();
            }
			break;
		case MainlistDownloadManager.STATE_UNZIPED: tv_item_grid_module.setVisibility(View.VISIBLE);
				pgs_item_grid_module.setVisibility(View.INVISIBLE);
				// GONE rather than INVISIBLE, so the hidden button no longer takes space in the
				// tile layout.
				ib_item_grid_module.setVisibility(View.GONE);
				break;
		}
        // Reached for every state, including states with no case such as STATE_DOWNLOADED, so each
        // refresh re-enables the tile image.
        sdv_item_grid_module.setEnabled(true);
	}

	/**
	 * @Description:获取模块下载信息
	 */
	public void getModuleLatestInfo()
	{
		// Only modules accepted by isModuleBinderOnCourse are looked up. Any other module gets the
		// common dialog and nothing is downloaded. The three requests return different JSON
		// fields: ResUrl, ResVersion and ResMD5 for model 23; only zipUrl (no version or MD5) for
		// model 12; ModuleAddress, ModuleVersion and MD5 for the rest.
		if (MainlistStringUtil.isModuleBinderOnCourse(data.getModelID()))
		{
			if ("23".equals(data.getModelID()))
			{
				new MainlistActionDo().setListener(new NetSuccessFailedListener()
				{

					@Override
					public void onSuccess(AbstractNetRecevier anr, String flag, String data)
					{
						try
						{
							// A body that fails to parse, or lacks one of the keys, throws here.
							// The catch re-enables the tile and shows the dialog, so a bad
							// response never starts a download.
							JSONObject dataJO = new JSONObject(data);

							// The address, version and MD5 are set on the bound module before
							// download is called, because the download manager reads them from
							// that same object.
							MainlistModuleViewHolder.this.data.setModuleAddress(dataJO.getString("ResUrl"));
							MainlistModuleViewHolder.this.data.setModuleVersion(dataJO.getString("ResVersion"));
							MainlistModuleViewHolder.this.data.setMD5(dataJO.getString("ResMD5"));

							MainlistDownloadManager.getInstance(moduleListView).download(MainlistModuleViewHolder.this.data);
						} catch (Exception e)
						{
							e.printStackTrace();

                            sdv_item_grid_module.setEnabled(true);
                            MaterialDialog.showCommonExpectDialog();
						}
					}

					@Override
					public void onFailed(AbstractNetRecevier anr, String flag, String data)
					{
                        sdv_item_grid_module.setEnabled(true);
						MaterialDialog.showCommonExpectDialog();
					}
				}).get53TTLModuleLatestInfo(data, false);
			} else if ("12".equals(data.getModelID()))
			{
				new MainlistActionDo().setListener(new NetSuccessFailedListener()
				{

					@Override
					public void onSuccess(AbstractNetRecevier anr, String flag, String data)
					{
						try
						{
							JSONObject dataJO = new JSONObject(data);

							// For model 12 only the zip URL comes from the server. The version and
							// MD5 already on the module are not changed.
							String zipUrl = dataJO.getString("zipUrl");

							MainlistModuleViewHolder.this.data.setModuleAddress(zipUrl);
							// The book ID is reset to the currently selected book before
							// downloading, so the download and its preference keys belong to that
							// book.
							MainlistModuleViewHolder.this.data.setBookID(MainlistModuleService.getInstance().iDigitalBooks().getBookID());
							// After the download is queued, "pointreadflag" is saved as "true".
							// chooseMoudle reads it once, passes it as neadload, and resets it to
							// "false".
							MainlistDownloadManager.getInstance(moduleListView).download(MainlistModuleViewHolder.this.data);

							/**
							 * 用户点读的标识
							 */
							MainlistModuleService.getInstance().iStorage().sharePreSave("pointreadflag", "true");

						} catch (Exception e)
						{
							e.printStackTrace();

                            sdv_item_grid_module.setEnabled(true);
                            MaterialDialog.showCommonExpectDialog();
						}
					}

					@Override
					public void onFailed(AbstractNetRecevier anr, String flag, String data)
					{
                        sdv_item_grid_module.setEnabled(true);
						MaterialDialog.showCommonExpectDialog();
					}
				}).getPrimaryEnglishEbookZip(data);
			} else
			{
				new MainlistActionDo().setListener(new NetSuccessFailedListener()
				{

					@Override
					public void onSuccess(AbstractNetRecevier anr, String flag, String data)
					{
						try
						{
							JSONObject dataJO = new JSONObject(data);

							MainlistModuleViewHolder.this.data.setModuleAddress(dataJO.getString("ModuleAddress"));
							MainlistModuleViewHolder.this.data.setModuleVersion(dataJO.getString("ModuleVersion"));
							MainlistModuleViewHolder.this.data.setMD5(dataJO.getString("MD5"));
							// Like model 12, the generic branch stamps the currently selected book
							// ID onto the module before the download starts.
							MainlistModuleViewHolder.this.data.setBookID(MainlistModuleService.getInstance().iDigitalBooks().getBookID());
							MainlistDownloadManager.getInstance(moduleListView).download(MainlistModuleViewHolder.this.data);
						} catch (Exception e)
						{
							e.printStackTrace();

                            sdv_item_grid_module.setEnabled(true);
                            MaterialDialog.showCommonExpectDialog();
						}
					}

					@Override
					public void onFailed(AbstractNetRecevier anr, String flag, String data)
					{
                        sdv_item_grid_module.setEnabled(true);
						MaterialDialog.showCommonExpectDialog();
					}
				}).getLargeModuleLatestInfo(data, false);
			}
		}else
		{
			MaterialDialog.showCommonExpectDialog();
		}
	}

	/**
	 * @Description: 模块更新
	 */
	private void getModuleUpdateInfo()
	{
		// Runs when an unzipped module is tapped while online. It decides whether to download a
		// new copy or enter the installed one. Request failures fall back to chooseMoudle, so an
		// unreachable server never blocks entry to an installed module. Modules not bound on
		// course skip the check and enter directly.
		if (MainlistStringUtil.isModuleBinderOnCourse(data.getModelID()))
		{
			if ("23".equals(data.getModelID()))
			{
				new MainlistActionDo().setListener(new NetSuccessFailedListener()
				{

					@Override
					public void onSuccess(AbstractNetRecevier anr, String flag, String data)
					{
						// For model 23 any successful response counts as an update. The image
						// cache is cleared and a download starts with no version comparison at
						// all.
						MainListFileOperate.clearFrescoCache();
						ToastUtil.ToastStringLong(context,"模块资源有更新，正在下载，请稍后...");

						try
						{
							JSONObject dataJO = new JSONObject(data);

							MainlistModuleViewHolder.this.data.setModuleAddress(dataJO.getString("ResUrl"));
							MainlistModuleViewHolder.this.data.setModuleVersion(dataJO.getString("ResVersion"));
							MainlistModuleViewHolder.this.data.setMD5(dataJO.getString("ResMD5"));
							// State and progress are reset so the download manager and setProgress
							// treat this as a new download, not a resume of the old archive.
							MainlistModuleViewHolder.this.data.setDownloadingState(MainlistDownloadManager.STATE_NONE);
							MainlistModuleViewHolder.this.data.setProgress(0);

							MainlistDownloadManager.getInstance(moduleListView).download(MainlistModuleViewHolder.this.data);
						} catch (Exception e)
						{
							e.printStackTrace();

                            sdv_item_grid_module.setEnabled(true);
							// A response that fails to parse for model 23 still lets the user into
							// the installed module.
							chooseMoudle();
						}
					}

					@Override
					public void onFailed(AbstractNetRecevier anr, String flag, String data)
					{
                        sdv_item_grid_module.setEnabled(true);
						chooseMoudle();
					}
				}).get53TTLModuleUpdateInfo(data, false);
			} else
			{
				CylafenCoreStorageSpace storage = MainlistModuleService.getInstance().iStorage();
				if ("12".equals(data.getModelID()))
				{
					new MainlistActionDo().setListener(new NetSuccessFailedListener()
					{

						@Override
						public void onSuccess(AbstractNetRecevier anr, String flag, String data)
						{
							try
							{
								JSONObject dataJO = new JSONObject(data);

								String  zipUrl= dataJO.getString("zipUrl");

								MainlistModuleViewHolder.this.data.setModuleAddress(zipUrl);
								MainlistModuleViewHolder.this.data.setBookID(MainlistModuleService.getInstance().iDigitalBooks().getBookID());

								// The preference prefix is the model ID alone when
								// isModuleCoverAll is true, otherwise book ID plus model ID. For
								// example, book "100" with model "12" gives "10012", so the URL is
								// read from "10012zipNetWorkPath".
								String booidModuleIdKey = MainlistModuleViewHolder.this.data.getBookID()+MainlistModuleViewHolder.this.data.getModelID();
								String fileName = MainlistStringUtil.isModuleCoverAll(MainlistModuleViewHolder.this.data.getModelID())?MainlistModuleViewHolder.this.data.getModelID()+"":booidModuleIdKey;
								zipNetWorkPath = storage.sharePreGet(fileName+"zipNetWorkPath");

								// A new download is made only when a stored URL exists and differs
								// from the server's. A URL that was never stored (null), or one
								// that matches, leads straight into the module.
								if (zipNetWorkPath != null && !zipNetWorkPath.equals(zipUrl))
								{
									// The new zip URL and book ID are already on the module, so
									// getModuleUpdateSuccess only has to reset the state and start
									// the download.
									getModuleUpdateSuccess();
									
									/**
									 * 用户点读的标识
									 */
									storage.sharePreSave("pointreadflag", "true");
								} else
								{
                                    sdv_item_grid_module.setEnabled(true);
									chooseMoudle();
								}
							} catch (Exception e)
							{
								e.printStackTrace();

                                sdv_item_grid_module.setEnabled(true);
								// Unlike the model 23 branch, a parse failure here shows the
								// dialog and does not enter the module.
								MaterialDialog.showCommonExpectDialog();
							}
						}

						@Override
						public void onFailed(AbstractNetRecevier anr, String flag, String data)
						{
                            sdv_item_grid_module.setEnabled(true);
							chooseMoudle();
						}
					}).getPrimaryEnglishEbookZip(data);
				} else
				{
					new MainlistActionDo().setListener(new NetSuccessFailedListener()
					{

						@Override
						public void onSuccess(AbstractNetRecevier anr, String flag, String data)
						{
							try
							{
								JSONObject dataJO = new JSONObject(data);

								MainlistModuleViewHolder.this.data.setModuleAddress(dataJO.getString("ModuleAddress"));
								MainlistModuleViewHolder.this.data.setModuleVersion(dataJO.getString("ModuleVersion"));
								MainlistModuleViewHolder.this.data.setMD5(dataJO.getString("MD5"));
								MainlistModuleViewHolder.this.data.setBookID(MainlistModuleService.getInstance().iDigitalBooks().getBookID());


								String booidModuleIdKey = MainlistModuleViewHolder.this.data.getBookID()+MainlistModuleViewHolder.this.data.getModelID();
								String fileName = MainlistStringUtil.isModuleCoverAll(MainlistModuleViewHolder.this.data.getModelID())?MainlistModuleViewHolder.this.data.getModelID()+"":booidModuleIdKey;
								// The stored version is read under the same prefix rule plus "vc".
								// For example, a non-shared module in book "100" with model "19"
								// reads "10019vc".
								currVersion = storage.sharePreGet(fileName+"vc");

								// Stored "1.2" against server "1.3" triggers the update. A null
								// stored version is treated as current and leads to the
								// same-version path.
								if (currVersion != null && !currVersion.equals(MainlistModuleViewHolder.this.data.getModuleVersion()))
								{
								    // If the model 59 process was marked open through
								    // isHadOpenCocos, a close broadcast is sent before its files
								    // are replaced.
								    if(PrereaderConstant.isHadOpenCocos && "59".equals(MainlistModuleViewHolder.this.data.getModelID()))
                                    {
                                        broadCloseCocos();
                                    }

                                    getModuleUpdateSuccess();
								} else
								{
								    // At the same version, model 59 is downloaded again when a
								    // marker image is missing under its unzip path. The relative
								    // path is appended straight to the unzip name, with no
								    // separator added.
								    if("59".equals(MainlistModuleViewHolder.this.data.getModelID()))
                                    {
                                        String sign = MainlistModuleViewHolder.this.data.getUnzipFileName()
                                                + "pre_res/mainpager/mainpager_fish_mouth.png";
                                        if(!FileDirUtils.isFileExists(sign))
                                        {
                                            getModuleUpdateSuccess();
                                        }else
                                        {
                                            sdv_item_grid_module.setEnabled(true);
                                            chooseMoudle();
                                        }
                                    }else
                                    {
                                        sdv_item_grid_module.setEnabled(true);
                                        chooseMoudle();
                                    }
								}
							} catch (Exception e)
							{
								e.printStackTrace();

                                sdv_item_grid_module.setEnabled(true);
								MaterialDialog.showCommonExpectDialog();
							}
						}

						@Override
						public void onFailed(AbstractNetRecevier anr, String flag, String data)
						{
                            sdv_item_grid_module.setEnabled(true);
							chooseMoudle();
						}
					}).getLargeModuleLatestInfo(data, false);
				}
			}
		} else
		{
			chooseMoudle();
		}
	}

	/**
	 * Shared update path: clears cached images, tells the user a download is running, resets state
	 * and progress to a fresh start, and downloads using whatever address is already on the
	 * module. If starting the download throws, the tile is re-enabled and the installed module is
	 * opened instead.
	 */
	private void getModuleUpdateSuccess()
	{
		MainListFileOperate.clearFrescoCache();

		ToastUtil.ToastStringLong(context,"模块资源有更新，正在下载，请稍后...");

		try
		{
			data.setDownloadingState(MainlistDownloadManager.STATE_NONE);
			data.setProgress(0);
            MainlistDownloadManager.getInstance(moduleListView).download(data);
		} catch (Exception e)
		{
			e.printStackTrace();

            sdv_item_grid_module.setEnabled(true);
			chooseMoudle();
		}
	}

	/**
	 * 选择对应的模块进入里面
	 */
	void chooseMoudle()
	{
        // The current catalogue selection is read back from preferences: top-level and
        // second-level IDs, their list indexes and titles. The indexes go through
        // convertStringToInt before use as list positions.
        CylafenCoreStorageSpace sto = MainlistModuleService.getInstance().iStorage();
        String CurrStairID = sto.sharePreGet("CurrStairID");
        String CurrSecondaryID = sto.sharePreGet("CurrSecondaryID");
        String currStairIndex = sto.sharePreGet("currStairIndex");
        String currSecondaryIndex = sto.sharePreGet("currSecondaryIndex");
        int select_start_index = MainlistStringUtil.convertStringToInt(currStairIndex);
        int select_secondary_index = MainlistStringUtil.convertStringToInt(currSecondaryIndex);
        String CCCTITLE = sto.sharePreGet("CurrStairTitle");
        String CSECTITLE = sto.sharePreGet("CurrSecondaryTitle");
		// The catalogue list is turned into JSON with Gson, so it can travel to other screens as
		// the single string extra CatalogueInfosStr.
		final List<MainlistCatalogueMODInfor> infos = moduleListView.getCurrentCatalogues();
		String CatalogueInfosStr = new Gson().toJson(infos);

		// The model ID is trimmed once here. Every branch below compares against this trimmed
		// value, not the raw one.
		final String modelID = data.getModelID().trim();
		final String SelfLearnStarState = data.SelfLearnStarState;
		final String unzipFileName = data.getUnzipFileName();

		final String ModuleID = data.getModuleID();
		final int MODFUCIntFreeType = data.getFreeType();
		final int FreeUnit = data.getFreeNum();
		final String ModuleName = data.getModuleName();
		// Used only by the exercise route below, which sends "-1" instead of SelfLearnStarState
		// when SelfLearnType is "0".
		final boolean selfLearnTypeZero = "0".equals(data.SelfLearnType) ? true : false;

		// The statistics event is logged before any login, access or permission check, so taps
		// that end in a login or pay redirect are counted too.
		onClickEvent(modelID);

		if ("12".equals(modelID))
		{
            int freeType = MODFUCIntFreeType;
            int freeNum = FreeUnit;
            final String moduleId = ModuleID;


            // Read-and-clear: the flag is used for one entry only. After a fresh download sets it
            // to "true", the next entry sends neadload true and later entries send false.
            String isLoadPointRead = sto.sharePreGet("pointreadflag");
            sto.sharePreSave("pointreadflag", "false");

            // With access the screen opens at once. Without it, a trial toast is shown, the tile
            // is disabled, and routing waits 500 ms. The delayed lambda re-enables the tile when
            // it builds the postcard, and only this trial route also sends ModelID.
            if (JudgeModuleAccess())
            {
                MainlistModuleService.getInstance().aRouter(() -> ARouter.getInstance().build("/pointread/PointreadMainActivity")
                                .withString("module_resource_url", unzipFileName)
                                .withInt("select_start_index", select_start_index)
                                .withInt("select_secondary_index", select_secondary_index)
                                .withInt("freetype", freeType)
                                .withInt("freenum", freeNum)
                                .withBoolean("access",JudgeModuleAccess())
                                .withString("ModuleID",moduleId)
                                .withString("ModuleName", ModuleName)
                                .withString("CatalogueInfosStr", CatalogueInfosStr)
                                .withBoolean("neadload","true".equals(isLoadPointRead))
                                .withString("SelfLearnStarState", SelfLearnStarState),
                        simpleNavigationCallback, permisionCylafenCoreOnResult);
            }else
            {
                sdv_item_grid_module.setEnabled(false);
                MainlistUtils.toastOnProbation(context);
                itemView.postDelayed(() ->
                {
                    MainlistModuleService.getInstance().aRouter(
                            () -> {
                                sdv_item_grid_module.setEnabled(true);

                                return ARouter.getInstance().build("/pointread/PointreadMainActivity")
                                        .withString("module_resource_url", unzipFileName)
                                        .withInt("select_start_index", select_start_index)
                                        .withInt("select_secondary_index", select_secondary_index)
                                        .withInt("freetype", freeType)
                                        .withInt("freenum", freeNum)
                                        .withBoolean("access",JudgeModuleAccess())
                                        .withString("ModuleID",moduleId)
                                        .withString("ModuleName", ModuleName)
                                        .withString("ModelID", modelID)
                                        .withString("CatalogueInfosStr", CatalogueInfosStr)
                                        .withBoolean("neadload","true".equals(isLoadPointRead))
                                        .withString("SelfLearnStarState", SelfLearnStarState);
                            },
                            simpleNavigationCallback, permisionCylafenCoreOnResult);
                }, 500);
            }
		} 
		else if ("13".equals(modelID))
		{
			// Access is judged by MainlistUtils.isModuleAccess against the current catalogues.
			// Without access the pay route opens, and its result callback refreshes the list on
			// "true".
			if (!MainlistUtils.isModuleAccess(infos,data))
			{
				MainlistModuleService.getInstance().aRoutePay(permisionCylafenCoreOnResult,ModuleID,ModuleName,modelID);
				return;
			} else
			{
				MainlistModuleService.getInstance().aRouter(
						() -> ARouter.getInstance().build("/funnydub/FunnydubEnterActivity")
								.withString("firstTitleID", CurrStairID)
								.withString("secondTitleID", CurrSecondaryID)
								.withString("firstModuleID", ModuleID)
								.withString("firstModuleName", ModuleName)
								.withString("resourceUrl", unzipFileName)
								.withString("SelfLearnStarState", SelfLearnStarState),
						simpleNavigationCallback);
			}
		} else if ("19".equals(modelID))
		{
            int freeType = MODFUCIntFreeType;
            int freeNum = FreeUnit;

			MainlistModuleService.getInstance().aRouter(
					() -> ARouter.getInstance().build("/walkman/WalkmanMain")
							.withInt("initStairIndex",select_start_index)
							.withInt("initSecondaryIndex", select_secondary_index)
							.withString("currCourseId", moduleListView.getBookId())
							.withString("ModuleID", ModuleID)
							.withString("CatalogueInfosStr",CatalogueInfosStr)
							.withString("ModuleName", ModuleName)
							.withString("ModelID", modelID)
							.withInt("freetype",freeType)
							.withInt("freenum", freeNum)
							.withBoolean("access",JudgeModuleAccess())
							.withBoolean("isFromMain",true)
							.withString("mFirstCatalogID", CurrStairID)
							.withString("mSecondCatalogID", CurrSecondaryID)
							.withString("SelfLearnStarState", SelfLearnStarState),
					simpleNavigationCallback);
		} else if ("20".equals(modelID))
		{
			/**
			 * 先判断用户是否登录，如果没有登录，则不让进溯源课
			 */
			if (TextUtils.isEmpty(MainlistModuleService.getInstance().iUser().getUserID()))
			{
				// With no logged-in user ID, only the phone-login screen opens and the module is
				// not entered.
				MainlistModuleService.getInstance().aRouter(
						() -> ARouter.getInstance().build("/SyscLearning/AppLoginPhone"));
				return;
			}

			if (!MainlistUtils.isModuleAccess(infos,data))
			{
				MainlistModuleService.getInstance().aRoutePay(permisionCylafenCoreOnResult,ModuleID,ModuleName,modelID);
				return;
			}

			MainlistModuleService.getInstance().aRouter(
					() -> ARouter.getInstance().build("/repeat/RepeatMain")
							.withString("bookID", moduleListView.getBookId())
							.withString("firstTitleID", CurrStairID)
							.withString("secondTitleID", CurrSecondaryID)
							.withString("moduleID", ModuleID)
							.withString("moduleName", ModuleName)
							.withString("currUnzipFileName", unzipFileName)
							.withString("fisrtTitle", CCCTITLE)
							.withString("secondTitle", CSECTITLE)
							.withString("SelfLearnStarState", SelfLearnStarState),
					simpleNavigationCallback);
		} else if ("24".equals(modelID))
		{
			/**
			 * 先判断用户是否登录，如果没有登录，则不让进入
			 */
			if (TextUtils.isEmpty(MainlistModuleService.getInstance().iUser().getUserID()))
			{
				MainlistModuleService.getInstance().aRouter(
						() -> ARouter.getInstance().build("/SyscLearning/AppLoginPhone"));
				return;
			}
			// Model 24 opens MainlistWorkbookActivity directly instead of going through ARouter,
			// passing the whole module object as the "Data" extra.
			Intent in = new Intent(context,MainlistWorkbookActivity.class);
			in.putExtra("Data", data);
			context.startActivity(in);
		} else if ("23".equals(modelID)||"74".equals(modelID)||"21".equals(modelID)||"68".equals(modelID)
				||"72".equals(modelID)||"73".equals(modelID))
		{
			/**
			 * 先判断用户是否登录，如果没有登录，则不让进入
			 */
			if (TextUtils.isEmpty(MainlistModuleService.getInstance().iUser().getUserID()))
			{
				MainlistModuleService.getInstance().aRouter(
						() -> ARouter.getInstance().build("/SyscLearning/AppLoginPhone"));
				return;
			}

			String data53Child;
			// Models 21, 68, 72 and 73 send a one-entry array built from this module. Models 23
			// and 74 send one entry per child module, and an empty child list shows a toast and
			// stops.
			if (!modelID.equals("23") && !modelID.equals("74"))
			{
				MainlistModuleViewHolder53Entity[] data53ChildArray = new MainlistModuleViewHolder53Entity[1];
				MainlistModuleViewHolder53Entity entity = new MainlistModuleViewHolder53Entity(data.getModuleName(), data.getModuleID(), data.MODSourceType);
				data53ChildArray[0] = entity;
				data53Child = new Gson().toJson(data53ChildArray);
			} else
			{
				/**
				 * 获取子模板列表
				 */
				List<MainlistModuleMODInfo> children = data.getChildren();
				if (children.size() == 0)
				{
					ToastUtil.toastShow("暂无数据");
					return;
				}

				MainlistModuleViewHolder53Entity[] data53ChildArray = new MainlistModuleViewHolder53Entity[children.size()];
				for (int i =0;i<children.size();i++)
				{
					MainlistModuleMODInfo MainlistModuleMODInfo = children.get(i);

					MainlistModuleViewHolder53Entity entity = new MainlistModuleViewHolder53Entity(MainlistModuleMODInfo.getModuleName(), MainlistModuleMODInfo.getModuleID(), MainlistModuleMODInfo.MODSourceType);
					data53ChildArray[i] = entity;
				}
				data53Child = new Gson().toJson(data53ChildArray);
			}
			
			// The second-level catalogue ID is used when present, otherwise the top-level one. For
			// example, top-level "A" with empty second level gives "A".
			String CurrMarketBookCatalog = TextUtils.isEmpty(CurrSecondaryID)?CurrStairID:CurrSecondaryID;

			// The route also sends the module's MODSourceType as exerciseId, turned into a string
			// by concatenation.
			MainlistModuleService.getInstance().aRouter(
					() -> ARouter.getInstance().build("/learn/Exercise53Main")
							.withString("ModuleID", ModuleID)
							.withString("ModelID", modelID)
							.withString("ModuleName",ModuleName)
							.withString("MarketBookCatalogID", CurrMarketBookCatalog)
							.withString("SelfLearnStarState", selfLearnTypeZero ? "-1" : SelfLearnStarState)
							.withString("Data53Child", data53Child)
							.withString("exerciseId",data.MODSourceType+""),
					simpleNavigationCallback);
		} else if ("25".equals(modelID))
		{
			// In this route the extra named "ModuleID" carries the model ID and "ModularID"
			// carries the module ID, the reverse of the other routes.
			MainlistModuleService.getInstance().aRouter(
					() -> ARouter.getInstance().build("/assignment/AssignmentEnterActivity")
							.withString("ModuleID", modelID)
							.withString("ModularID", ModuleID)
							.withString("UnzipFileName", unzipFileName)
							.withString("ModuleName", ModuleName)
							.withString("BookID", data.getBookID()),
					simpleNavigationCallback);
		} else if ("58".equals(modelID))
		{
			
			// For model 58 access is checked before login, so a user without access reaches the
			// pay route even when not logged in.
			if (!MainlistUtils.isModuleAccess(infos,data))
			{
				MainlistModuleService.getInstance().aRoutePay(permisionCylafenCoreOnResult,ModuleID,ModuleName,modelID);
				return;
			} else
			{
				if (TextUtils.isEmpty(MainlistModuleService.getInstance().iUser().getUserID()))
				{
					MainlistModuleService.getInstance().aRouter(
							() -> ARouter.getInstance().build("/SyscLearning/AppLoginPhone"));
				} else
				{
					CylafenCoreStorageSpace storage = MainlistModuleService.getInstance().iStorage();
					// Reads the "ds" download-state key in the form book ID plus "12", the same
					// form setDataSpecialDisposeDownloadState reads for model 12 when its key is
					// book ID plus model ID. The preview's isOpenDialog is true when nothing is
					// stored there.
					String ifexist = storage.sharePreGet(data.getBookID()+"12ds");
					boolean bookFlag = TextUtils.isEmpty(ifexist);
					
					MainlistModuleService.getInstance().aRouter(
							() -> ARouter.getInstance().build("/Preview/PreviewMain")
									.withString("ModuleID", ModuleID)
									.withString("ModuleName", ModuleName)
									.withString("ModuleString", CCCTITLE)
									.withString("UnitString", CSECTITLE)
									.withBoolean("isOpenDialog", bookFlag)
									.withString("FirstCatalogID", CurrStairID)
									.withString("SecondCatalogID", CurrSecondaryID)
									.withString("SelfLearnStarState", SelfLearnStarState),
							simpleNavigationCallback, new CylafenCoreOnResult()
							{
								@Override
								public void onResult(String resultValue)
								{
									// When the preview screen returns a result, the list opens
									// model 12 through clickModule.
									moduleListView.clickModule("12");
								}
							});
				}
			}
		} else if ("26".equals(modelID))
		{
			MainlistModuleService.getInstance().aRouter(
					() -> ARouter.getInstance().build("/studyfilm/StudyfilmMainActivity"),
					simpleNavigationCallback);
		} else if ("45".equals(modelID))
		{
			// For model 45, when the current digital book is a YouXueDigitalBook, it receives this
			// module's MD5, unzip path and download address, and its electronic version is cleared
			// before routing.
			CylafenCoreDigitalBook d = MainlistModuleService.getInstance().iDigitalBooks();
			if (d instanceof YouXueDigitalBook)
			{
				YouXueDigitalBook youxueber = (YouXueDigitalBook) d;
				youxueber.setDownloadMd5(data.getMD5());
				youxueber.setUnZipStorageSpace(unzipFileName);
				youxueber.setElectronicVersion("");
				youxueber.setDownloadUrl(data.getModuleAddress());
			}
			
			final String ModularID = ModuleID;
			// isPay depends on HasBuy alone, while the Access extra from JudgeModuleAccess also
			// counts free modules as accessible.
			final boolean isPay = (data.getHasBuy()==1 ? true : false);
			
			MainlistModuleService.getInstance().aRouter(
					() -> ARouter.getInstance().build("/xymainlist/XymainlistMainActivity")
							.withString("module_resource_url", unzipFileName)
							.withString("ModuleID", ModularID)
							.withString("ModuleName", ModuleName)
							.withString("ModelID", modelID)
							.withBoolean("Access", JudgeModuleAccess())
							.withBoolean("isPay", isPay)
							.withBoolean("isSdk", true)
							.withString("SelfLearnStarState", SelfLearnStarState),
					simpleNavigationCallback, permisionCylafenCoreOnResult);

		} else if ("69".equals(modelID))
		{
			if (TextUtils.isEmpty(MainlistModuleService.getInstance().iUser().getUserID()))
			{
				MainlistModuleService.getInstance().aRouter(
						() -> ARouter.getInstance().build("/SyscLearning/AppLoginPhone"));
				return;
			}

			// Role checks for model 69. Students need a class code that is neither empty nor "0".
			// Teachers need isEnglish and a class count that is neither empty nor "0". Any other
			// role goes straight to the permission check.
			if(MainlistModuleService.getInstance().isStudent())
            {
                String classCode= MainlistModuleService.getInstance().iUser().getClassCode();
                if (TextUtils.isEmpty(classCode)||"0".equals(classCode)){
                    ToastUtil.showToast(context,"还未加入班级，联系老师或者系统管理员");
                    return;
                }
            }else if(MainlistModuleService.getInstance().isTeacher())
			{
                if(!MainlistModuleService.getInstance().isEnglish())
                {
                    ToastUtil.toastShow("你所在区域暂无试题，敬请期待~");
                    return;
                }

				String classNum= MainlistModuleService.getInstance().iUser().getClassListNum();
				if (TextUtils.isEmpty(classNum)||"0".equals(classNum)){
					ToastUtil.showToast(context,"暂无班级，请联系管理员创建班级");
					return;
				}
			}

			// Without microphone permission the request is made and the method returns without
			// entering. The user must tap again after granting it.
			if (!Permission.hasPermission(context, Permission.Category.Microphone))
            {
				Permission.requestPermisson((MainlistModuleListFragment) moduleListView, Permission.Category.Microphone);
			} else
			{
				// Eye-protection timer tips are switched off just before the oral training screen
				// opens.
				ProtectEye.forbidTimerTips(context,true);
                MainlistModuleService.getInstance().aRouter(
                        () -> ARouter.getInstance().build("/oraltrain/OraltrainMain")
                                .withString("ModelID", modelID),
                        simpleNavigationCallback);
			}
		} else if ("71".equals(modelID))
		{
			if (TextUtils.isEmpty(MainlistModuleService.getInstance().iUser().getUserID()))
			{
				MainlistModuleService.getInstance().aRouter(
						() -> ARouter.getInstance().build("/SyscLearning/AppLoginPhone"));
				return;
			}

			// Model 71 applies the same teacher checks as model 69 but has no class-code check for
			// students.
			if(MainlistModuleService.getInstance().isTeacher())
			{
				if(!MainlistModuleService.getInstance().isEnglish())
				{
					ToastUtil.toastShow("你所在区域暂无试题，敬请期待~");
					return;
				}

				String classNum= MainlistModuleService.getInstance().iUser().getClassListNum();
				if (TextUtils.isEmpty(classNum)||"0".equals(classNum))
				{
					ToastUtil.showToast(context,"暂无班级，请联系管理员创建班级");
					return;
				}
			}

			if (!Permission.hasPermission(context, Permission.Category.Microphone))
			{
				Permission.requestPermisson((MainlistModuleListFragment) moduleListView, Permission.Category.Microphone);
			} else
			{
				ProtectEye.forbidTimerTips(context,true);
				MainlistModuleService.getInstance().aRouter(
						() -> ARouter.getInstance().build("/oraltrain/OraltrainTestMain")
								.withString("ModelID", modelID),
						simpleNavigationCallback);
			}
		} else if ("51".equals(modelID))
		{
			if (TextUtils.isEmpty(MainlistModuleService.getInstance().iUser().getUserID()))
			{
				MainlistModuleService.getInstance().aRouter(
						() -> ARouter.getInstance().build("/SyscLearning/AppLoginPhone"));
				return;
			}

			MainlistModuleService.getInstance().aRouter(
					() -> ARouter.getInstance().build("/model/PicturebookMainActivity")
							.withString("mFirstCatalogID", CurrStairID)
							.withString("mSecondCatalogID", CurrSecondaryID)
							.withString("mModuleID", ModuleID)
							.withString("mModuleName", ModuleName)
							.withString("ModelID",modelID)
							.withBoolean("access", JudgeModuleAccess())
							.withString("SelfLearnStarState", SelfLearnStarState)
							.withInt("mFreeUnit", FreeUnit),
					simpleNavigationCallback, permisionCylafenCoreOnResult);

		} else if ("59".equals(modelID))
		{
			if (TextUtils.isEmpty(MainlistModuleService.getInstance().iUser().getUserID()))
			{
				MainlistModuleService.getInstance().aRouter(
						() -> ARouter.getInstance().build("/SyscLearning/AppLoginPhone"));
				return;
			}

            MainlistModuleService.getInstance().aRouter(
                    () -> {
                        // The unit ID is chosen inside the lambda, when routing happens: the
                        // second-level ID if set, otherwise the top-level one.
                        String unitId = TextUtils.isEmpty(CurrSecondaryID) ? CurrStairID : CurrSecondaryID;
                        return ARouter.getInstance().build("/english/function/prereader/PreReaderEnterBeforeActivity")
                                .withString("module_resource_url", unzipFileName)
                                .withString("id", ModuleID)
                                .withString("CatalogueId", unitId)
                                .withString("SelfLearnStarState", SelfLearnStarState)
                                .withString("levelDataS", getPreReadBuyLevel(data));
                    },
                    simpleNavigationCallback);
		} 

		// 线上VIP
		else if ("63".equals(modelID))
		{
			// Model 63 opens a mini program directly, with no login or access check.
			openZalriNoVip();
		}
		else if ("67".equals(modelID))
		{
			if (TextUtils.isEmpty(MainlistModuleService.getInstance().iUser().getUserID()))
			{
				MainlistModuleService.getInstance().aRouter(
						() -> ARouter.getInstance().build("/SyscLearning/AppLoginPhone"));
				return;
			}

			// For model 67 a student with no class code is sent to the join-class screen instead
			// of being shown a toast.
			if(MainlistModuleService.getInstance().isStudent())
			{
				if(StringUtils.isEmpty(MainlistModuleService.getInstance().iUser().getClassCode()))
				{
					Intent intent = new Intent(context, PersonGradeStudentJoinClassActivity.class);
					context.startActivity(intent);
					return;
				}
			}else if(MainlistModuleService.getInstance().isTeacher())
			{
				if(!MainlistModuleService.getInstance().isEnglish())
				{
					ToastUtil.toastShow("你所在区域暂无试题，敬请期待~");
					return;
				}

				String classNum= MainlistModuleService.getInstance().iUser().getClassListNum();
				if (TextUtils.isEmpty(classNum)||"0".equals(classNum)){
					ToastUtil.showToast(context,"暂无班级，请联系管理员创建班级");
					return;
				}
			}

			if (!Permission.hasPermission(context, Permission.Category.Microphone))
			{
				Permission.requestPermisson((MainlistModuleListFragment) moduleListView, Permission.Category.Microphone);
			} else
			{
				MainlistModuleService.getInstance().aRouter(
						() -> ARouter.getInstance().build("/h5learn/OralAssessmentH5Act")
								.withString("modelID", modelID),
						simpleNavigationCallback);
			}
		}
		else if ("75".equals(modelID))
		{
			// Model 75 lets in English teachers who have a class, and students. Any other user
			// gets the common dialog.
			if (MainlistModuleService.getInstance().isEnglishTeacher())
			{
				String classNum = MainlistModuleService.getInstance().iUser().getClassListNum();
				if (TextUtils.isEmpty(classNum) || "0".equals(classNum))
				{
					ToastUtil.showToast(context, "暂无班级，请联系管理员创建班级");
					return;
				}
				routerToDubCompetition();
			}
			else if(MainlistModuleService.getInstance().isStudent())
			{
				routerToDubCompetition();
			}
			else
			{
				MaterialDialog.showCommonExpectDialog(context);
			}
		}else 
		{
			// Default branch. Model 37 skips the pay redirect even without access and gets the
			// trial toast instead. Every other model without access goes to pay.
			if (!MainlistUtils.isModuleAccess(infos,data) && !modelID.equals("37"))
			{
				MainlistModuleService.getInstance().aRoutePay(permisionCylafenCoreOnResult,ModuleID,ModuleName,modelID);
				return;
			}else
			{
				if (!JudgeModuleAccess() && modelID.equals("37"))
				{
					MainlistUtils.toastOnProbation(context);
				}

				try
				{
					// The top-level index picks a catalogue. If it has children, the second-level
					// index picks one of them, otherwise the top-level catalogue is used. For
					// example, indexes 1 and 2 give infos[1] child 2. An out-of-range index throws
					// and ends in the "module data error" toast.
					MainlistCatalogueMODInfor cataloguemodinfor = infos.get(select_start_index);
					List<MainlistCatalogueMODInfor> catalogueinfos = cataloguemodinfor.getV_MarketBookCatalogs();
					MainlistCatalogueMODInfor cataloguemodinfor2 = cataloguemodinfor;
					if(catalogueinfos != null && catalogueinfos.size()>0)
						cataloguemodinfor2 = catalogueinfos.get(select_secondary_index);

					// Scans the current tiles. showModularID ends as the model ID of the last tile
					// with model 34 or 35, and shadowModularID as the module ID of the last model
					// 39 tile. Each stays "0" when no such tile exists.
					String showModularID = "0";
					String shadowModularID = "0";
					for (int i=0;i<moduleListView.getCurrentModuleInfos().size();i++)
					{
						MainlistModuleMODInfo info = moduleListView.getCurrentModuleInfos().get(i);
						if ("34".equals(info.getModelID()) || "35".equals(info.getModelID()))
						{
							showModularID = info.getModelID();
						}

						if ("39".equals(info.getModelID()))
						{
							shadowModularID = info.getModuleID();
						}
					}

					MainlistUtils.goToModule(CatalogueInfosStr, cataloguemodinfor2, showModularID, shadowModularID, data, JudgeModuleAccess());
				} catch (Exception e)
				{
					ToastUtil.ToastString(context, "模块数据出错");
					e.printStackTrace();
				}
			}
		}
	}

    /**
     * Opens a WeChat mini program page. The app ID comes from the hosting activity, so the context
     * must be a FunctionBaseBarNoFragmentActivity or the cast throws. The API object is created on
     * first use and then reused. If the installed app reports a supported API level below the
     * fixed threshold, a toast asks for a newer version and nothing is sent.
     */
    private void openZalriNoVip()
    {
        String wxAppId = ((FunctionBaseBarNoFragmentActivity) context).moduleService().getWxAppId();
        if(wxApi == null)
        {
            wxApi = WXAPIFactory.createWXAPI(context, wxAppId);
        }

        int wxSdkVersion = wxApi.getWXAppSupportAPI();
        if (wxSdkVersion < 620757000)
        {
            ToastUtil.ToastString(context, "请确保已安装支持小程序的微信版本");
            return;
        }

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "MINI_PROGRAM_USER_NAME";
        req.path = "/pages/shop/index?id=152162";// 拉起小程序页面的可带参路径(final)
        req.miniprogramType = 0;// 0:正式版，1：测试版，2：体验版(final)
        wxApi.sendReq(req);
    }

    /**
     * Created lazily in openZalriNoVip and kept for the life of this holder.
     */
    private IWXAPI wxApi = null;

    /**
     * Opens the dubbing competition screen. Any non-empty result string it returns is shown as a
     * toast in the fragment's activity.
     */
    private void routerToDubCompetition()
    {
        MainlistModuleService.getInstance().aRouter(
                () -> ARouter.getInstance().build("/dubcompetition/DubcompetitionMain"),
                simpleNavigationCallback,
                new CylafenCoreOnResult()
                {
                    @Override
                    public void onResult(String resultValue)
                    {
                        if (!TextUtils.isEmpty(resultValue))
                        {
                            ToastUtil.ToastString(((MainlistModuleListFragment) moduleListView).getActivity(), resultValue);
                        }
                    }
                });
    }

	/**
	 * Builds a JSON array with one object per child module, holding ModuleID, HasBuy, IsCharge and
	 * ModelID. For example, two children give a two-element array. With no children the result is
	 * an empty string, not "[]". A child whose put throws a JSONException is left out.
	 */
	private String getPreReadBuyLevel(MainlistModuleMODInfo Data)
	{

		String json = "";
		int Count = Data.getChildren().size();
		if (Count > 0)
		{
			JSONArray ja = new JSONArray();
			for (int i = 0; i < Count; i++)
			{
				try
				{
					JSONObject jo = new JSONObject();
					MainlistModuleMODInfo moduleInfo = Data.getChildren().get(i);
					jo.put("ModuleID", moduleInfo.getModuleID());
					jo.put("HasBuy", moduleInfo.getHasBuy());
					jo.put("IsCharge", moduleInfo.getIsCharge());
					jo.put("ModelID", moduleInfo.getModelID());
					ja.put(jo);
				} catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
			json = ja.toString();
		}

		return json;
	}

	/**
	 * 设置模块数据的方法
	 * 
	 * @param datain
	 */
	public void setData(MainlistModuleMODInfo datain)
	{
		// A null argument keeps the previously bound module. The book ID is then overwritten with
		// the currently selected book before the steps below. Order matters: the download state
		// needs the book ID for its keys, and setDataDisplayContent ends with setProgress, which
		// needs that state.
		if (datain != null)
		{
			data = datain;
		}
		
		String currentSelectedBookID = MainlistModuleService.getInstance().iDigitalBooks().getBookID();
		data.setBookID(currentSelectedBookID);
		setDataSpecialDisposeDownloadState();
		setDataOnClickDisposeDownloadingState();
		setDataDisplayContent();
	}

	/**
	 * 处理模块的下载状态逻辑
	 */
	 private void setDataSpecialDisposeDownloadState()
	 {
		 // Builds the preference key. The model ID alone is used when isModuleCoverAll is true.
		 // Otherwise it is book ID plus model ID, with the module ID appended when the module is
		 // not bound on course. For example, book "B1", model "19" and module "M7" give "19",
		 // "B119" or "B119M7".
		 String modelID = data.getModelID();
		 String key = ""+modelID;
		 /**
		  * 全书共用
		  */
		 if(!MainlistStringUtil.isModuleCoverAll(modelID))
		 {
			 /**
			  * 模块需要区分教材
			  */
			 String bookID = data.getBookID();
			 key = bookID+modelID;
             String moduleID = data.getModuleID();

             /**
              * 必须根据单元Id 来区分不用的模块
              */
             if(!MainlistStringUtil.isModuleBinderOnCourse(modelID))
             {
                 key = bookID+modelID+moduleID;
             }
		 }

         CylafenCoreStorageSpace storage = MainlistModuleService.getInstance().iStorage();

         /**
          * 在线电子书单独处理解压路径的键
          */
         String fileUnZipName = storage.sharePreGet(key+("12".equals(modelID)?"NEW":"")+"up");
         String status = storage.sharePreGet(key+"ds");

         // The stored state is used only when it is non-empty and the stored unzip path exists on
         // disk. A module whose unzip folder was deleted falls back to STATE_NONE. A non-numeric
         // stored state would make parseInt throw.
         data.setDownloadingState((!TextUtils.isEmpty(status)&&FileDirUtils.isFileExists(fileUnZipName))?Integer.parseInt(status):MainlistDownloadManager.STATE_NONE);

		 // Models in UNZIP_MODULAR_IDS always count as unzipped, whatever is on disk.
		 // doSthOnClickComplete also skips the update check for them.
		 if(Arrays.asList(MainlistConstant.UNZIP_MODULAR_IDS).contains(modelID.trim()))
		 {
			 data.setDownloadingState(MainlistDownloadManager.STATE_UNZIPED);
		 }

		 // The unzip path is stored as read, even when missing. Entry routes then pass it on as
		 // the resource location.
		 data.setUnzipFileName(fileUnZipName);
	 }

    private void setDataOnClickDisposeDownloadingState()
    {
        sdv_item_grid_module.setImageDisplayListener(
                new ExtDraweeView.ImageDisplayListener()
                {
                    @Override
                    public void onClick()
                    {
                        // Each tap clears the flag first, so only a tap that finds the module
                        // unzipped can lead into it after the press animation.
                        gifCompleteFlag = false;

                        // Rapid repeat taps are dropped before the sound plays or any state
                        // changes.
                        if (MainlistUtils.isFastClick())
                        {
                            return;
                        }

                        MainlistSoundEffectUtil.setModularSound(context, data.getModelID());

                        if (data == null)
                        {
                            return;
                        }

                        switch (data.getDownloadingState())
                        {
                            // Not downloaded: online, the address is fetched and the download
                            // starts. Offline, a dialog appears and the tile is re-enabled.
                            case MainlistDownloadManager.STATE_NONE:
                                if (FileOperate.isNetworkAvailable(context))
                                {
                                    getModuleLatestInfo();
                                } else
                                {
                                    sdv_item_grid_module.setEnabled(true);
                                    MaterialDialog
                                            .showSureDialog("提示", "哎呀，出错了！\n请检查您的设备是否联网", null);
                                }
                                break;
                            case MainlistDownloadManager.STATE_WAITING:
                                MainlistDownloadManager.getInstance(moduleListView).cancelDownload(data);
                                // Cancelling a waiting download becomes PAUSED if some progress
                                // exists, otherwise NONE. For example, progress 0 returns to NONE,
                                // so the label shows again.
                                data.setDownloadingState(data.getProgress() > 0 ? MainlistDownloadManager.STATE_PAUSED : MainlistDownloadManager.STATE_NONE);
                                setProgress();
                                break;
                            case MainlistDownloadManager.STATE_DOWNLOADING:
                                MainlistDownloadManager.getInstance(moduleListView).cancelDownload(data);
                                data.setDownloadingState(MainlistDownloadManager.STATE_PAUSED);
                                setProgress();
                                break;
                            // Paused and failed downloads resume with the address already on the
                            // module, without asking the server again.
                            case MainlistDownloadManager.STATE_PAUSED:
                            case MainlistDownloadManager.STATE_ERROR:
                                if (FileOperate.isNetworkAvailable(context))
                                {
                                    MainlistDownloadManager.getInstance(moduleListView).download(data);
                                } else
                                {
                                    sdv_item_grid_module.setEnabled(true);
                                    ToastUtil.ToastString(context, R.string.mainlist_str_network_inavailable);
                                }
                                break;
                            case MainlistDownloadManager.STATE_DOWNLOADED:
                            // A finished download, or one whose unzip was started, is unzipped
                            // again on tap.
                            case MainlistDownloadManager.STATE_START_UNZIP:
                                MainlistDownloadManager.getInstance(moduleListView).unZip(data);
                                setProgress();
                                break;
                            case MainlistDownloadManager.STATE_UNZIPED:
                                // Unzipped: only the flag is set here. Entry waits for
                                // onPressedImageComplete, after the pressed image finishes.
                                gifCompleteFlag = true;
                                break;

                        }
                    }

                    @Override
                    public void onPressedImageComplete()
                    {
                        // For taps that only changed the download state, the end of the press
                        // animation does nothing.
                        if(!gifCompleteFlag)
                        {
                            return;
                        }

                        doSthOnClickComplete();
                    }
                }
        );

        // Taps on the whole tile are forwarded to the image, so they go through the same listener
        // and fast-click check.
        item_module_lay.setOnClickListener(v -> sdv_item_grid_module.performClick());
    }

	/**
	 * Runs after the press animation of an unzipped module. If the state is no longer unzipped, it
	 * clicks the image again so the state handling runs. Online, it checks for updates unless the
	 * model is in UNZIP_MODULAR_IDS. Offline, it enters the installed copy. The tile is re-enabled
	 * at the end in every case.
	 */
	public void doSthOnClickComplete()
	{
		if(data.getDownloadingState() != MainlistDownloadManager.STATE_UNZIPED)
		{
			sdv_item_grid_module.performClick();
		}else
		{
			if (FileOperate.isNetworkAvailable(context))
			{
				String modelID = data.getModelID().trim();
				if(!Arrays.asList(MainlistConstant.UNZIP_MODULAR_IDS).contains(modelID))
				{
					getModuleUpdateInfo();
				}else
				{
					chooseMoudle();
				}
			} else
			{
				chooseMoudle();
			}
		}
        sdv_item_grid_module.setEnabled(true);
	}

	private void setDataDisplayContent()
    {
        // The old controller is dropped so a reused holder does not keep showing the previous
        // module's image.
        sdv_item_grid_module.setController(null);

        if(paths != null)
        {
            paths.clear();
        }else
        {
            paths = new ArrayList<>();
        }

        // Missing image strings become "", so Uri.parse always gets a non-null value.
        String out = TextUtils.isEmpty(data.SelfLearnImg) ? "" : data.SelfLearnImg;
        String in = TextUtils.isEmpty(data.SelfLearnClickImg) ? "" : data.SelfLearnClickImg;
        String outBuy = data.getBeforeBuyingImg();
        String inBuy = data.getBeforeBuyingClickImg();
        outBuy = TextUtils.isEmpty(outBuy) ? "" : outBuy;
        inBuy = TextUtils.isEmpty(inBuy) ? "" : inBuy;
        // When SelfLearnStarState is "1", the self-learn image pair is used. Any other value,
        // including null, uses the before-buying pair.
        if ("1".equals(data.SelfLearnStarState))
        {
            paths.add(out);
            paths.add(in);
        } else
        {
            paths.add(outBuy);
            paths.add(inBuy);
        }

        sdv_item_grid_module.setImageRes(Uri.parse(paths.get(0)),Uri.parse(paths.get(1)));

        tv_item_grid_module.setText(data.getModuleName().trim());
        // Done last, so the progress views match the download state set earlier in setData.
        setProgress();
    }

	/**
	 * 关闭cocos进程
	 */
	private void broadCloseCocos()
	{
		// An implicit broadcast with a fixed action. It is sent from getModuleUpdateInfo before
		// model 59 is downloaded again while isHadOpenCocos is set.
		Intent intent = new Intent("com.zalrino.synstudy.english.preread.exitCocos");

		context.sendBroadcast(intent);
	}

	/**
	 * 启动cocos的服务应用的意图
	 */

	private void initCocosService()
	{
		// Called from setProgress when model 59 enters STATE_START_UNZIP. Each such refresh calls
		// startService again.
		Intent cocos_intent = new Intent(context, PreReaderProcessService.class);
		context.startService(cocos_intent);
	}

	/**
	 * Shared by every ARouter call here. When no route matches (onLost), the tile is re-enabled
	 * and a "module not found" toast appears.
	 */
	SimpleNavigationCallback simpleNavigationCallback = new SimpleNavigationCallback()
	{

		@Override
		public void onLost(Postcard postcard)
		{
			super.onLost(postcard);

			sdv_item_grid_module.setEnabled(true);
			ToastUtil.ToastString(context,"没有该模块信息");
		}
	};

	/**
	 * Passed to the routes that can change access, such as pay, point reading, pre-reader and
	 * picture book. It always re-enables the tile and refreshes the list only when the result is
	 * "true", ignoring case.
	 */
	CylafenCoreOnResult permisionCylafenCoreOnResult = new CylafenCoreOnResult() {
		@Override
		public void onResult(String s) {
            sdv_item_grid_module.setEnabled(true);

            if("true".equalsIgnoreCase(s)) {
                moduleListView.refreshModuleListDisplay();
            }
		}
	};

	private void onClickEvent(String modelID)
	{
		// Maps the model ID and the user's role to a statistics key. Models 72 and 24 use the
		// student key for both roles. Any model not listed gives an empty key, and no event is
		// sent.
		boolean isStudent = MainlistModuleService.getInstance().isStudent();

		String modelKey = "";
		if ("58".equals(modelID))
			modelKey = isStudent ? "stu_module_openPreview" : "tch_module_openPreview"; // 预览
		else if ("12".equals(modelID))
			modelKey = isStudent ? "stu_module_openEBook" : "tch_module_openEBook"; //在线电子书
		else if ("45".equals(modelID))
			modelKey = isStudent ? "stu_module_openYXEBook" : "tch_module_openYXEBook"; // 优学电子书
		else if ("20".equals(modelID))
			modelKey = isStudent ? "stu_module_openSSK" : "tch_module_openSSK"; // 溯源课
		else if ("59".equals(modelID))
			modelKey = isStudent ? "stu_module_openReaders" : "tch_module_openReaders"; // 读物
		else if ("13".equals(modelID))
			modelKey = isStudent ? "stu_module_openMovieDub" : "tch_module_openMovieDub"; // 影视配音
		else if ("51".equals(modelID))
			modelKey = isStudent ? "stu_module_openPictureBook" : "tch_module_openPictureBook"; // 绘本
		else if ("19".equals(modelID))
			modelKey = isStudent ? "stu_module_openWalkman" : "tch_module_openWalkman"; // 随身听
		else if ("68".equals(modelID))
			modelKey = isStudent ? "stu_module_openEvaluateBook" : "tch_module_openEvaluateBook";
		else if ("21".equals(modelID))
			modelKey = isStudent ? "stu_module_openActivityBook" : "tch_module_openActivityBook"; // 活动册
		else if ("25".equals(modelID))
			modelKey = isStudent ? "stu_module_openTestPaper" : "tch_module_openTestPaper"; // 试卷
		else if ("23".equals(modelID))
			modelKey = isStudent ? "stu_module_open53TTL" : "tch_module_open53TTL"; // 53天天练
		else if ("42".equals(modelID))
			modelKey = isStudent ? "stu_module_openYFDubCompetition" : "tch_module_openYFDubCompetition";
		else if ("41".equals(modelID))
			modelKey = isStudent ? "stu_module_openBJDubCompetition" : "tch_module_openBJDubCompetition";
		else if ("72".equals(modelID))
			modelKey = "stu_module_openSpellRead"; // 拼读
		else if ("24".equals(modelID))
			modelKey = "stu_module_openExerciseBook"; // 练习册
		
		// 未知模块不上报事件
		if (!TextUtils.isEmpty(modelKey))
			Statistics.onEvent(context, modelKey);
	}
}
