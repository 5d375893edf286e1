// Stand-in for the analytics SDK's host-app info interface under its short name.
package com.ss.android.common;

public interface a_2 extends AppContext {
}
