package com.prilania.note.entity;

import java.io.Serializable;

public class NoteEntity implements Serializable {
    public Long id;
    /** The title of the cover that holds the note. */
    public String cover;
    public String content;
    public int year;
    /** 1 to 12. */
    public int month;
    public int day;
    /** True while the note is in the recycle bin. */
    public boolean isDelete;

    public String getDate() {
        return year + "/" + month + "/" + day;
    }
}
