package com.ss.ttvideoengine;

/** Stand-in for the video engine's resolutions, lowest first. */
public enum Resolution {
    Undefine, Standard, High, SuperHigh, ExtremelyHigh, FourK, HDR, Auto
}
