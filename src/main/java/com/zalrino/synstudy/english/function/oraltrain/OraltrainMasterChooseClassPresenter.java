/*
 * Loads the teacher's class list from the network into a ListView and, when a class is tapped,
 * opens the next screen for that class with its chosen textbook. initData sends the request, and
 * its success callback stores the list, shows the content and binds the adapter, which also
 * installs this object as the item click listener. On a tap, the presenter looks in global
 * preferences under "ClassDataParams" for a saved record for this user and class. If that record
 * has a book, the target screen starts at once; otherwise the course picker opens, and its result
 * is added to the same JSON map, saved, and then the target starts. The activity's fromType
 * chooses the target screen.
 */
package com.zalrino.synstudy.english.function.oraltrain;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.oraltrain.entity.OraltrainMasterClassDataEntity;
import com.zalrino.synstudy.english.function.oraltrain.entity.OraltrainQueryClassListEntity;
import com.zalrino.synstudy.english.function.oraltrain.net.OraltrainActionDo;
import com.zalrino.synstudy.english.function.unitreports.teacher.chooseunit.UnitreportsClassActivity;
import com.cylafen.kinsun.core.holder.BaseDataViewAdapter;
import com.cylafen.kinsun.core.holder.BaseViewHolder;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description 口语-教师选择班级
 */

public class OraltrainMasterChooseClassPresenter implements AdapterView.OnItemClickListener {

    /**
     * Owning screen; supplies the content and error states, the current user, preference storage,
     * routing and the fromType switch.
     */
    OraltrainMasterChooseClassActivity activity;
    ListView listView;
    /**
     * Replaced whole by each successful class-list response; the click handler reads it by
     * position, so it must match the list the adapter shows.
     */
    ArrayList<OraltrainQueryClassListEntity> entities;
    /**
     * Built on the first response only; later responses pass their new list to it through
     * setAdapterlist.
     */
    BaseDataViewAdapter<OraltrainQueryClassListEntity> adapter;
    /**
     * Map decoded from the "ClassDataParams" preference, keyed "userid&classid"; it is re-read on
     * each tap when that preference is non-empty, and the picker callback adds to it before
     * writing it back.
     */
    HashMap<String,OraltrainMasterClassDataEntity> tempClassDatas;//临时班级数据

    /**
     * Screen to open after a tap; set from fromType on each tap and read later by the picker
     * callback.
     */
    Class<?> intentToClass = null;

    OraltrainMasterChooseClassPresenter(ListView listView, OraltrainMasterChooseClassActivity activity){
        this.listView = listView;
        this.activity = activity;
    }


    /**
     * Requests the class list; success casts the parsed result to the entity list, swaps the
     * loading view for content and binds it, while failure shows the error view.
     */
    void initData() {
        final NetSuccessFailedListener mNetSuccessFailedListener = new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier mRecevier, String mFlag, String mData) {
                entities = (ArrayList<OraltrainQueryClassListEntity>) mRecevier.fromType(mData);
                activity.showContentView();
                initDataAdapter();
            }

            @Override
            public void onFailed(AbstractNetRecevier mRecevier, String mFlag, String mData) {
                activity.showError();
            }
        };
        new OraltrainActionDo(mNetSuccessFailedListener).doQueryClassList(activity);
    }

    /**
     * 创建适配器
     */
    private void initDataAdapter(){
        Context mContext = activity.getApplicationContext();
        if (adapter == null){
            adapter = new BaseDataViewAdapter<OraltrainQueryClassListEntity>(entities,mContext) {
                @Override
                protected View setItemView(int position, View contentView) {
                    View view = loadContentView(contentView,R.layout.oraltrain_master_chooseclass_lv_item);
                    TextView txt_title = (TextView) BaseViewHolder.get(view,R.id.item_title);
                    txt_title.setText(adapterlist.get(position).ClassName);
                    return view;
                }
            };
        }else {
            adapter.setAdapterlist(entities);
        }
        // Setting the adapter and listener on every load keeps both bound after later refreshes
        // too.
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    /**
     * ListItem点击事件
     * @param adapterView
     * @param view
     * @param i
     * @param l
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Ignores taps that arrive before the list exists or fall past its end.
        if(entities != null && i < entities.size()){
            OraltrainQueryClassListEntity entity = entities.get(i);
            String userid = activity.iUser().getUserID();
            String classid = entity.Id;
            String classname = entity.ClassName;
            OraltrainMasterClassDataEntity temp_ClassData = null;

            final Context mContext = activity.getApplicationContext();

            // Example: user "u1" tapping class "c9" scans for the key "u1&c9"; a stored entry with
            // a non-empty BookID skips the picker entirely.
            String tempDataParams = activity.iStorage().shareGlobalPreGet("ClassDataParams");
            if (!TextUtils.isEmpty(tempDataParams)){
                Type tempData = new TypeToken<HashMap<String,OraltrainMasterClassDataEntity>>(){}.getType();
                tempClassDatas = new Gson().fromJson(tempDataParams,tempData);
                String splicing_condition = userid + "&" + classid;
                for(Map.Entry<String,OraltrainMasterClassDataEntity> temp : tempClassDatas.entrySet()){
                    String mapKey = temp.getKey();//这里指每个班级(包括用户id+classid)
                    if(mapKey.equals(splicing_condition)){
                        temp_ClassData = temp.getValue();
                        break;
                    }
                }
            }
            // Only fromType 1 (training-paper choice) and 2 (unit-report class screen) set a
            // target; any other value leaves the previous target in place.
            if(activity.fromType == 1){
                intentToClass = OraltrainMasterChooseTestPaperActivity.class;
            }else if (activity.fromType == 2){
                intentToClass = UnitreportsClassActivity.class;
            }
            // Reuses the saved class-book pairing so the teacher is not asked for a book again.
            if (temp_ClassData != null && !TextUtils.isEmpty(temp_ClassData.BookID)){
                Intent intent = new Intent(mContext,intentToClass);
                intent.putExtra("ClassData",temp_ClassData);
                activity.startActivity(intent);
            }else {
                // Opens the course picker in choose mode with the current subject classification;
                // the second lambda receives the picker's result string.
                activity.aRouter(() -> {
                    String mClassifyID = activity.iDigitalSubject().getDigitalClassifyID();
                    String mClassifyName = activity.iDigitalSubject().getDigitalClassifyName();
                    return ARouter.getInstance().build("/course/CourseMainActivity")
                            .withString("mClassifyID",mClassifyID)
                            .withString("mClassifyName",mClassifyName)
                            .withBoolean("isFromChoose",true);
                }, result -> {
                    if (!TextUtils.isEmpty(result)){
                        // The result is read as "ClassifyID&BookID&ClassifyName&BookName", so
                        // "a&b&c&d" gives BookID "b" and BookName "d"; a result without "&" is
                        // ignored and nothing opens.
                        if (result.contains("&")){//结束后获取回调
                            String[] arr = result.split("&");
                            String ClassifyID = arr[0];
                            String BookID = arr[1];
                            String ClassifyName = arr[2];
                            String BookName = arr[3];
                            OraltrainMasterClassDataEntity dataEntity = new OraltrainMasterClassDataEntity(userid,classid,classname,BookID,BookName,ClassifyID,ClassifyName);
                            // When no preference existed the map was never decoded, so a new one
                            // is started; otherwise the new entry is merged into the decoded map
                            // so other classes' choices are kept.
                            if (tempClassDatas == null){
                                tempClassDatas = new HashMap<>(16);
                            }
                            tempClassDatas.put(userid + "&" + classid, dataEntity);
                            String temp_params = new Gson().toJson(tempClassDatas);//转为json保存到本地preference
                            // Saved before navigating so the next tap on this class takes the
                            // direct path.
                            activity.iStorage().shareGlobalPreSave("ClassDataParams",temp_params);
                            Intent intent1 = new Intent(mContext,intentToClass);
                            intent1.putExtra("ClassData",dataEntity);
                            activity.startActivity(intent1);
                        }
                    }
                });
            }
        }
    }
}
