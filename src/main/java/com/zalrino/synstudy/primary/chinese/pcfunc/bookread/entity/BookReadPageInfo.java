/*
 * Holds one book page: its pieces, three image URL strings that start empty, its id, its page
 * number and the picture size.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.bookread.entity;

import java.util.List;

public class BookReadPageInfo {
    public List<BookReadPieceInfo> pieces;


    public String originImgUrl = "";
    public String encryptImgUrl = "";
    public String locImgUrl = "";
    public int pageId;
    public int pageNumber;

    public int picHeight;
    public int picWidth;
}
