package com.ss.android.videoshop.command;

/** Stand-in for the video player framework (videoshop), readable names the app calls:  a command a layer sends to the player. */
public class LayerCommand extends com.ss.android.videoshop.b.a_2 {
    public LayerCommand(int command) {
        super(command);
    }

    public LayerCommand(int command, Object param) {
        super(command, param);
    }
}
