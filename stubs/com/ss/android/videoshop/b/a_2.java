package com.ss.android.videoshop.b;

/** Stand-in for the video player framework (videoshop), shortened names as the app calls them:  a command a layer sends to the player (207 play, 208 pause, 209 seek, 103/104 full screen on/off). */
public class a_2 {
    public static final int PLAY = 207;
    public static final int PAUSE = 208;
    public static final int SEEK = 209;
    public static final int ENTER_FULLSCREEN = 103;
    public static final int EXIT_FULLSCREEN = 104;

    private final int command;
    private final Object param;

    public a_2(int command) {
        this(command, null);
    }

    public a_2(int command, Object param) {
        this.command = command;
        this.param = param;
    }

    public int getCommand() {
        return command;
    }

    public Object getParam() {
        return param;
    }
}
