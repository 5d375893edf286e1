/*
 * Holds a single shared integer constant, VALUE, set to 1.
 */
package com.bd.ad.v.game.center.common;

public class CommonConstants {
    public static final int VALUE = 1;
}
