package com.ss.union.core.event;

import android.os.Bundle;

/**
 * @Description 页面事件的数据来源
 */
public interface PageEventSource {
    /**
     * 上传此页面的事件名称
     */
    String getPageEventName();

    /**
     * 获取此页面的名称
     */
    String getPageName();

    /**
     * 获取此页面的通用事件信息
     */
    Bundle getCommonBundle();

    /**
     * 此页面是否需要在当前时机上传事件
     */
    boolean uploadPageEvent();
}
