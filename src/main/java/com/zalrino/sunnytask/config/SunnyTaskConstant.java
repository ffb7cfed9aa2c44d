/*
 * Shared constants: a version tag, int codes for request outcomes, question item types,
 * line-matching states, and audio, read-aloud and homework events. Every int value here differs
 * from every other, so one code names one case wherever these codes are compared.
 */
package com.zalrino.sunnytask.config;

public class SunnyTaskConstant {

	public static final String YHVersion="V1";// 版本信息

	public static final int REQUEST_POST_SUCCESS = 0x100001;// 请求成功
	public static final int REQUEST_POST_FAILED = 0x100002;// 请求失败
	public static final int REQUEST_CONNECT_ERROR = 0x100003;// 网络连接异常
	public static final int REQUEST_ANALYSIS_ERROR = 0x100004;// 结果解析异常
	public static final int REQUEST_CONNECT_RESTART = 0x100027;// 网络重连

	/**
	 * Item types are small consecutive values from 0 to 6, unlike the event codes around them,
	 * which are large hex values.
	 */
	public static final int TYPE_INIT = 0;// 初始化
	public static final int TYPE_SELECT = 1;// 选择
	public static final int TYPE_CONNECT = 2;// 连连看
	public static final int TYPE_ERRO = 3;// 错题
	public static final int TYPE_TRUE = 4;// 正确
	public static final int TYPE_QUE = 5;// 题目
	public static final int TYPE_ANS = 6;// 答案

	//连连看是否联通
	public static final int LINE_CONNNECT = 0xAAAAA70;//联通
	public static final int LINE_TRUE = 0xAAAAA71;//联通正确
	public static final int LINE_ERRO = 0xAAAAA72;//联通错误


	public static final int PlAY_AUDIO = 0x1111128;// 音频播放结束

	/***朗读评测***/
	public static final int VOICE_PLAY_EXERCISE_TYPE1 = 0x1111110;//音频播放结束
	public static final int VOICE_EVALUATE_EXERCISE_TYPE1 = 0x1111112;//发送音频评测结果
	public static final int VOICE_PLAYBACK_EXERCISE_TYPE1 = 0x1111113;//播放录音评测
	public static final int STOP_EVALUATE_EXERCISE = 0x1111114;//停止评测
	public static final int VOICE_PLAY_EXERCISE_CANCEL = 0x1111141;//取消朗读
	public static final int VOICE_EVALUATE_COUNTDOWN_TYPE1 = 0x1111136;//朗读时间到了结束计时器


	/***语音评测***/
	public static final int HOMEWORK_EVALUATE_RESULT_TYPE1 = 0x1111142;//语音评测结果提示语音
	public static final int HOMEWORK_SAVE_STU_WORNGQUE_TYPE1 = 0x1111144;//保存学生做错的题
	public static final int HOMEWORK_SAVE_READRECORD_TYPE1 = 0x1111145;//保存学生录音评测的语音URL
	public static final int HOMEWORK_ERROR_TYPE1 = 0x1111146;//错误结果弹窗
	public static final int HOMEWORK_ERROR_STOP = 0x1111147;//退出家庭作业逻辑停止
	public static final int HOMEWORK_ERROR_TIMEOUT = 0x1111148;//家庭作业超时

	/***长时间未提交***/
	public static final int NO_SUBMIT = 0x111115;//家庭作业人长时间未提交（弹窗提示时间已走完）

}
