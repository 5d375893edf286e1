package com.ss.union.debug.d;

/**
 * string类型Map
 */
public class StringMapItem extends MapItem<String> {
}
