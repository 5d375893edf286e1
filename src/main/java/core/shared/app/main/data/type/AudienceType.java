package core.shared.app.main.data.type;

/**
 * The reader audience a user picks: the value is what the server stores in the preference.
 */
public enum AudienceType {
    UNSET("UNSET"),
    MALE("MALE"),
    FEMALE("FEMALE");

    private final String value;

    AudienceType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * The female audience gets the romantic look; any other value the suspense look.
     */
    public static boolean isRomantic(String audience) {
        return FEMALE.value.equals(audience);
    }
}
