/*
 * Maps a numeric report type to the labels, column visibility, category filters and grouped rows
 * of a teacher's unit-detail list. setTextContent and setHolderVisibility set up the header and
 * each row. getCenterContent and getRightContent format a row's two value columns, and getLeftData
 * builds the category list shown on the left. getLeftData also stores that list in intData, which
 * dealWithData then walks to regroup the rows under header entries, so getLeftData must run first
 * for the same type. isTrueType decides which category a row falls into, and getTypeNumber counts
 * rows per category key.
 */
package com.zalrino.synstudy.english.function.unitreports.teacher.unitdetail;

import android.view.View;
import android.widget.TextView;

import com.zalrino.synstudy.english.function.unitreports.entity.UnitLeftBean;
import com.zalrino.synstudy.english.function.unitreports.entity.UniteReportInfoBean;
import com.cylafen.kinsun.core.holder.recycler.CommonViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UnitreportsTransHelp {
    /**
     * Category list from the most recent getLeftData call; it is null until then, and dealWithData
     * and getIntDataSize both read it.
     */
    private ArrayList<UnitLeftBean> intData=null;
    public UnitreportsTransHelp(){

    }

    /** 设置顶部标题栏文字及得分栏显示状态 */
    public void setTextContent(int type,TextView tv_group_title,TextView tv_name,TextView tv_score,TextView tv_time,String goType) {
        // Types 13 and 20 take their title from goType, while the other cases use fixed titles.
        // Where the score column is hidden, its text is left unchanged. Any unlisted type leaves
        // all four views untouched.
        switch (type)
        {
            //成绩单
            case 0:
                tv_group_title.setText("成绩单");
                tv_name.setText("姓名");
                tv_score.setText("学习时长");
                tv_time.setText("状态");
                tv_score.setVisibility(View.VISIBLE);
                break;
            //E-book，得分栏不显示
            case 12:
                tv_group_title.setText("E-book");
                tv_name.setText("姓名");
                tv_time.setText("学习时长");
                tv_score.setVisibility(View.GONE);
                break;
            //随身听，得分栏显示遍数
            case 19:
                tv_group_title.setText("随身听");
                tv_name.setText("姓名");
                tv_score.setText("遍数");
                tv_time.setText("学习时长");
                tv_score.setVisibility(View.VISIBLE);
                break;
            //配套绘本，得分栏不显示
            case 51:
                tv_group_title.setText("配套绘本");
                tv_name.setText("姓名");
                tv_time.setText("学习时长");
                tv_score.setVisibility(View.GONE);
                break;
            case 59:
                tv_group_title.setText("Readers");
                tv_name.setText("姓名");
                tv_time.setText("学习时长");
                tv_score.setVisibility(View.GONE);
                break;
            //学业评测
           case 13:
           case 20:
               tv_group_title.setText(goType);
               tv_name.setText("姓名");
               tv_score.setText("得分");
               tv_time.setText("用时");
               tv_score.setVisibility(View.VISIBLE);
               break;
           //预习
           case 58:
               tv_group_title.setText("预习");
               tv_name.setText("姓名");
               tv_time.setText("学习时长");
               tv_score.setVisibility(View.GONE);
               break;
           default:
               break;
        }
    }

    /** 设置中间布局显示 */
    public void setHolderVisibility(int type,CommonViewHolder holder,int status,int level) {

        // status and level are view ids inside the holder. Type 0 only shows the status view and
        // leaves the level view's visibility as it was. Unlisted types change neither view.
        switch (type)
        {
            //成绩单
            case 0:
                holder.setVisibility(status,View.VISIBLE);
                break;

            //E-book
            case 12:
               holder.setVisibility(status,View.GONE);
                holder.setVisibility(level,View.GONE);
                break;
            //随身听
            case 19:
                holder.setVisibility(status,View.GONE);
                holder.setVisibility(level,View.VISIBLE);
                break;
            //配套绘本
            case 51:
                holder.setVisibility(status,View.GONE);
                holder.setVisibility(level,View.GONE);
                break;
            //Readers
            case 59:
                holder.setVisibility(status,View.GONE);
                holder.setVisibility(level,View.GONE);
                break;
            //学业评测
            case 13:
            case 20:
                holder.setVisibility(status,View.VISIBLE);
                holder.setVisibility(level,View.VISIBLE);
                break;
            //预习
            case 58:
                holder.setVisibility(status,View.GONE);
                holder.setVisibility(level,View.GONE);
                break;
            default:
                break;
        }
    }

    /**设置左侧数据*/
    public List<UnitLeftBean> getLeftData(int type) {
        intData = new ArrayList<>();
            ArrayList<UnitLeftBean> itData = new ArrayList<>();
            // The first entry of each list is created with true and the rest with false. Types 0
            // and 58 use status ids 1 to 3. The listening-style types start at id 2, because
            // getTypeNumber and isTrueType count status 1 together with 2. Types 13 and 20 use
            // level ids 1 to 6. Unknown types give an empty list.
            switch (type){
                //成绩单
                case 0:
                    //预习
                case 58:
                    itData.add(new UnitLeftBean(1,true,"已完成"));
                    itData.add(new UnitLeftBean(2,false,"未完成"));
                    itData.add(new UnitLeftBean(3,false,"未学习"));
                    break;

                //E-book、随身听、配套绘本、Readers
                case 12:
                case 19:
                case 51:
                case 59:
                    itData.add(new UnitLeftBean(2,true,"已学习"));
                    itData.add(new UnitLeftBean(3,false,"未学习"));
                    break;
                //学业评测
                case 13:
                case 20:
                    itData.add(new UnitLeftBean(1,true,"优秀\n90~100分"));
                    itData.add(new UnitLeftBean(2,false,"良好\n80~90分"));
                    itData.add(new UnitLeftBean(3,false,"及格\n60~80分"));
                    itData.add(new UnitLeftBean(4,false,"不及格\n<60分"));
                    itData.add(new UnitLeftBean(5,false,"未完成"));
                    itData.add(new UnitLeftBean(6,false,"未学习"));
                    break;
                default:
                    break;
            }
            // intData is replaced by the list returned here, so dealWithData later groups rows by
            // exactly these categories.
            intData = itData;
        return itData;
    }

    /**
     * Returns a row count per key and skips header rows. Types 13 and 20 key by level, and other
     * types key by status. For types 12, 19, 51 and 59, statuses 1 and 2 share one counter that is
     * written under both keys, so rows with statuses 1, 2, 1 and 3 give {1:3, 2:3, 3:1}.
     */
    public HashMap<Integer, Integer> getTypeNumber(int type,ArrayList<UniteReportInfoBean> infoBeanList) {
        HashMap<Integer,Integer> hashStatus = new HashMap<>();
        for (UniteReportInfoBean infoBean:infoBeanList) {
            if (infoBean.isTopTitle())continue;
            int status=0;
            if (type==13||type==20)
                status = infoBean.getLevel();
            else
                status = infoBean.getStatus();


            //已完成和已学习相同
            if (type==59||type==19||type==12||type==51){
                if (status==1||status==2){
                    // For the merged types, keys 1 and 2 are only ever written here and always
                    // together, so reading key 1 gives the shared count.
                    if (!hashStatus.containsKey(1)&&!hashStatus.containsKey(2)){
                        hashStatus.put(1,1);
                        hashStatus.put(2,1);
                    }else {
                        int number = hashStatus.get(1)+1;
                        hashStatus.put(1,number);
                        hashStatus.put(2,number);
                    }
                    continue;
                }
            }


            // Keys that are not merged start at 1 and go up by one for each matching row.
            if (!hashStatus.containsKey(status)){
                hashStatus.put(status,1);
            }else {
                int number = hashStatus.get(status);
                hashStatus.put(status,++number);
            }
        }

        return hashStatus;
    }

    /**获取中间内容*/

    public String getCenterContent(int type,UniteReportInfoBean uir) {
        String str="";
        // Only types 0, 19, 13 and 20 fill the centre column. Type 0 shows formatted seconds, type
        // 19 the play count, and types 13 and 20 the score. Every other type returns an empty
        // string, which fits the score column being hidden for them.
        switch (type)
        {
//            成绩单学习时长
            case 0:
                str=""+UnitreportsDataHelp.timeParse(uir.getSeconds());
                break;
//            随身听遍数
            case 19:
                str=uir.getTimes()+"";
                break;
//            学业评测得分
            case 13:
            case 20:
                str=""+UnitreportsDataHelp.getFloatData(uir.getScore());
                break;
            default:
                break;
        }
        return str;
    }

    /**获取右边内容*/
    public String getRightContent(int type,UniteReportInfoBean uir) {
        String str="";
        // Type 0 shows a status label, and any status other than 1 to 3 gives an empty string.
        // Every other listed type shows formatted seconds, and unlisted types return an empty
        // string.
        switch (type)
        {
//            成绩单学习状态
            case 0:
                if (uir.getStatus()==1){
                    str="已完成";
                }else if (uir.getStatus()==2) {
                    str="未完成";
                }else if (uir.getStatus()==3){
                    str="未学习";
                }
                break;
            case 19:
            case 51:
            case 12:
            case 59:
                str=""+UnitreportsDataHelp.timeParse(uir.getSeconds());
                break;
//            学业评测用时
            case 13:
            case 20:
                str=""+UnitreportsDataHelp.timeParse(uir.getSeconds());
                break;
//            预习
            case 58:
                str=""+UnitreportsDataHelp.timeParse(uir.getSeconds());
                break;
            default:
                break;
        }
        return str;
    }
    /**
     * Returns false when either bean is null. Types 13 and 20 match the category id against the
     * row's level, and types 0 and 58 match it against the row's status. Any other type lets
     * category 2 also accept status 1, then falls back to an exact status match. For example, with
     * type 19 a row with status 1 matches category 2, and a row with status 3 matches category 3.
     */
    public boolean isTrueType(int type,UniteReportInfoBean uir,UnitLeftBean unitLeftBean){
        if (unitLeftBean==null||uir==null)return false;
        int leftId=unitLeftBean.getType();
        int level=uir.getLevel();
        int status=uir.getStatus();
        if (type==13||type==20){
            if (leftId==level){
                return true;
            }else {
                return false;
            }

        //成绩单，预习考虑状态已完成和未完成的显示问题
        }else if (type==0||type==58){
            if (leftId==status){
                return true;
            }else {
                return false;
            }
        //已完成和已学习相同的数据
        }else {
            if (leftId==2){
                if (status==2||status==1)return true;
            }
        }
        if (leftId==status)return true;
        return false;
    }
    /**重新生成list数据*/

    public ArrayList<UniteReportInfoBean> dealWithData(int type, ArrayList<UniteReportInfoBean> infoBeanList) {
        ArrayList<UniteReportInfoBean> infoBeens = new ArrayList<>();
        ArrayList<Integer> num = new ArrayList<>();
        for (UnitLeftBean unitLeftBean:this.intData){
            boolean authenticationStatus=false;
            int id = unitLeftBean.getType();
            UniteReportInfoBean infoBean = new UniteReportInfoBean();
            infoBean.setTopTitle(true);
            infoBean.setStatus(id);
            infoBean.setUserName(unitLeftBean.getTypeName());
            if (type==13||type==20){
                infoBean.setLevel(unitLeftBean.getType());
            }

            for (UniteReportInfoBean uir:infoBeanList) {
                if (uir.isTopTitle())continue;
                if (!isTrueType(type,uir,unitLeftBean))continue;
                authenticationStatus=true;
                // num holds the categories whose header has already been added, so each header is
                // added once, ahead of the first matching row.
                if (num.contains(id)) {
                    infoBeens.add(uir);
                } else {
                    num.add(id);
                    infoBeens.add(infoBean);
                    infoBeens.add(uir);
                }
            }

            if (!authenticationStatus){
                infoBeens.add(infoBean);
            }

        }
        return  infoBeens;
    }

    /**
     * Returns 0 before getLeftData has run.
     */
    public int getIntDataSize(){
        if (intData!=null){
            return intData.size();
        }
        return 0;
    }
}
