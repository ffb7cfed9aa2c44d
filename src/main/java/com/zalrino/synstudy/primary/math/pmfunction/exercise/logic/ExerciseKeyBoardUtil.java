/*
 * Drives a custom on-screen keyboard inside the current activity and types into one EditText at a
 * time. A single shared instance binds to the activity's keyboard views and maps each key code to
 * the text it inserts. setEditText picks the target field, suppresses the system input method and
 * shows the keyboard. Each key press then edits the text at the cursor, hides the keyboard and
 * reports a submit, or hands the press to the KeyBordClick callback. resetData drops the shared
 * instance so the next getInstance rebuilds against a new activity.
 */
package com.zalrino.synstudy.primary.math.pmfunction.exercise.logic;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;

import com.zalrino.synstudy.primary.math.R;
import com.zalrino.synstudy.primary.math.pmfunction.support.RxView;
import com.cylafen.kinsun.core.util.StringUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ExerciseKeyBoardUtil {
	
	/**
	 * Static and lazily created, so it outlives any one screen until resetData clears it.
	 */
	private static ExerciseKeyBoardUtil instance;
	
	Keyboard keyboard;
    KeyboardView keyboardView;
    Activity context;
    EditText currEditText;
    int currPostion;
    public ViewGroup  keyboardPLay;
    
    ImageButton keyboardDownBtn;//隐藏键盘
	
	/**
	 * Entry i pairs with keyVals[i] in the constructor, so both arrays must keep the same length
	 * (23 each) and order, or the loop throws or maps wrong text.
	 */
	int [] keys={
			48,49,50,51,52,53,54,55,56,57,
			46,43,45,42,47,62,60,92,61,-1000,-1001,
			
			
			Keyboard.KEYCODE_DELETE,
			-1002
		
			
			
	};
	
	
		String[] keyVals={
				"0","1","2","3","4","5","6","7","8","9",".",
				"＋","－","×","÷","＞","＜","/","＝","...","≈",

				"delete","submit"
		};
	
	/**
	 * Key code to inserted text. Codes not listed in keys have no entry here.
	 */
	Map<Integer,String> keyStateMap=new HashMap<>();
	
	
	/**
	 * Tracks whether this class last showed the keyboard. showKeyBord and hideKeyBord read it
	 * before changing visibility.
	 */
	public boolean keyBoadShow=false;
	/**
	 * The activity's layout must contain the three keyboard view ids, because they are looked up
	 * directly. A tap on the container or the down button hides the keyboard.
	 */
	private ExerciseKeyBoardUtil(final Activity context) {
		this.context=context;
		for (int i = 0; i < keys.length; i++) {
			int key = keys[i];
			String val = keyVals[i];
			keyStateMap.put(key, val);
		}
		
		
		
		keyboardView =  context.findViewById(R.id.question_keybord_view);
		keyboardPLay=context.findViewById(R.id.question_keybord_lay);
		keyboardDownBtn=context.findViewById(R.id.question_keybord_down);
		
		RxView.setOnClickListeners(view-> hideKeyBord(), keyboardPLay,keyboardDownBtn);
		
		
		initView();
	}
	
	/**
	 * The activity passed on later calls is ignored while a cached instance exists. Only resetData
	 * lets a new activity be bound.
	 */
	public static ExerciseKeyBoardUtil getInstance(Activity context){
		if(instance==null){
			instance=new ExerciseKeyBoardUtil(context);
		}
		return instance;
	}

	/**
	 * Does not hide the view or clear the target field. It only forgets the callback and flag, and
	 * lets the next getInstance build afresh.
	 */
	public void resetData() {
		onKeyBordClick=null;
		keyBoadShow=false;
		instance=null;//清除数据重新加载
	}
	
	
	private void initView() {
        // The key layout comes from the exercise_keyboard XML. Its key codes must match the keys
        // array for the lookups in onKey to work.
        keyboard =new Keyboard(keyboardView.getContext(), R.xml.exercise_keyboard);
		keyboardView.setKeyboard(keyboard);
		keyboardView.setEnabled(true);
		keyboardView.setPreviewEnabled(true);//设置预览
		
		keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
			
			@Override
			public void swipeUp() {
				
			}
			
			@Override
			public void swipeRight() {
				
			}
			
			@Override
			public void swipeLeft() {
				
			}
			
			@Override
			public void swipeDown() {
				
			}
			
			@Override
			public void onText(CharSequence text) {
				Log.e("onText", ""+text.toString());
			}
			
			@Override
			public void onRelease(int primaryCode) {
				Log.e("onRelease", ""+primaryCode);
			}
			
			@Override
			public void onPress(int primaryCode) {
				Log.e("onPress", ""+primaryCode);				
			}
			
			@Override
			public void onKey(int primaryCode, int[] keyCodes) {
				 
				// Key presses before setEditText has chosen a field are ignored.
				if(currEditText==null){
					return;
				}
				 
				 Editable editable = currEditText.getText();
				 // Edits are made at the selection start, so typing and deleting follow the
				 // cursor, not the end of the text.
				 int start = currEditText.getSelectionStart();
		        
		         
		         if (primaryCode == Keyboard.KEYCODE_DELETE) { // 回退
		             if (!StringUtils.isEmpty(editable)) {// 如果不为空，就删除
		            	 // Removes the one character before the cursor. With the cursor at 0 there
		            	 // is nothing before it, so nothing changes.
		            	 if(start>0){
			                 editable.delete(start - 1, start);
		            	 }
		             }
		         }else if(primaryCode==-1002){//提交(提交结果)
		        	// The submit code hides the keyboard before the callback, so the callback sees
		        	// it already hidden.
		        	hideKeyBord();
		     		if(onKeyBordClick!=null){
		     			onKeyBordClick.onSubmit(currEditText);
		     		}
		         }
		         else if(primaryCode==92){//交给回调处理的其他操作
		        	 // Code 92 is not inserted even though it has mapped text. The callback gets
		        	 // the field, its position from setEditText and the code instead.
		        	 if(onKeyBordClick!=null){
			     			onKeyBordClick.doOtheState(currEditText,currPostion,primaryCode);
			     		}
		         }
		         
		         else {// 使用insert(int,String)方法插入内容
		             // Any other code inserts its mapped text at the cursor. For example, 49
		             // inserts "1" and -1001 inserts "≈".
		             editable.insert(start, keyStateMap.get(primaryCode));
		         }
			}
		});
		
	}


	/**
	 * Must run before any key has an effect. The position is stored only to be passed back through
	 * doOtheState.
	 */
	public void setEditText(EditText editText,int position) {
		this.currEditText=editText;
		this.currPostion=position;
		this.currEditText.setCursorVisible(true);
		
		
		hideSysSoft();
		showKeyBord();
	}
	
	/** 
	 * 隐藏系统输入法 
	 */  
	private void hideSysSoft() {
		// On the oldest API levels, turning off the input type is how the system keyboard is kept
		// away.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {  
            currEditText.setInputType(InputType.TYPE_NULL);  
        } else {  
        	
            // On newer levels the window hides the soft input, and reflection turns off showing it
            // on focus for this field.
            context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            
            
            try {  
                   //反射获得setShowSoftInputOnFocus  
                   String methodName = null;  
                   // The method name depends on API level. Between the two version checks the name
                   // stays null, so getMethod throws and the catch logs it.
                   if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){  
                	   methodName = "setShowSoftInputOnFocus";  
                   }else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH){  
                	   methodName = "setSoftInputShownOnFocus";  
                   }  
                  
                   Method setShowSoftInputOnFocus = EditText.class.getMethod(methodName,  boolean.class);  
                   setShowSoftInputOnFocus.setAccessible(true);  
                   setShowSoftInputOnFocus.invoke(currEditText, false);  
                 } catch (Exception e) {  
                	 e.printStackTrace();
                 }
        	 
        }  
	}
	
	
	
	/**
	 * 显示数字键盘
	 */
	public void showKeyBord(){
		// Returns early only when both the flag and the view say the keyboard is shown.
		if(keyBoadShow&&keyboardPLay.getVisibility()==View.VISIBLE){
			return;
		}
		keyboardPLay.setVisibility(View.VISIBLE);
		keyBoadShow=true;
	}
	/**
	 * 隐藏数字键盘
	 */
	public void hideKeyBord(){
		// INVISIBLE keeps the keyboard's layout space. The view is touched only if this class last
		// showed it, but the flag is always reset.
		if(keyBoadShow){
			keyboardPLay.setVisibility(View.INVISIBLE);
		}
		keyBoadShow=false;
	}
	
    
    /****键盘点击****/
    
    
    KeyBordClick onKeyBordClick;

	/**
	 * Replaced by each caller. resetData sets it back to null.
	 */
	public void setOnKeyBordClick(KeyBordClick onKeyBordClick) {
		this.onKeyBordClick = onKeyBordClick;
	}
	
	
    
    /**
     * Receives the two key actions the keyboard does not handle itself: submitting the current
     * field and the delegated code 92.
     */
    public interface KeyBordClick{
    	/**
    	 * 结果
    	 */
    	void onSubmit(EditText editText);
    	
    	/**
    	 * 一些操作
    	 */
    	void doOtheState(EditText editText,int postion,int type);

    }
    
    
    

}
