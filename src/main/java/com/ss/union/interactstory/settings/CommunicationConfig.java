package com.ss.union.interactstory.settings;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.model.core.Communication;

/**
 * Default for "feedback_qq_group" when nothing is stored: no QQ number and no key, so it never
 * passes isValid and no feedback group is offered.
 */
public class CommunicationConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Communication getDefaultCommunication() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9004);
        if (result.isSupported) {
            return (Communication) result.result;
        }
        return new Communication(0L, null, "", "");
    }
}
