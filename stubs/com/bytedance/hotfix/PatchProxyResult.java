// Stand-in for the hot-fix SDK's hook result: never supported, so callers run their own body.
package com.bytedance.hotfix;

public class PatchProxyResult {
    public boolean isSupported;
    public Object result;
}
