// Stand-in for the APM "ensure" service interface.
package com.bytedance.services.apm.api;

public interface IEnsure {
    void ensureNotReachHere(String msg);

    void ensureNotReachHere(Throwable t, String msg);
}
