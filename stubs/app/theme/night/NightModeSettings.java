// Stand-in for the night-mode setting of the article UI SDK: the app has no night theme, so the
// mode stays day (1) unless set; 2 means night.
package app.theme.night;

public final class NightModeSettings {
    private static volatile int nightMode = 1;

    private NightModeSettings() {
    }

    public static int getNightMode() {
        return nightMode;
    }

    public static void setNightMode(int mode) {
        nightMode = mode;
    }
}
