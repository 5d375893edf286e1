/*
 * Names the like and follow actions on community items, each paired with a text label equal to its
 * own name.
 */
package com.ss.union.interactstory.community;

public enum CommunityAction {
    LIKE("LIKE"),
    UNLIKE("UNLIKE"),
    FOLLOW("FOLLOW"),
    UNFOLLOW("UNFOLLOW");

    private final String label;

    CommunityAction(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Maps a toggle's new state to its action: true gives LIKE and false gives UNLIKE;
     * followActionFor works the same way.
     */
    public static CommunityAction likeActionFor(boolean active) {
        return active ? LIKE : UNLIKE;
    }

    public static CommunityAction followActionFor(boolean active) {
        return active ? FOLLOW : UNFOLLOW;
    }
}
