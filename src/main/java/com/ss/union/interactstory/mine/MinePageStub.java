/*
 * Declares an empty public class with no declared members.
 */
package com.ss.union.interactstory.mine;

public class MinePageStub {
}
