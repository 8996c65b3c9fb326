/*
 * A note row as an object, Serializable so it can travel in a Bundle; a null id means the note is
 * not stored yet.
 */
package com.prilania.note.entity;

import java.io.Serializable;

public class NoteEntity implements Serializable {
    public Long id;
    public String cover;
    public String content;
    public int year;
    public int month;
    public int day;
    public boolean isDelete;

    public String getDate() {
        // Numbers are not padded, so month 3 prints as 3, not 03.
        return year + "/" + month + "/" + day;
    }
}
