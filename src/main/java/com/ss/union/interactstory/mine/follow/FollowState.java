package com.ss.union.interactstory.mine.follow;

/**
 * Relation between the viewer and another user, as the server's follow_relation string.
 */
public enum FollowState {
    UNKNOWN("unknown"),
    FOLLOWED("followed"),
    FANS("fans"),
    FANS_EACH_OTHER("fans_each_other"),
    NOT_FOLLOWED("not_followed");

    private final String label;

    FollowState(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return label;
    }

    /** True when the viewer follows the user. */
    public boolean isFollowing() {
        return this == FOLLOWED || this == FANS_EACH_OTHER;
    }

    /** The relation after the viewer follows (true) or unfollows (false) the user. */
    public FollowState withFollow(boolean follow) {
        boolean fan = this == FANS || this == FANS_EACH_OTHER;
        if (follow) {
            return fan ? FANS_EACH_OTHER : FOLLOWED;
        }
        return fan ? FANS : NOT_FOLLOWED;
    }

    public static FollowState fromString(String label) {
        for (FollowState state : values()) {
            if (state.label.equals(label)) {
                return state;
            }
        }
        return UNKNOWN;
    }

    public static FollowState parse(String label) {
        return fromString(label);
    }
}
