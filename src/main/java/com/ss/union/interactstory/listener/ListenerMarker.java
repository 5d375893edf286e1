package com.ss.union.interactstory.listener;

public interface ListenerMarker {
}
