package com.zalrino.english.youxue.xymainlist.logic;

import com.king.sysclearning.platform.mainlist.MainlistBaseArchiver;

/**
 * 压缩文件: the course modules' archiver, the same contract (and IArchiverListener) as the main list's.
 */
public abstract class XymainlistBaseArchiver extends MainlistBaseArchiver {
}
