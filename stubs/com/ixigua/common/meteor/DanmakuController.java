package com.ixigua.common.meteor;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.SparseArray;

import com.ixigua.common.meteor.a.d_2;
import com.ixigua.common.meteor.a.f;
import com.ixigua.common.meteor.a.i;
import com.ixigua.common.meteor.b.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the barrage library's controller: holds the items with their start times and a
 * clock (ms) that runs while playing. An item shows from its start time for the scroll duration;
 * command 1001 holds an item in place, 1002 lets it move again, 1003 measures it again.
 */
public class DanmakuController {
    private static final class Entry {
        final a_2 data;
        com.ixigua.common.meteor.c.b.a_2 item;
        long shown;
        boolean held;
        boolean visible;
        int line;
        final RectF rect = new RectF();

        Entry(a_2 data) {
            this.data = data;
        }
    }

    private final DanmakuView view;
    private final d_2 config = new d_2();
    private final SparseArray<com.ixigua.common.meteor.c.b.b_2> factories = new SparseArray<>();
    private final List<Entry> entries = new ArrayList<>();
    private com.ixigua.common.meteor.d.a_2 clickListener;
    private i eventListener;
    private boolean playing;
    private long time;
    private long lastFrame;
    private int nextLine;

    DanmakuController(DanmakuView view) {
        this.view = view;
    }

    public d_2 a() {
        return config;
    }

    public void a(com.ixigua.common.meteor.c.b.b_2 factory) {
        factories.put(factory.a(), factory);
    }

    public void a(com.ixigua.common.meteor.d.a_2 listener) {
        clickListener = listener;
    }

    public void a(i listener) {
        eventListener = listener;
    }

    /** Plays from {@code time}. */
    public void a(long time) {
        this.time = time;
        lastFrame = SystemClock.uptimeMillis();
        playing = true;
        view.invalidate();
    }

    /** Replaces the items and sets the clock. */
    public void a(List<? extends a_2> items, long time) {
        for (Entry entry : entries) {
            release(entry);
        }
        entries.clear();
        this.time = time;
        a(items);
    }

    public void a(List<? extends a_2> items) {
        for (a_2 data : items) {
            entries.add(new Entry(data));
        }
        view.invalidate();
    }

    public void a(a_2 data) {
        entries.add(new Entry(data));
        view.invalidate();
    }

    /** A command on one item: 1001 hold, 1002 move again, 1003 measure again. */
    public void a(int command, a_2 data) {
        for (Entry entry : entries) {
            if (entry.data != data) {
                continue;
            }
            if (command == 1001) {
                entry.held = true;
            } else if (command == 1002) {
                entry.held = false;
            } else if (command == 1003 && entry.item != null) {
                entry.item.b(data);
                entry.item.a(config);
            }
        }
        view.invalidate();
    }

    /** Stops. */
    public void c() {
        tick();
        playing = false;
    }

    /** Pauses. */
    public void d() {
        tick();
        playing = false;
    }

    /** The clock, ms. */
    public long e() {
        tick();
        return time;
    }

    private void tick() {
        long now = SystemClock.uptimeMillis();
        if (playing) {
            long step = now - lastFrame;
            time += step;
            for (Entry entry : entries) {
                if (entry.visible && !entry.held) {
                    entry.shown += step;
                }
            }
        }
        lastFrame = now;
    }

    /** Draws the visible items; true while more frames are needed. */
    boolean draw(Canvas canvas, int width) {
        tick();
        d_2.Scroll scroll = config.e();
        List<Entry> gone = new ArrayList<>();
        for (Entry entry : new ArrayList<>(entries)) {
            if (!entry.visible) {
                if (entry.data.g() > time) {
                    continue;
                }
                com.ixigua.common.meteor.c.b.b_2 factory = factories.get(entry.data.d());
                entry.item = factory == null ? null : factory.b();
                if (entry.item == null) {
                    gone.add(entry);
                    continue;
                }
                entry.item.b(entry.data);
                entry.item.a(config);
                entry.visible = true;
                entry.line = nextLine;
                nextLine = (nextLine + 1) % scroll.lines;
                send(1000, entry);
            }
            if (entry.shown >= scroll.duration) {
                gone.add(entry);
                continue;
            }
            com.ixigua.common.meteor.c.b.a_2 item = entry.item;
            float travel = (width + item.d()) * entry.shown / (float) scroll.duration;
            item.a(width - travel);
            item.b(entry.line * scroll.lineHeight);
            entry.rect.set(item.b(), item.c(), item.b() + item.d(), item.c() + item.e());
            item.a(canvas, config);
        }
        for (Entry entry : gone) {
            entries.remove(entry);
            if (entry.visible) {
                send(1001, entry);
            }
            release(entry);
        }
        return playing && !entries.isEmpty();
    }

    boolean click(float x, float y) {
        for (int k = entries.size() - 1; k >= 0; k--) {
            Entry entry = entries.get(k);
            if (entry.visible && entry.rect.contains(x, y)) {
                if (clickListener != null) {
                    clickListener.a(entry.data, new RectF(entry.rect), new PointF(x, y));
                }
                return true;
            }
        }
        return false;
    }

    private void send(int type, Entry entry) {
        if (eventListener != null) {
            eventListener.a(new f(type, entry.data, entry.line));
        }
    }

    private void release(Entry entry) {
        if (entry.item != null) {
            entry.item.k();
            entry.item = null;
        }
    }
}
