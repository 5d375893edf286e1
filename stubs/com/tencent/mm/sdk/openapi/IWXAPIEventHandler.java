package com.tencent.mm.sdk.openapi;

/** Stand-in for the old WeChat SDK's event handler (the entry activity that gets WeChat's answer). */
public interface IWXAPIEventHandler {
}
