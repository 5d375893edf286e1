package com.bd.ad.core;

/** Stand-in for the plug-in host's activity filter: with no plug-in host, no activity is filtered. */
public class ActivityFilter {
    public boolean isFiltered(String className) {
        return false;
    }
}
