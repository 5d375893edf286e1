// Stand-in for the common weak container: a() adds, b() removes; iterates over the live items.
package com.bytedance.common.utility.collection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class c_2<T> implements Iterable<T> {

    private final Map<T, Boolean> items = new WeakHashMap<>();

    public void a(T item) {
        if (item != null) {
            items.put(item, Boolean.TRUE);
        }
    }

    public void b(T item) {
        if (item != null) {
            items.remove(item);
        }
    }

    @Override
    public Iterator<T> iterator() {
        List<T> copy = new ArrayList<>(items.keySet());
        return copy.iterator();
    }
}
