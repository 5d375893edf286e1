// Stand-in for the analytics SDK's start config; a(...) gives its builder.
package com.ss.android.common.applog;

import android.content.Context;
import android.os.Bundle;
import com.ss.android.common.AppContext;

public class aa {

    final Context context;
    final boolean withActivity;
    final UrlConfig urlConfig;
    final AppContext appInfo;
    final Bundle customHeader;
    final a_2.j switches;
    final boolean flag;

    aa(Builder b) {
        context = b.context;
        withActivity = b.withActivity;
        urlConfig = b.urlConfig;
        appInfo = b.appInfo;
        customHeader = b.customHeader;
        switches = b.switches;
        flag = b.flag;
    }

    public static Builder a(Context context, boolean withActivity, UrlConfig urlConfig, AppContext appInfo) {
        return new Builder(context, withActivity, urlConfig, appInfo);
    }

    public static class Builder {
        final Context context;
        final boolean withActivity;
        final UrlConfig urlConfig;
        final AppContext appInfo;
        Bundle customHeader = new Bundle();
        a_2.j switches;
        boolean flag;

        Builder(Context context, boolean withActivity, UrlConfig urlConfig, AppContext appInfo) {
            this.context = context;
            this.withActivity = withActivity;
            this.urlConfig = urlConfig;
            this.appInfo = appInfo;
        }

        public Builder a(Bundle header) {
            customHeader = header;
            return this;
        }

        public Builder a(a_2.j switches) {
            this.switches = switches;
            return this;
        }

        public Builder a(boolean flag) {
            this.flag = flag;
            return this;
        }

        public aa a() {
            return new aa(this);
        }
    }
}
