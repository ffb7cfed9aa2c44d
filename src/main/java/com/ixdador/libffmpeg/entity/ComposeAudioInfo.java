/*
 * Pairs an audio file path with its start offset, in seconds, within the composed result; both are
 * fixed at construction.
 */
package com.ixdador.libffmpeg.entity;

/**
 * 一段需要混入背景音的音频：文件路径与在成品中的起始偏移（秒）。
 */
public class ComposeAudioInfo {
    private String filePath;
    private float offset;

    public ComposeAudioInfo(String filePath, float offset) {
        this.filePath = filePath;
        this.offset = offset;
    }

    public String getFilePath() {
        return filePath;
    }

    public float getOffset() {
        return offset;
    }
}
