/*
 * Holds one option in a category sort list: an id of any type, its display name, its group (tag,
 * audience or sort), whether it is selected and its position index.
 */
package com.ss.union.interactstory.category.adapter.model;

public class SortBean {
    public boolean selected = false;
    public SortType type = SortType.TAG;

    /**
     * Typed as Object so that ids of any kind can be stored.
     */
    public Object id;
    public String name;
    public int index = 0;

    public SortBean() {
    }

    public SortBean(Object id, String name) {
        this.id = id;
        this.name = name;
    }

    public SortBean(boolean selected, SortType type, Object id, String name) {
        this.selected = selected;
        this.type = type;
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return "SortBean{" +
                "selected=" + selected +
                ", type=" + type +
                ", id=" + id +
                ", name='" + name + '\'' +
                '}';
    }

    public enum SortType {
        TAG, AUDIENCE, SORT
    }
}
