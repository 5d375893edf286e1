/*
 * Holds a single list of Fiction items, read and replaced through its getter and setter.
 */
package com.ss.union.model;

import com.ss.union.model.core.Fiction;

import java.util.List;

public class ClassifyModel {
    private List<Fiction> list;

    public List<Fiction> getList() {
        return list;
    }

    public void setList(List<Fiction> list) {
        this.list = list;
    }
}
