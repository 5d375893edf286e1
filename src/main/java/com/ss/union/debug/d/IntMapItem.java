package com.ss.union.debug.d;

/**
 * int类型Map
 */
public class IntMapItem extends MapItem<Integer> {
}
