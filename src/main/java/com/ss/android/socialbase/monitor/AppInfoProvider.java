package com.ss.android.socialbase.monitor;

import android.content.Context;

//realise this to provide app info
public interface AppInfoProvider {

    //return context
    Context getContext();

    //return app id
    String getAppId();

    //return app version
    String getAppVersion();

    //return current user id
    String getUserId();

    //return device id
    String getDeviceId();

    //return channel
    String getChannel();

    //return timestamp
    long getTimestamp();

    //return tags
    String[] getTags();

}
