/*
 * Turns a student's answers into upload records, posts them, and computes a total score.
 * handleHomeWorkBean groups the answers by big question, and handleParentBean adds a parent record
 * after each group of children. The big-question ID list is stored in the shared Session, and
 * getSumSore reads it back so that those big questions are scored from the upload records.
 * AndroidUploadStuAnswerList sends the pending records with that total, and handleUploadList tells
 * whether anything is still pending.
 */
package com.king.sysclearning.english.sunnytask.assign53.net;

import android.content.Context;

import com.king.sysclearning.english.sunnytask.assign53.Assign53TaskCommonActivity;
import com.king.sysclearning.english.sunnytask.assign53.logic.Assign53ModuleService;
import com.zalrino.sunnytask.bean.Question;
import com.zalrino.sunnytask.bean.ReadRecord;
import com.zalrino.sunnytask.bean.UploadHomeworkBean;
import com.zalrino.sunnytask.utils.NetPostUtils;
import com.zalrino.sunnytask.utils.Session;
import com.zalrino.sunnytask.utils.StringUtils;
import com.zalrino.sunnytask.widgets.MyHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络处理工具类
 * 
 */
public class Assign53QuestionUtil {
	
	/**
	 * Returns true as soon as one answer has IsDone "0" or one read record has IsSave 0; null or
	 * empty lists count as having nothing pending.
	 */
	public static Boolean handleUploadList(List<UploadHomeworkBean> hList,List<ReadRecord> rList ) {
		
		if(hList!=null&&hList.size()!=0){
			for (int i = 0; i < hList.size(); i++) {
				if("0".equals(hList.get(i).getIsDone())){
					return true;
				}
			}
		}
		
		if(rList!=null&&rList.size()!=0){
			for (int i = 0; i < rList.size(); i++) {
				if(rList.get(i).getIsSave()==0){
					return true;
				}
			}
		}
		
		return false;
	}
	
	
	
	
	/**
	 * 将题目封装成答案提交
	 */
	public static List<UploadHomeworkBean> handleHomeWorkBean(ArrayList<Question> list,List<UploadHomeworkBean> uploadList) {
		List<UploadHomeworkBean> uploadHomeworkList=new ArrayList<UploadHomeworkBean>();
		List<UploadHomeworkBean>copyList=new ArrayList<UploadHomeworkBean>();
		// Distinct big-question IDs in first-seen order: a child adds its ParentID and a
		// standalone question adds its own QuestionID. Children A1 and A2 of A plus standalone B
		// give [A, B].
		List<String>BigQuestionList=new ArrayList<String>();
		for (int i = 0; i < uploadList.size(); i++) {
			if(!BigQuestionList.contains(uploadList.get(i).getParentID())&&!StringUtils.isEmpty(uploadList.get(i).getParentID())){
				BigQuestionList.add(uploadList.get(i).getParentID());
			}else if(StringUtils.isEmpty(uploadList.get(i).getParentID())&&!BigQuestionList.contains(uploadList.get(i).getQuestionID())){
				BigQuestionList.add(uploadList.get(i).getQuestionID());
			}
		}
		// Saved in the shared Session so that getSumSore skips these big questions in its local
		// pass and counts them from the upload records instead.
		Session.getSession().put("bigQuestionNum", BigQuestionList.size());
		Session.getSession().put("bigQuestionIDList", BigQuestionList);
		// For each big question the output holds its answered children and then their parent
		// record, or just the standalone answer; entries with a null answer are dropped.
		for (int i = 0; i < BigQuestionList.size(); i++) {
			
			for (int j = 0; j < uploadList.size(); j++) {
				if(BigQuestionList.get(i).equals(uploadList.get(j).getParentID())&&uploadList.get(j).getStuAnswer()!=null){
					uploadHomeworkList.add(uploadList.get(j));
					copyList.add(uploadList.get(j));
				}else if(StringUtils.isEmpty(uploadList.get(j).getParentID())&&BigQuestionList.get(i).equals(uploadList.get(j).getQuestionID())&&uploadList.get(j).getStuAnswer()!= null){
					uploadHomeworkList.add(uploadList.get(j));
				}
				// After the last upload entry, the collected children of this big question become
				// a parent record. handleParentBean clears copyList, so the next big question
				// starts empty.
				if(j==uploadList.size()-1&&copyList.size()!=0){
					handleParentBean(list,copyList, BigQuestionList.get(i), uploadHomeworkList);
				}
			}
		}
		
	
		return uploadHomeworkList;
	}
	/**
	 * 封装父节点
	 */
	private static void handleParentBean(ArrayList<Question> list,List<UploadHomeworkBean> copyList, String string, List<UploadHomeworkBean> uploadHomeworkList) {
		List<String> childIdsList=new ArrayList<String>();
		for (int i = 0; i < copyList.size(); i++) {
			childIdsList.add(copyList.get(i).getQuestionID());
		}
		// Answered children in the question list that were not among the uploads are added too, so
		// the parent record reflects every answered child.
		for (int i = 0; i < list.size(); i++) {
			Question question=list.get(i);
			if(string.equals(question.getParentID())&&!childIdsList.contains(question.getQuestionID())
					&&question.getStuAnswer()!=null){
				copyList.add(UploadHomeworkBean.getNoNullUploadHomeworkBean(question));
			}
		}
		UploadHomeworkBean parentBean=new UploadHomeworkBean(string, "", "", "0", "0", 0, "");
		// AndroidUploadStuAnswerList sends only records with IsDone "0", so this parent record is
		// uploaded along with its children.
		parentBean.setIsDone("0");
		int count=0;
		float spendtime=0;
		for (int i = 0; i < copyList.size(); i++) {
			// A child with zero spend time counts as one, so times 0 and 2.5 add up to 3.5.
			if(Float.parseFloat(copyList.get(i).getSpendTime())==0){
				spendtime=spendtime+Float.parseFloat(copyList.get(i).getSpendTime())+1;
			}else{
				spendtime=spendtime+Float.parseFloat(copyList.get(i).getSpendTime());	
			}
			if(copyList.get(i).getIsRight()==1){
				count=count+1;
			}
			if(i==copyList.size()-1){
				parentBean.setSpendTime(String.valueOf(spendtime));
				// Stays 1 when no question matches; otherwise it takes the MinQueCount of the
				// first question that is this big question or one of its children.
				int minQueCountSum=1;
				for (int j = 0; j < list.size(); j++) {
					Question question=list.get(j);
					if((StringUtils.isEmpty(question.getParentID())&&string.equals(question.getQuestionID()))||string.equals(question.getParentID())){
						minQueCountSum=question.getMinQueCount();
						break;
					}
				}
				// A -1 on the first child marks the whole parent as not yet scored.
				if(Integer.parseInt(copyList.get(0).getStuScore())==-1){
					parentBean.setStuScore("-1");
				}else if("M1".equals(copyList.get(0).getQuestionModel())||"M28".equals(copyList.get(0).getQuestionModel())||"M2".equals(copyList.get(0).getQuestionModel())){
					int score=0;
						for (int j = 0; j < copyList.size(); j++) {
							score=score+Integer.parseInt(copyList.get(j).getStuScore());
						}
						parentBean.setStuScore(String.valueOf(score/minQueCountSum));
				}else if(count>minQueCountSum){
					parentBean.setStuScore(String.valueOf(100));
				}else{
					parentBean.setStuScore(String.valueOf(100*count/minQueCountSum));
				}
				
				// M2 counts as right at a score of 60 or more; any model, M2 included, also counts
				// as right when the right count reaches the minimum.
				if("M2".equals(copyList.get(0).getQuestionModel())&&Integer.parseInt(parentBean.getStuScore())>=60){
					parentBean.setIsRight(1);
				}else if(count>=minQueCountSum){
					parentBean.setIsRight(1);
				}
				uploadHomeworkList.add(parentBean);
				// Clearing here is what lets the caller reuse copyList for the next big question.
				copyList.clear();
			}
		}
		
		
		
	}

	/**
	 * 提交答案
	 * @param uploadHomeworkList 待提交的答案，只提交未提交过的
	 * @param mHander 接收提交结果
	 * @param bookActivity 用于计算总分
	 * @throws JSONException 
	 */
	public static void AndroidUploadStuAnswerList(List<UploadHomeworkBean> uploadListNoTemp,
			List<UploadHomeworkBean> uploadHomeworkList, List<ReadRecord> uploadListReord,  MyHandler mHander, Context context,
			Assign53TaskCommonActivity bookActivity)throws JSONException {
			
				JSONArray jsonArray = new JSONArray();
				JSONObject json = new JSONObject();
				// Nothing at all is posted when the list is null or empty.
				if (uploadHomeworkList != null
						&& uploadHomeworkList.size() != 0) {
					for (int i = 0; i < uploadHomeworkList.size(); i++) {
						JSONObject jsonSon = new JSONObject();
						UploadHomeworkBean bean=uploadHomeworkList.get(i);
						if("0".equals(bean.getIsDone())){
							jsonSon.put("QuestionID", bean.getQuestionID());
							jsonSon.put("ParentID", bean.getParentID());
							// Each single quote in the answer is doubled, so it's becomes it''s.
							jsonSon.put("Answer", bean.getStuAnswer().replaceAll("'", "''"));
							jsonSon.put("Score", bean.getStuScore());
							jsonSon.put("IsRight", bean.getIsRight());
							jsonArray.put(jsonSon);
						}
					}
				json.put("UserID", Assign53ModuleService.getInstance().iUser().getUserID());
				
				// The task ID saved in shared preferences is sent as CatalogID.
				json.put("CatalogID", Assign53ModuleService.getInstance().iStorage().sharePreGet("taskID"));
				
				// This is "-1" when any answer is still unscored.
				json.put("TotalScore",getSumSore(bookActivity));
				json.put("AnswerList", jsonArray);
						HashMap<Object, Object> map_news = new HashMap<Object, Object>();
						// The whole JSON body is sent as one form field named FormData, posted to
						// the module address plus the upload path.
						map_news.put("FormData", json.toString());
						String oDaS_App_Position = Assign53ModuleService.getInstance().iResource().getModuleIpAddress() + Assign53Constant.UploadStuAnswerList;
						NetPostUtils moment_news = new NetPostUtils(bookActivity, oDaS_App_Position,
								map_news, mHander, 2);
						moment_news.execute();
					}
		
	}
	/**
	 * 获取总分，有未评分的题时返回"-1"
	 * @param bookActivity 
	 * @return
	 */
	public static String getSumSore(Assign53TaskCommonActivity bookActivity) {
		int score=0;
		List<UploadHomeworkBean> uploadHomeworkList;
		ArrayList<Question> localList;
		localList=bookActivity.SortquestionList;
		uploadHomeworkList=bookActivity.uploadHomeworkList;
		// Holds every big question already counted. Seeding it with the Session list makes the
		// local pass skip big questions that have upload records, while they still count in the
		// final average.
		List<String> dxList=new ArrayList<String>();
		List<String> bigQuestions=(ArrayList<String>)Session.getSession().get("bigQuestionIDList");
		if(bigQuestions!=null){
			dxList.addAll(bigQuestions);
		}
		
		for (int i = 0; i < localList.size(); i++) {
			// Once the score is -1 it stays -1: the loop stops and "-1" is returned.
			if(score==-1){
				break;
			}
			Question question=localList.get(i);
			if(StringUtils.isEmpty(question.getParentID())){
				if(!dxList.contains(question.getQuestionID())){
					dxList.add(question.getQuestionID());
					if(question.getStuAnswer()==null){
						int M2Score=0;
						int unfinishedScore=0;
						// Only right answers with a real score count; a -1 on any answered small
						// question makes the total -1.
						for (int j = 0; j < question.getSmallQuestions().size(); j++) {
							Question question2=question.getSmallQuestions().get(j);
							if(question2.getStuAnswer()!=null){
								if(Integer.parseInt(question2.getStuAnswer().getStuScore())!=-1&&question2.getStuAnswer().getIsRight()==1){
									M2Score=M2Score+Integer.parseInt(question2.getStuAnswer().getStuScore());
									unfinishedScore=unfinishedScore+1;
								}else if(Integer.parseInt(question2.getStuAnswer().getStuScore())==-1){
									score=-1;
									break;
								}
							}
							// Scored at the last small question, answered or not. M2 scores 90
							// and 80 give 85; elsewhere 1 right of 4 gives 25.
							if(j==question.getSmallQuestions().size()-1){
								if(question.getQuestionModel().equals("M2")){
									score=score+M2Score/question.getSmallQuestions().size();
								}else if(unfinishedScore!=0){
									score=score+unfinishedScore*100/question.getSmallQuestions().size();
								}
							}
						}
						
					}else{
						if(Integer.parseInt(question.getStuAnswer().getStuScore())==-1){
							score=-1;
							break;
						}
						score=score+Integer.parseInt(question.getStuAnswer().getStuScore());
					}
				}
			}else{
				// The first child seen for a parent triggers scoring of its whole sibling group;
				// unanswered siblings still count in the denominator.
				if(!dxList.contains(question.getParentID())){
					dxList.add(question.getParentID());
					int fenzi=0;
					int fenmu=0;
					int finishedCount=0;
					for (int j = 0; j < localList.size(); j++) {
						Question question2=localList.get(j);
						if(question2.getParentID().equals(question.getParentID())){
							fenmu=fenmu+1;
							if(question2.getStuAnswer()==null){
								continue;
							}
							// The model of the first child seen decides the rule. For M1, scores
							// 80 and 60 plus one unanswered sibling give 140/3 = 46; for other
							// models, 3 right out of 5 give 60.
							if("M1".equals(question.getQuestionModel())){
								fenzi=fenzi+Integer.parseInt(question2.getStuAnswer().getStuScore());
							}else if(Integer.parseInt(question2.getStuAnswer().getStuScore())!=-1&&question2.getStuAnswer().getIsRight()==1){
								finishedCount=finishedCount+1;
							}else if(Integer.parseInt(question2.getStuAnswer().getStuScore())==-1){
								score=-1;
								break;
							}
						}
					}
					if(score==-1){
						break;
					}
					if(fenmu==0){
						continue;
					}else if("M1".equals(question.getQuestionModel())){
						score=score+fenzi/fenmu;
					}else{
						score=score+finishedCount*100/fenmu;
					}
				}
			}
		}
		
		
		
		// Adds the score of every upload record whose ParentID is empty; a -1 there also makes the
		// result -1.
		if (score!=-1&&uploadHomeworkList!=null&&uploadHomeworkList.size()!=0){
			for (int i = 0; i < uploadHomeworkList.size(); i++) {
				UploadHomeworkBean bean=uploadHomeworkList.get(i);
				if(StringUtils.isEmpty(bean.getParentID())){
					if(Integer.parseInt(bean.getStuScore())==-1){
						score=-1;
						break;
					}
					score=score+Integer.parseInt(bean.getStuScore());
				}
			}
		}
		
		
		// The result is the integer average over all big questions, so 90, 80 and 100 give "90";
		// it is null when no big question was seen.
		if(score==-1){
			return "-1";
		}else if(dxList.size()!=0){
			return String.valueOf(score/dxList.size());
		}else {
			return null;
		}
		
	}
		
}
