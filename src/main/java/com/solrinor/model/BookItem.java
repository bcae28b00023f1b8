/*
 * Holds one book's id, cover number, title and subtitle, all set by the constructor; getIcon turns
 * the cover number into a drawable id through COVERS.
 */
package com.solrinor.model;

import com.solrinor.detective.R;

public class BookItem {

    // 数据库里存的是封面编号, 不是资源id
    private static final int[] COVERS = {R.drawable.cover0, R.drawable.cover1};

    private int bookId;
    private int icon;
    private String title;
    private String subtitle;

    public BookItem(int bookId, int icon, String title, String subtitle) {
        this.bookId = bookId;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    public int getBookId() {
        return bookId;
    }

    /**
     * Only 0 and 1 index COVERS; any other number throws ArrayIndexOutOfBoundsException here, not
     * in the constructor.
     */
    public int getIcon() {
        return COVERS[icon];
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

}
