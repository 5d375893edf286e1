// Stand-in for the hot-fix SDK's redirect type; the app's static fields of this type stay null.
package com.bytedance.hotfix.base;

public interface ChangeQuickRedirect {
}
