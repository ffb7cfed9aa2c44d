/*
 * Abstract service base that only passes the given name through to the core extra service
 * constructor.
 */
package com.zalrino.synstudy.english.function.support;

import com.cylafen.kinsun.ui.core.service.CylafenCoreExtraService;

/** 
* @ClassName: FunctionBaseExtraService 
* @Description: 基本类service 服务类
*/
public abstract class FunctionBaseExtraService extends CylafenCoreExtraService {
	public FunctionBaseExtraService(String name) {
		super(name);
	}

}
