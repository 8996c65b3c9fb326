/*
 * A notebook cover: its title, which notes match on, and a colour index into cover_colors.
 */
package com.prilania.note.entity;

public class CoverEntity {
    private String title;
    private int img_bg;

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public int getImg_bg() { return img_bg; }

    public void setImg_bg(int img_bg) { this.img_bg = img_bg; }
}
