package com.zalrino.synstudy.english.function.pointread.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 点读目录
 */
public class PointreadMODCatalogueInfor {
	private String MarketBookCatalogID; // 目录id
	private String MarketBookCatalogName; // 目录名称
	private int StartPage = 0; // 开始页码
	private int EndPage = 0; // 结束页码
	private List<PointreadMODCatalogueInfor> V_MarketBookCatalogs; // 子目录

	/**
	 * Starts with an empty child list, so the getter returns non-null unless null is set.
	 */
	public PointreadMODCatalogueInfor() {
		V_MarketBookCatalogs = new ArrayList<PointreadMODCatalogueInfor>();
	}

	public String getMarketBookCatalogID() {
		return MarketBookCatalogID;
	}

	public void setMarketBookCatalogID(String marketBookCatalogID) {
		MarketBookCatalogID = marketBookCatalogID;
	}

	public String getMarketBookCatalogName() {
		return MarketBookCatalogName;
	}

	public void setMarketBookCatalogName(String marketBookCatalogName) {
		MarketBookCatalogName = marketBookCatalogName;
	}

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

	public List<PointreadMODCatalogueInfor> getV_MarketBookCatalogs() {
		return V_MarketBookCatalogs;
	}

	public void setV_MarketBookCatalogs(
			List<PointreadMODCatalogueInfor> v_MarketBookCatalogs) {
		V_MarketBookCatalogs = v_MarketBookCatalogs;
	}

	/**
	 * Equality uses only the catalog ID, ignoring name, pages and children. A non-null argument is cast
	 * directly, so it must be this type. A null argument or a null ID on either object means not equal.
	 */
	@Override
	public boolean equals(Object o) {

		if (o != null && ((PointreadMODCatalogueInfor) o).getMarketBookCatalogID() != null
				&& ((PointreadMODCatalogueInfor) o).getMarketBookCatalogID()
						.equals(this.MarketBookCatalogID)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public String toString() {
		// Prints the child list too, so the output covers the whole subtree.
		return "PointreadMODCatalogueInfor{" +
				"MarketBookCatalogID='" + MarketBookCatalogID + '\'' +
				", MarketBookCatalogName='" + MarketBookCatalogName + '\'' +
				", StartPage=" + StartPage +
				", EndPage=" + EndPage +
				", V_MarketBookCatalogs=" + V_MarketBookCatalogs +
				'}';
	}
}
