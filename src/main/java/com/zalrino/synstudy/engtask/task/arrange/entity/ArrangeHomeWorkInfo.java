/*
 * Groups one book, one content property and an optional catalogue into a homework entry, with a
 * list of module infos under it. Identity comes from the book's DigitalBookID and the property's
 * ModelType, plus the catalogue's MarketBookCatalogID when this entry has a catalogue. hashCode
 * uses only the first two, so it stays consistent with both branches of equals. compareTo sorts by
 * numeric book ID and then by numeric catalogue ID.
 */
package com.zalrino.synstudy.engtask.task.arrange.entity;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ArrangeHomeWorkInfo implements Comparable<ArrangeHomeWorkInfo>{

    /**
     * 课本信息
     */
    private ArrangeBookInfo book;

    /**
     * 内容属性(模块)
     */
    private ArrangeContentProperty property;

    /**
     * 单元信息
     */
    private ArrangeCatalogueInfo catalogue;

    /**
     * The constructor leaves this null; getModuleInfos or addModuleInfo creates it on first use.
     */
    private List<ArrangeModuleInfo> moduleInfos;

    public ArrangeHomeWorkInfo(ArrangeBookInfo book, ArrangeContentProperty property, ArrangeCatalogueInfo catalogue) {
        this.book = book;
        this.property = property;
        this.catalogue = catalogue;
    }

    public ArrangeBookInfo getBook() {
        return book;
    }

    public void setBook(ArrangeBookInfo book) {
        this.book = book;
    }

    public ArrangeContentProperty getProperty() {
        return property;
    }

    public void setProperty(ArrangeContentProperty property) {
        this.property = property;
    }

    public ArrangeCatalogueInfo getCatalogue() {
        return catalogue;
    }

    public void setCatalogue(ArrangeCatalogueInfo catalogue) {
        this.catalogue = catalogue;
    }

    public List<ArrangeModuleInfo> getModuleInfos() {
        // Creates the list on demand, so callers never get null, even after setModuleInfos(null),
        // and items added to the returned list stay in this object.
        if (moduleInfos == null) {
            moduleInfos = new ArrayList<>();
        }
        return moduleInfos;
    }

    public void setModuleInfos(List<ArrangeModuleInfo> moduleInfos) {
        this.moduleInfos = moduleInfos;
    }

    public void addModuleInfo(ArrangeModuleInfo arrangeModuleInfo) {
        if (moduleInfos == null) {
            moduleInfos = new ArrayList<>();
        }
        moduleInfos.add(arrangeModuleInfo);
    }

    /**
     * 获取已选择的模块个数
     */
    public int getSelectModuleNum() {
        // Counts modules, not children: a module with 3 selected children adds 1, and one with
        // none adds nothing. Returns 0 when the list was never created.
        int selectNum = 0;
        if (moduleInfos != null) {
            for (ArrangeModuleInfo arrangeModuleInfo : moduleInfos) {
                if (arrangeModuleInfo.getSeletedChildNum() > 0) {
                    selectNum = selectNum + 1;
                }
            }
        }

        return selectNum;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // 防止null的时候转化异常
        try {
            // Casting another type throws ClassCastException, and a null obj or a null book,
            // property or ID throws NullPointerException; the catch turns each of these into
            // false.
            String bookId2 = ((ArrangeHomeWorkInfo) obj).getBook().getDigitalBookID();
            String modelType2 = ((ArrangeHomeWorkInfo) obj).getProperty().getModelType();
            // Only this entry's catalogue chooses the branch: when it is null, the other entry's
            // catalogue is never examined.
            if (catalogue != null) {
                String catalogueId2 = ((ArrangeHomeWorkInfo) obj).getCatalogue().getMarketBookCatalogID();
                return this.book.getDigitalBookID().equals(bookId2)
                        && this.property.getModelType().equals(modelType2)
                        && this.catalogue.getMarketBookCatalogID().equals(catalogueId2);
            } else {
                return this.book.getDigitalBookID().equals(bookId2)
                        && this.property.getModelType().equals(modelType2);
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Uses only DigitalBookID and ModelType, which equals compares in every case.
     */
    @Override
    public int hashCode() {
        String bookId = book == null ? null : book.getDigitalBookID();
        String modelType = property == null ? null : property.getModelType();
        int result = bookId == null ? 0 : bookId.hashCode();
        return 31 * result + (modelType == null ? 0 : modelType.hashCode());
    }

    @Override
    public int compareTo(@NonNull ArrangeHomeWorkInfo o) {

        try {

            // The book IDs are compared first; catalogue IDs are parsed only when the books match.
            // A missing catalogue or a non-numeric ID there, or a non-numeric book ID, returns 0.
            Integer otherBookId = Integer.parseInt(o.book.getDigitalBookID());
            Integer selfBookId = Integer.parseInt(this.book.getDigitalBookID());
            // The comparison is numeric, so IDs "9" and "12" put 9 before 12, whereas a string
            // comparison would put "12" first.
            if (selfBookId.compareTo(otherBookId) == 0) {

                Integer otherForeignCatalogId = Integer.parseInt(o.catalogue.getMarketBookCatalogID());
                Integer selfForeignCatalogID = Integer.parseInt(this.catalogue.getMarketBookCatalogID());
                return selfForeignCatalogID.compareTo(otherForeignCatalogId);

            } else return selfBookId.compareTo(otherBookId);

        } catch (Exception e) {

            // Failures are only logged, and the method then falls through to return 0.
            e.printStackTrace();
        }

        return 0;
    }
}
