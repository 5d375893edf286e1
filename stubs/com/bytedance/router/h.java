// Stand-in for the router's route builder: extras, flags and animations, then a() opens the route
// (a(requestCode) for a result).
package com.bytedance.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.ArrayList;

public class h {

    final Context context;
    final String url;
    final Intent intent = new Intent();
    int enterAnim = -1;
    int exitAnim = -1;

    h(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public h a(String key, String value) {
        intent.putExtra(key, value);
        return this;
    }

    public h a(String key, int value) {
        intent.putExtra(key, value);
        return this;
    }

    public h a(String key, long value) {
        intent.putExtra(key, value);
        return this;
    }

    public h a(String key, boolean value) {
        intent.putExtra(key, value);
        return this;
    }

    public h a(String key, float value) {
        intent.putExtra(key, value);
        return this;
    }

    public h a(String key, double value) {
        intent.putExtra(key, value);
        return this;
    }

    public h a(String key, Parcelable value) {
        intent.putExtra(key, value);
        return this;
    }

    public h a(String key, Serializable value) {
        intent.putExtra(key, value);
        return this;
    }

    public h a(String key, ArrayList<? extends Parcelable> value) {
        intent.putParcelableArrayListExtra(key, value);
        return this;
    }

    public h a(Bundle extras) {
        intent.putExtras(extras);
        return this;
    }

    /** Takes the extras of the given intent. */
    public h a(Intent from) {
        if (from.getExtras() != null) {
            intent.putExtras(from.getExtras());
        }
        return this;
    }

    public h b(int flags) {
        intent.addFlags(flags);
        return this;
    }

    public h a(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        return this;
    }

    public h withParam(String key, String value) {
        return a(key, value);
    }

    public h withParam(String key, int value) {
        return a(key, value);
    }

    public h withParam(String key, long value) {
        return a(key, value);
    }

    public h withParam(String key, boolean value) {
        return a(key, value);
    }

    public h withParam(String key, Parcelable value) {
        return a(key, value);
    }

    public h withParam(String key, Serializable value) {
        return a(key, value);
    }

    public void a() {
        i.open(this, Integer.MIN_VALUE);
    }

    public void a(int requestCode) {
        i.open(this, requestCode);
    }

    public void open() {
        a();
    }
}
