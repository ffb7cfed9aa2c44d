/*
 * Shows the end-of-assignment report screen for one catalog. The report either comes ready-made
 * from the host activity ("local") or is fetched over the network. Its flat question list is
 * grouped into parent questions with their child items. Each child's best answer is turned into
 * display text, and the results fill the list adapter and an enlarged bold best-score label. For
 * the user's own report, a shared-preference entry records whether this visit's report was net or
 * local, and "do again" reads the previous value to decide whether to delete the locally stored
 * task. Setup runs onViewCreated, then initData, then init, then either refreshUI with doPopUp or
 * doNet.
 */
package com.king.sysclearning.english.sunnytask.assignment;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.english.sunnytask.assignment.entity.AssignmentParamEntity;
import com.king.sysclearning.english.sunnytask.assignment.entity.AssignmentYHMessageEntity;
import com.king.sysclearning.english.sunnytask.assignment.entity.EndAssignmentReportAskForPopUPEntity;
import com.king.sysclearning.english.sunnytask.assignment.entity.EndAssignmentReportAskForQuestionList;
import com.king.sysclearning.english.sunnytask.assignment.entity.EndAssignmentReportsEntity;
import com.king.sysclearning.english.sunnytask.assignment.entity.EndAssignmentReportsEntity.EndAssignmentReportQuestionList;
import com.king.sysclearning.english.sunnytask.assignment.entity.EndAssignmentReportsUIEntity;
import com.king.sysclearning.english.sunnytask.assignment.entity.EndAssignmentReportsUIEntity.EndAssignmentSubReportUIEntity;
import com.king.sysclearning.english.sunnytask.assignment.entity.EndAssignmentReportsUIEntity.EndAssignmentSubSelectUIEntity;
import com.king.sysclearning.english.sunnytask.assignment.logic.AssignmentGoToService;
import com.king.sysclearning.english.sunnytask.assignment.logic.AssignmentMethodService;
import com.king.sysclearning.english.sunnytask.assignment.net.AssignmentActionDo;
import com.king.sysclearning.english.sunnytask.support.SunnytaskBaseFragment;
import com.zalrino.sunnytask.config.DataBaseUtil;
import com.zalrino.sunnytask.utils.StringUtils;
import com.sz.syslearning.R;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.net.core.wrap.TestNetRecevier;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarUtil;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class EndAssignmentReportFragment extends SunnytaskBaseFragment
		implements View.OnClickListener {

	/**
	 * onClick dispatches on the view IDs that match these four fields.
	 */
	@Onclick
	TextView ib_do_onemoretime;
	@Onclick
	TextView ib_do_look;
	@Onclick
	ImageButton ib_feedback_back;
	@Onclick
	ImageButton ib_feedback_share;

	AssignmentMainActivity assignmentMainActivity;

	ListView listview;

	TextView tv_title;

	TextView textdate;

	PercentRelativeLayout prl_op_bar;
	PercentRelativeLayout prl_bottom;
	EndAssignReportmentListAdapter endAssignmentListAdapter;
	ArrayList<EndAssignmentSubReportUIEntity> reportEntities = new ArrayList<EndAssignmentSubReportUIEntity>();
	AssignmentParamEntity paramEntity;
	/**
	 * Question models whose best answer is a 1-based number shown as a letter: "1" becomes 'A' (1
	 * + 64 = 65), "3" becomes 'C'.
	 */
	String[] chageToAlphabetType = { "M4", "M5", "M6", "M10", "M12", "M14",
			"M15", "M18" };

	String[] changeToLineType = { "M8", "M9", "M16", "M26" };

	/**
	 * Question models whose best answer shows as √ when it is "1" and × for any other value.
	 */
	String[] changeToBoolean = { "M7", "M13", "M19" };

	TextView totalscore;

	/**
	 * True when the host activity held no report, so it is fetched by doNet. It decides the pop-up
	 * path, the stored source value, the review mode and whether doAgain deletes local data.
	 */
	boolean isReportFromNet = true;

	TextView tv_bestscore;
	
	/**
	 * Logged-in user's ID. When it is null the host activity is closed before any setup.
	 */
	String appOwnerUserId = null;

	@Override
	public int getUserLayoutId() {
		return R.layout.activity_fuction_school_fragment_endassignmentreportfrag;
	}

	@Override
	public void onViewCreated(View view) {
		showContentView();
		CylafenCoreStatusBarUtil.setTranslucentForImageView(rootActivity, 0,
				prl_op_bar);
		// Assumes the host is an AssignmentMainActivity; any other host throws ClassCastException
		// here.
		assignmentMainActivity = (AssignmentMainActivity) rootActivity;
		appOwnerUserId = iUser().getUserID();
		// init calls appOwnerUserId.equals, so without a user ID setup is skipped and the activity
		// is closed instead.
		if(appOwnerUserId == null){
			assignmentMainActivity.finish();
			return;
		}
		// initData must run first because init reads paramEntity fields directly.
		this.initData();
		this.init();
	}

	private void initData() {

		paramEntity = assignmentMainActivity.getSchoolParamEntity();

		// A missing parameter entity becomes an empty one so later field reads do not throw. Its
		// fields then keep their defaults.
		if (paramEntity == null) {

			paramEntity = new AssignmentParamEntity();
		}
	}

	private void init() {
		
		// The bottom bar is hidden only when the screen's extra is exactly the string "true". A
		// missing extra counts as "false".
		boolean ischeck = "true".equals(rootActivity.getIntent()
				.getStringExtra("ingroeEndAssignmentReportBottomFuction"));
		
		if (ischeck) {
			this.prl_bottom.setVisibility(View.GONE);
		} else {
			this.prl_bottom.setVisibility(View.VISIBLE);
		}

		if (paramEntity.CatalogName != null) {
			tv_title.setText("" + paramEntity.CatalogName);
		}

		// The adapter shares the reportEntities list, which dealListData fills in place before
		// notifying it.
		endAssignmentListAdapter = new EndAssignReportmentListAdapter(
				assignmentMainActivity, reportEntities);

		listview.setAdapter(endAssignmentListAdapter);

		EndAssignmentReportsEntity endAssignmentReportsEntity = assignmentMainActivity
				.getEndAssignmentReportsEntity();

		isReportFromNet = (endAssignmentReportsEntity == null ? true : false);
		
		// The source is recorded only when viewing the logged-in user's own report. Otherwise
		// lastOnlyKeyValue stays null. Example key: catalog "12", book "3", name "Unit1", user
		// "u9" gives "EndAssignmentReportFragment12_3_Unit1_u9", and a null part appears as
		// "null".
		if(appOwnerUserId.equals(paramEntity.UserId)){
			String onlyKey = "EndAssignmentReportFragment" + paramEntity.CatalogID+("_")+
					paramEntity.BookID+("_")+
					paramEntity.CatalogName+("_")+
					appOwnerUserId;
			
			// The previous visit's value is read before being overwritten, so it describes the
			// last visit and not this one. It defaults to "local" when nothing was saved.
			lastOnlyKeyValue = iStorage().sharePreGet(onlyKey);
			if(lastOnlyKeyValue == null){
				lastOnlyKeyValue = "local";
			}
			if (isReportFromNet) {
				iStorage().sharePreSave(onlyKey, "net");
			}else{
				
				iStorage().sharePreSave(onlyKey, "local");
			}
		}

		
		// A local report renders at once and triggers the promotion request, with the best-score
		// label hidden. The network path shows that label and waits for doNet.
		if (endAssignmentReportsEntity != null) {
			this.tv_bestscore.setVisibility(View.INVISIBLE);
			refreshUI(endAssignmentReportsEntity);
			this.doPopUp(endAssignmentReportsEntity);
			
		} else {
			this.tv_bestscore.setVisibility(View.VISIBLE);
			doNet();
		}
	}

	

	/**
	 * Groups the questions, builds the UI entity, then sets the date, the best score and the list
	 * in that order.
	 */
	private void refreshUI(EndAssignmentReportsEntity endAssignmentReportsEntity) {
		if (endAssignmentReportsEntity == null) {
			ToastUtil.ToastString(rootActivity, "无法获取报告实体");
			return;
		}

		ArrayList<ReportEntity> listEntity = spiteReportEntity(endAssignmentReportsEntity);

		EndAssignmentReportsUIEntity endAssignmentReportsUIEntity = initReportUIEntity(
				endAssignmentReportsEntity, listEntity);

		this.initDateDesc(endAssignmentReportsUIEntity);
		
		// Truncates the best score to one decimal without rounding: "87.456" becomes "87.4", while
		// "90" and "-" stay as they are.
		String totalstr = endAssignmentReportsUIEntity.bestScore + "";

		if (totalstr.contains(".")) {
			try {
				String[] ts = totalstr.split("\\.");
				String end = ts[1];
				end = ts[1].length() > 1 ? ts[1].substring(0, 1) : end;
				totalstr = ts[0] + "." + end;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		SpannableString ss = new SpannableString(totalstr);

		// Triples the size of the whole score text and makes it bold.
		RelativeSizeSpan ss2 = new RelativeSizeSpan(3);
		StyleSpan ss3 = new StyleSpan(android.graphics.Typeface.BOLD);
		ss.setSpan(ss2, 0, totalstr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		ss.setSpan(ss3, 0, totalstr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		totalscore.setText(ss);
		dealListData(endAssignmentReportsUIEntity.reportList, true);
	}

	/**
	 * Accepts the "/Date(ms)/" form, so "/Date(86400000)/" parses to 86400000 ms and is formatted
	 * as yyyy.MM.dd in the device time zone. Any other text, including the "" placeholder, shows
	 * today's date. A null date or an unparsable number, such as one with a "+0800" suffix, falls
	 * to the catch and shows "--".
	 */
	private void initDateDesc(EndAssignmentReportsUIEntity singleEntity) {

		try {
			if(singleEntity.date.indexOf("/Date") != -1){
				String date = singleEntity.date.replace("/Date(", "");
				date = date.replace(")/", "");
				long lontime = Long.parseLong(date);
				Date date2 = new Date(lontime);
				
				String datestr =  ("交卷时间：" + new SimpleDateFormat("yyyy.MM.dd").format(date2));
				
				HelperUtil.initSetText(textdate, datestr);
			}else{
				String datestr =  "交卷时间：" + new SimpleDateFormat("yyyy.MM.dd").format(new Date());
				HelperUtil.initSetText(textdate, datestr);
			}
		} catch (Exception e) {
			HelperUtil.initSetText(textdate, "交卷时间：--");
		}
	}

	/**
	 * Locks on the class object while replacing or appending rows, toasts when the result is
	 * empty, then refreshes the adapter.
	 */
	protected void dealListData(
			ArrayList<EndAssignmentSubReportUIEntity> results, boolean isClean) {
		synchronized (EndAssignmentReportFragment.class) {
			if (isClean) {
				reportEntities.clear();
			}
			reportEntities.addAll(results);
			if (reportEntities.size() == 0) {
				ToastUtil.ToastString(rootActivity, "该报告没有详细数据！");
			}
			endAssignmentListAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Each group becomes one sub-report titled with its 1-based index passed through
	 * StringUtils.transMath, then "、" and the group title. Each child becomes one answer row.
	 */
	private EndAssignmentReportsUIEntity initReportUIEntity(
			EndAssignmentReportsEntity endAssignmentReportsEntity,
			ArrayList<ReportEntity> listEntity) {
		EndAssignmentReportsUIEntity endAssignmentReportsUIEntity = new EndAssignmentReportsUIEntity();

		endAssignmentReportsUIEntity.totalScore = endAssignmentReportsEntity.TotalScore;
		endAssignmentReportsUIEntity.bestScore = endAssignmentReportsEntity.BestTotalScore;

		endAssignmentReportsUIEntity.date = changeDateFormat(endAssignmentReportsEntity.DoDate);

		for (int i = 0; i < listEntity.size(); i++) {
			EndAssignmentSubReportUIEntity endAssignmentSubReportUIEntity = new EndAssignmentSubReportUIEntity();
			ReportEntity reportEntity = listEntity.get(i);
			endAssignmentSubReportUIEntity.questionType = reportEntity.group.QuestionModel;
			endAssignmentSubReportUIEntity.title = StringUtils.transMath((i + 1))
					+ "、" + reportEntity.group.QuestionTitle;
			endAssignmentSubReportUIEntity.score = getSingleReportScore(reportEntity);
			/**
			 * 获取单个题目children
			 */
			for (int j = 0; j < reportEntity.child.size(); j++) {
				EndAssignmentReportQuestionList question = reportEntity.child
						.get(j);
				EndAssignmentSubSelectUIEntity endAssignmentSubSelectUIEntity = new EndAssignmentSubSelectUIEntity();
				isChangeToAlphabetType(endAssignmentSubReportUIEntity);
				endAssignmentSubSelectUIEntity.itemName = "" + question.Sort;
				if (isChangeToAlphabetType(endAssignmentSubReportUIEntity)) {
					// For example, BestAnswer "2" gives 66, which is 'B'. A non-numeric or null
					// answer throws NumberFormatException out of refreshUI, which the doNet
					// callback catches and sends to onFailed.
					endAssignmentSubSelectUIEntity.itemDesc = ""
							+ ((char) (Integer
									.valueOf(question.BestAnswer)
									.intValue() + 64));
				} else if (this
						.isChangeToBooleanType(endAssignmentSubReportUIEntity)) {
					if (question.BestAnswer.equals("1")) {
						endAssignmentSubSelectUIEntity.itemDesc = "√";
					} else {
						endAssignmentSubSelectUIEntity.itemDesc = "×";
					}
				} else {
					endAssignmentSubSelectUIEntity.itemDesc = question.BestAnswer;
				}
				endAssignmentSubSelectUIEntity.BestIsRight = question.BestIsRight;
				// M27 groups keep their title and score but get no answer rows.
				if (!endAssignmentSubReportUIEntity.questionType.equals("M27")) {
					endAssignmentSubReportUIEntity.reportList
							.add(endAssignmentSubSelectUIEntity);
				}
			}
			endAssignmentReportsUIEntity.reportList
					.add(endAssignmentSubReportUIEntity);
		}
		return endAssignmentReportsUIEntity;
	}

	private boolean isChangeToAlphabetType(
			EndAssignmentSubReportUIEntity endAssignmentSubReportUIEntity) {
		for (int i = 0; i < chageToAlphabetType.length; i++) {
			if (endAssignmentSubReportUIEntity.questionType
					.equals(chageToAlphabetType[i])) {
				return true;
			}
		}
		return false;
	}

	private boolean isChangeToBooleanType(
			EndAssignmentSubReportUIEntity endAssignmentSubReportUIEntity) {
		for (int i = 0; i < changeToBoolean.length; i++) {
			if (endAssignmentSubReportUIEntity.questionType
					.equals(changeToBoolean[i])) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Sums the children's BestScore values. The decimal is kept only when the text contains ".5":
	 * 2.5 + 3 gives "5.5", 2 + 3 gives "5.0" then "5", and 1.25 + 1 gives "2.25" cut to "2". No
	 * children gives "0". The points character is then appended.
	 */
	private String getSingleReportScore(ReportEntity reportEntity) {
		double singleScore = 0;
		for (int j = 0; j < reportEntity.child.size(); j++) {
			singleScore += Double.parseDouble(reportEntity.child.get(j).BestScore);
		}
		String dobounum = singleScore + "";
		if (!dobounum.contains(".5")) {
			int unmstr = (int) singleScore;
			dobounum = unmstr + "";
		}

		return dobounum + "分";
	}

	/**
	 * Asks for the report by the parameter's user ID and catalog ID, which may belong to another
	 * user.
	 */
	private void doNet() {
		EndAssignmentReportAskForQuestionList askForQuestionList = new EndAssignmentReportAskForQuestionList();
		askForQuestionList.UserID = paramEntity.UserId;
		askForQuestionList.CatalogID = paramEntity.CatalogID;
		AssignmentActionDo assignmentActionDo = new AssignmentActionDo(
				rootActivity);
		assignmentActionDo.setListener(new NetSuccessFailedListener() {

			@Override
			public synchronized void onSuccess(AbstractNetRecevier action,
					String msg, String returnjson) {

				try {
					TestNetRecevier assignmentGetGroupReportRecevier = (TestNetRecevier) action;
					Gson gson = new GsonBuilder().setPrettyPrinting().create();
					EndAssignmentReportsEntity endAssignmentReportsEntity = new EndAssignmentReportsEntity();
					// An empty body leaves the screen untouched.
					if (!"".equals(returnjson)) {
						endAssignmentReportsEntity = gson.fromJson(returnjson,
								assignmentGetGroupReportRecevier.getEntity()
										.getType());
						// A report without questions gets an empty list and "-" placeholders, so
						// refreshUI still runs and shows "-" and an empty list.
						if (endAssignmentReportsEntity.QuestionList == null) {
							endAssignmentReportsEntity.QuestionList = new ArrayList<EndAssignmentReportQuestionList>();
							endAssignmentReportsEntity.TotalScore = "-";
							endAssignmentReportsEntity.BestTotalScore = "-";// 最好成绩
							endAssignmentReportsEntity.DoDate = "";// 作答的时间
						}
						refreshUI(endAssignmentReportsEntity);
					}
				} catch (Exception e) {
					// Any parsing or rendering exception ends up in onFailed, which only shows a
					// toast.
					this.onFailed(action, returnjson, msg);
				}
			}

			// The list and score keep whatever they showed before the request.
			@Override
			public void onFailed(AbstractNetRecevier action, String returnjson,
					String msg) {
				EndAssignmentReportsEntity endAssignmentReportsEntity = new EndAssignmentReportsEntity();
				endAssignmentReportsEntity.QuestionList = new ArrayList<EndAssignmentReportQuestionList>();
				endAssignmentReportsEntity.TotalScore = "-";
				endAssignmentReportsEntity.BestTotalScore = "-";// 最好成绩
				endAssignmentReportsEntity.DoDate = "";// 作答的时间
				
				ToastUtil.ToastString(rootActivity, "获取"+"报告"+"异常");

			}
		});
		assignmentActionDo.doEndAssignmentReportAction(askForQuestionList, true);
	}

	/**
	 * Sends the user, the fixed version "V1", the total score, the book ID as the course ID and
	 * the app ID. It returns quietly when no user is logged in.
	 */
	private void doPopUp(EndAssignmentReportsEntity endAssignmentReportsEntity) {
		String userId = iUser().getUserID();
		if (userId == null) {
			return;
		}
		EndAssignmentReportAskForPopUPEntity endAssignmentReportAskForPopUPEntity = new EndAssignmentReportAskForPopUPEntity();
		endAssignmentReportAskForPopUPEntity.UserID = userId;
		endAssignmentReportAskForPopUPEntity.Version = "V1";
		endAssignmentReportAskForPopUPEntity.TotalScore = ""
				+ endAssignmentReportsEntity.TotalScore;
		endAssignmentReportAskForPopUPEntity.CourseID = paramEntity.BookID;
		endAssignmentReportAskForPopUPEntity.AppId = iDigitalBooks()
				.getDigitalBookAppId();

		AssignmentActionDo assignmentActionDo = new AssignmentActionDo(
				rootActivity);
		assignmentActionDo.setListener(new NetSuccessFailedListener() {
			public void onSuccess(AbstractNetRecevier action, String msg,
					String returnjson) {

				TestNetRecevier recevier = (TestNetRecevier) action;
				Gson gson = new GsonBuilder().setPrettyPrinting().create();
				AssignmentYHMessageEntity entity = new AssignmentYHMessageEntity();
				try {

					if (!"".equals(returnjson)) {

						entity = gson.fromJson(returnjson, recevier.getEntity()
								.getType());
						entity.netTime = action.getNetDate();
						doDialogOutLogic(entity);
					}

				} catch (Exception e) {

					onFailed(action, returnjson, e.getMessage());
				}
			}

			public void onFailed(AbstractNetRecevier action, String returnjson,
					String msg) {

				// Shows the toast at most once per 5000 ms. uptipsTime starts at 0, so the first
				// failure always shows it.
				long intervalToast = System.currentTimeMillis() - uptipsTime;
				if (intervalToast > 5000) {

					ToastUtil.ToastString(rootActivity, "获取数据异常");
					uptipsTime = System.currentTimeMillis();

				}
			}
		});
		assignmentActionDo.doGetYHMessage(endAssignmentReportAskForPopUPEntity);

	}

	long uptipsTime = 0;
	String lastOnlyKeyValue;

	/**
	 * Returns at once for network-sourced reports. Otherwise a dialog needs a Status other than
	 * "1", an entity not out of date, a matching app ID and an IsCoupon other than "1".
	 */
	protected void doDialogOutLogic(AssignmentYHMessageEntity entity) {
		
		if(isReportFromNet){	
			
			return;
		}
			
		boolean isok = !("1".equals(entity.Status))
				&& !AssignmentMethodService.isOutDate(entity)
				&& AssignmentMethodService.isSameAppID(entity)
				&& !entity.IsCoupon.equals("1");
		if (isok) {

			String type = entity.TickStatus;

			// TickStatus "0" through "3" each open the dialog with that number as its type. "4"
			// and any other value show nothing, so Integer.valueOf only ever sees a digit.
			if ("0".equalsIgnoreCase(type)) {
				new EndAssignmentReportDialog(rootActivity, paramEntity,lastOnlyKeyValue).doYHDialog(Integer.valueOf(type),
						entity);

			} else if ("1".equalsIgnoreCase(type) || "3".equalsIgnoreCase(type)) {

				new EndAssignmentReportDialog(rootActivity, paramEntity,lastOnlyKeyValue).doYHDialog(Integer.valueOf(type),
						entity);
			} else if ("2".equalsIgnoreCase(type)) {

				new EndAssignmentReportDialog(rootActivity, paramEntity,lastOnlyKeyValue)
						.doYHDialog(Integer.valueOf(type), entity);
			} else if ("4".equalsIgnoreCase(type)) {

			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.ib_feedback_back) {
			assignmentMainActivity.finish();
		} else if (id == R.id.ib_do_onemoretime) {
			
			// Passes the previous visit's source so doAgain can tell whether local data might be
			// stale.
			doAgain(lastOnlyKeyValue,isReportFromNet, assignmentMainActivity,
					paramEntity);
			
		} else if (id == R.id.ib_do_look) {
			AssignmentGoToService.goEndAssignmentQuestionFragmentReview(
					assignmentMainActivity, paramEntity.CatalogID,
					paramEntity.CatalogName, isReportFromNet);
		}
	}

	/**
	 * Deletes the catalog's locally stored task when this report is local, or when it is
	 * network-sourced but the previous visit was "local". For example, isNet true with "net" keeps
	 * the data, and a null value (another user's report) also keeps it. It then resets IsSubmit to
	 * "0", opens the question screen and closes this activity. Any exception is swallowed, leaving
	 * the screen as it was.
	 */
	public static void doAgain(String lastOnlyKeyValue,boolean isNet, AssignmentMainActivity assignmentMainActivity,
			AssignmentParamEntity paramEntity) {
		try {
			
			if(isNet == false){
				DataBaseUtil.deleteTask(assignmentMainActivity,
						paramEntity.CatalogID);
			}else if(lastOnlyKeyValue != null && "local".equals(lastOnlyKeyValue)){
				//最近一次沒有網絡
				DataBaseUtil.deleteTask(assignmentMainActivity,
						paramEntity.CatalogID);
			}
			paramEntity.IsSubmit = "0";
			AssignmentGoToService.goEndAssignmentQuestionFragment(
					assignmentMainActivity, paramEntity);
			assignmentMainActivity.finish();
		} catch (Exception e) {

		}
	}

	/**
	 * Items with a null or empty ParentID become groups. Children whose parent was already seen
	 * attach at once, and the rest wait in temp until every group exists, so list order does not
	 * matter. Children with no matching group are logged and dropped. Groups are sorted by Sort,
	 * then each child list is sorted. A null QuestionList throws here.
	 */
	private ArrayList<ReportEntity> spiteReportEntity(
			EndAssignmentReportsEntity endAssignmentReportsEntity) {

		ArrayList<ReportEntity> listreportEntity = new ArrayList<ReportEntity>();

		/**
		 * 得到问题列表
		 */
		ArrayList<EndAssignmentReportQuestionList> questionList = endAssignmentReportsEntity.QuestionList;
		ArrayList<EndAssignmentReportQuestionList> temp = new ArrayList<EndAssignmentReportQuestionList>();
		for (int i = 0; i < questionList.size(); i++) {

			EndAssignmentReportQuestionList obj = questionList.get(i);

			if (null == obj.ParentID || "".equals(obj.ParentID)) {

				ReportEntity reportEntity = new ReportEntity();
				reportEntity.QuestionID = obj.QuestionID;
				reportEntity.group = obj;
				reportEntity.Sort = obj.Sort;
				listreportEntity.add(reportEntity);

			} else {

				ReportEntity reportEntity = getgroupReportEntityExist(
						listreportEntity, obj);

				if (reportEntity != null) {
					reportEntity.child.add(obj);

				} else {
					temp.add(obj);

				}
			}
		}
		Collections.sort(listreportEntity);

		for (int i = 0; i < temp.size(); i++) {

			EndAssignmentReportQuestionList obj = temp.get(i);

			ReportEntity reportEntity = getgroupReportEntityExist(
					listreportEntity, obj);

			if (reportEntity != null) {

				reportEntity.child.add(obj);
			} else {

				Log.e("EndAssignment", "没有找到所属的问题");
			}

		}

		for (int i = 0; i < listreportEntity.size(); i++) {

			Collections.sort(listreportEntity.get(i).child);

		}

		return listreportEntity;
	}

	/**
	 * Compares as strings, so a null on both sides matches as "null". With duplicate QuestionIDs
	 * the first group wins.
	 */
	private ReportEntity getgroupReportEntityExist(
			ArrayList<ReportEntity> listreportEntity,
			EndAssignmentReportQuestionList obj) {
		for (int i = 0; i < listreportEntity.size(); i++) {

			String str1 = listreportEntity.get(i).QuestionID + "";
			String str2 = obj.ParentID + "";
			if (str1.equals(str2)) {

				return listreportEntity.get(i);
			}
		}

		return null;
	}

	/**
	 * Returns the date text unchanged; initDateDesc does the parsing.
	 */
	private String changeDateFormat(String doDate) {
		return doDate;
	}

	@Override
	public String getModuleName() {
		return "assignment";
	}

	/**
	 * Non-static inner class holding one parent question and its children. Groups order ascending
	 * by Sort, so Sort 3 against 5 gives -2.
	 */
	public class ReportEntity implements Comparable<ReportEntity> {
		public String QuestionID;// 题目ID
		public EndAssignmentReportQuestionList group;
		public ArrayList<EndAssignmentReportQuestionList> child = new ArrayList<EndAssignmentReportQuestionList>();
		public int Sort;

		@Override
		public int compareTo(ReportEntity t) {
			return this.Sort - t.Sort;
		}
	}
}
