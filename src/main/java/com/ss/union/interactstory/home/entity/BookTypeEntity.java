/*
 * Plain holder for an id, a name and a URL in public fields.
 */
package com.ss.union.interactstory.home.entity;

public class BookTypeEntity {
    public int id;
    public String name;
    public String url;
}
