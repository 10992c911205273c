/*
 * Holds one chapter-index row: the title shown in the list, its starting page as a string, and the
 * title handed to the reader when the row is chosen.
 */
package com.dratero.scaramouche_sqebooksq;

public class DataModel {

    String title_chapter;
    String pageNo;
    String titleNav;

    public DataModel(String title_P, String pageNo_P, String titleNav_P) {
        this.title_chapter =title_P;
        this.pageNo=pageNo_P;
        this.titleNav=titleNav_P;

    }

    public String getTitle() {
        return title_chapter;
    }

    public String getPageNo() {
        return pageNo;
    }
    public String getTitleNav() {
        return titleNav;
    }
}
