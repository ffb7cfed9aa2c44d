package com.zalrino.synstudy.primary.math.pmfunction.support;

/**
 * 防重复点击，与语文模块的 RxView 是同一个类：Action1 与 setOnClickListeners 继承自它。
 */
public class RxView extends com.zalrino.synstudy.primary.chinese.pcfunc.cnutil.RxView {
}
