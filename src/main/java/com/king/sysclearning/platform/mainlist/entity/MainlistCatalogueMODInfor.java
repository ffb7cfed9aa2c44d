package com.king.sysclearning.platform.mainlist.entity;

import java.util.List;

/**
 * Models one node of a catalogue tree that carries two parallel sets of id, name and cover, one
 * prefixed MOD and one prefixed MarketBook, plus current and earlier start and end pages. Children
 * of the same type sit in V_MarketBookCatalogs, and a node names its parent through the
 * ParentCatalogID string, so the tree is linked downward by the list and upward by id. The class
 * only holds data and does no validation or conversion.
 */
public class MainlistCatalogueMODInfor {
	/**
	 * MOD目录ID
	 */
	private String MODBookCatalogID;
	/**
	 * MOD目录名称
	 */
	private String MODBookCatalogName;
	/**
	 * 所属教材 ID
	 */
	private String MarketBookID;
	/**
	 * MOD目录封面
	 */
	private String MODBookCatalogCover;
	/**
	 * CreateDate
	 */
	private String CreateDate;
	/**
	 * CreateUser
	 */
	private String CreateUser;
	/**
	 * 父节点ID
	 */
	private String ParentCatalogID;
	/**
	 * 起始页码
	 */
	private int StartPage;
	/**
	 * 结束页码
	 */
	private int EndPage;
	/**
	 * 原起始页码
	 */
	private int OldStartPage;
	/**
	 * 原结束页码
	 */
	private int OldEndPage;
	/**
	 * 子集合
	 */
	private List<MainlistCatalogueMODInfor> V_MarketBookCatalogs;

	/**
	 * 教材目录名称
	 */
	private String MarketBookCatalogName;
	/**
	 * 教材目录ID
	 */
	private String MarketBookCatalogID;
	/**
	 * 教材目录封面
	 */
	private String MarketBookCatalogCover;
	
	public String getMarketBookCatalogID() {
		return MarketBookCatalogID;
	}
	
	public void setMarketBookCatalogID(String marketBookCatalogID) {
		MarketBookCatalogID = marketBookCatalogID;
	}

	public String getMarketBookID() {
		return MarketBookID;
	}

	public void setMarketBookID(String marketBookID) {
		MarketBookID = marketBookID;
	}

	public String getMarketBookCatalogName() {
		return MarketBookCatalogName;
	}

	public void setMarketBookCatalogName(String marketBookCatalogName) {
		MarketBookCatalogName = marketBookCatalogName;
	}

	public String getMarketBookCatalogCover() {
		return MarketBookCatalogCover;
	}

	public void setMarketBookCatalogCover(String marketBookCatalogCover) {
		MarketBookCatalogCover = marketBookCatalogCover;
	}

	public String getMODBookCatalogID() {
		return MODBookCatalogID;
	}

	public void setMODBookCatalogID(String modBookCatalogID) {
		MODBookCatalogID = modBookCatalogID;
	}

	public String getCreateDate() {
		return CreateDate;
	}

	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}

	public String getCreateUser() {
		return CreateUser;
	}

	public void setCreateUser(String createUser) {
		CreateUser = createUser;
	}

	public String getParentCatalogID() {
		return ParentCatalogID;
	}

	public void setParentCatalogID(String parentCatalogID) {
		ParentCatalogID = parentCatalogID;
	}

	/**
	 * Page numbers are plain ints with no ordering check, so nothing here keeps StartPage at or
	 * below EndPage; fields never set read as 0.
	 */
	public int getStartPage() {
		return StartPage;
	}

	public void setStartPage(int startPage) {
		StartPage = startPage;
	}

	public int getEndPage() {
		return EndPage;
	}

	public void setEndPage(int endPage) {
		EndPage = endPage;
	}

	/**
	 * The Old pair is stored beside the current pair and is not derived from it; setting one pair
	 * leaves the other untouched.
	 */
	public int getOldStartPage() {
		return OldStartPage;
	}

	public void setOldStartPage(int oldStartPage) {
		OldStartPage = oldStartPage;
	}

	public int getOldEndPage() {
		return OldEndPage;
	}

	public void setOldEndPage(int oldEndPage) {
		OldEndPage = oldEndPage;
	}

	/**
	 * Declared to return Object although the field is a String, so callers that need text must
	 * cast it or call toString.
	 */
	public Object getMODBookCatalogName() {
		return MODBookCatalogName;
	}

	public void setMODBookCatalogName(String mODBookCatalogName) {
		MODBookCatalogName = mODBookCatalogName;
	}

	public String getMODBookCatalogCover() {
		return MODBookCatalogCover;
	}

	public void setMODBookCatalogCover(String mODBookCatalogCover) {
		MODBookCatalogCover = mODBookCatalogCover;
	}

	/**
	 * Returns the child list by reference; it is null until a list is set, since the field has no
	 * initializer.
	 */
	public List<MainlistCatalogueMODInfor> getV_MarketBookCatalogs() {
		return V_MarketBookCatalogs;
	}

	public void setV_MarketBookCatalogs(List<MainlistCatalogueMODInfor> v_MarketBookCatalogs) {
		V_MarketBookCatalogs = v_MarketBookCatalogs;
	}

}
