package com.zalrino.english.youxue.xyfunnydub.ui.box;

/**
 * Implemented by the host activity; sub fragments report selection counts and finished deletions.
 */
public interface XyFunnydubOwnDubView {
    /**
     * 设置选择的文件数量视图
     * @param select 已选择多少文件
     * @param total 总共有多少可删除文件
     */
    void setDeleteNum(int select,int total);

    String getResourcePath();

    /**
     * 删除操作完成后更新视图
     */
    void displayAfterDelete();
}
