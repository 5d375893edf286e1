/*
 * Groups the string values for story kinds: UNKNOWN, originality, cg, interactive_video and
 * plugin.
 */
package com.ss.union.model.core;

public class StoryType {
    public static final String UNKNOWN = "UNKNOWN";
    //原创
    public static final String ORIGINALITY = "originality";
    public static final String CG = "cg";
    //互动视频
    public static final String INTERACTIVE_VIDEO = "interactive_video";
    public static final String PLUGIN = "plugin";
}
