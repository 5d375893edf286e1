/*
 * Describes one entry in a function list: a type code from the constants below, an image resource
 * id and a string resource id, with enable and switch flags that both start as true.
 */
package com.bd.ad.mira.floating.model;

public class FunctionModel {
    /**
     * Type codes for mType, numbered 1 to 11 without gaps.
     */
    public static final int PEAR = 1;
    public static final int EXIT = 2;
    public static final int PLOT = 3;
    public static final int EXCHANGE = 4;
    public static final int GUIDE = 5;
    public static final int TIP = 6;
    public static final int DANMA = 7;
    public static final int POST = 8;
    public static final int COMMENT = 9;
    public static final int VARS = 10;
    public static final int HD = 11;

    public int mType;
    public int mImageRes;
    public int mStringRes;
    public boolean mEnable = true;
    public boolean mSwitchOn = true;

    public FunctionModel(int type, int imageRes, int stringRes) {
        this.mType = type;
        this.mImageRes = imageRes;
        this.mStringRes = stringRes;
    }
}
