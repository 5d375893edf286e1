package com.ixigua.common.meteor.a;

/** Stand-in for the barrage library: the view's settings. */
public class d_2 {
    /** Supplies the selected item. */
    public interface ItemProvider {
        Object a();
    }

    public static class Touch {
        public boolean enabled;

        public void a(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public static class Common {
        public int alpha = 255;
        public ItemProvider selected;

        public int a() {
            return alpha;
        }

        public void a(ItemProvider selected) {
            this.selected = selected;
        }
    }

    public static class Scroll {
        public long duration = 5000L;
        public long maxCount = Long.MAX_VALUE;
        public int gap = 0;
        public int lines = 5;
        public float lineHeight = 60f;

        public void a(long duration) {
            this.duration = duration;
        }

        public void b(long maxCount) {
            this.maxCount = maxCount;
        }

        public void b(int gap) {
            this.gap = gap;
        }

        public void a(int lines) {
            this.lines = Math.max(1, lines);
        }

        public void a(float lineHeight) {
            this.lineHeight = lineHeight;
        }
    }

    private final Touch touch = new Touch();
    private final Common common = new Common();
    private final Scroll scroll = new Scroll();

    public Touch a() {
        return touch;
    }

    public Common b() {
        return common;
    }

    public Scroll e() {
        return scroll;
    }
}
