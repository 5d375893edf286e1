/*
 * Static front for the monitoring calls. Each report method passes its arguments to the matching
 * a_2 method inside a try that swallows any Throwable, so a reporting failure never reaches the
 * caller. The switch getters and setAppIsBackground call a_2 with no try, so their exceptions
 * propagate. getLogSendSwitch always returns true and getOldMonitorSwitch always returns false
 * without consulting a_2.
 */
package com.bytedance.zpf.adnetlibrary2;

import android.text.TextUtils;

import com.bytedance.framwork.core.a.a_2;

import org.json.JSONObject;

/**
 * Forwards monitor events to the monitoring framework.
 */
public class MonitorToutiao {

    /**
     * monitor API error
     *
     * @param duration   the time spent by the request
     * @param start      the start time of the request
     * @param url        the requested URL
     * @param host       the requested host
     * @param category   the category of the monitor
     * @param statusCode the request status code
     * @param networkType network type
     * @param params     extra params
     */
    public static void monitorApiError(long duration, long start, String url, String host, String category, int statusCode, int networkType, JSONObject params) {
        try {
            a_2.b(duration, start, url, host, category, statusCode, params);
        } catch (Throwable ignored) {
        }
    }

    /**
     * The two monitorDebugReal overloads route by argument count: a key and value go to a_2.b, and
     * a single data string goes to a_2.a.
     */
    public static void monitorDebugReal(String key, String value) {
        try {
            a_2.b(key, value);
        } catch (Throwable ignored) {
        }
    }

    public static void monitorDebugReal(String data) {
        try {
            a_2.a(data);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Same arguments as monitorApiError but forwarded to a_2.a. DefaultMonitorProcessHook sends
     * both reports for failed requests and only this one for successful ones.
     */
    public static void monitorSLA(long duration, long start, String url, String host, String category, int statusCode, int networkType, JSONObject params) {
        try {
            a_2.a(duration, start, url, host, category, statusCode, params);
        } catch (Throwable ignored) {
        }
    }

    /**
     * monitorOnCount, monitorDirectOnCount, monitorOnTimer and monitorDirectOnTimer take the same
     * arguments and differ only in which a_2 method receives them: c, d, b and a for the
     * three-argument forms.
     */
    public static void monitorOnCount(String serviceName, String metricName, float value) {
        try {
            a_2.c(serviceName, metricName, value);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Two-argument form with no value, forwarded to a_2.a.
     */
    public static void monitorOnCount(String serviceName, String metricName) {
        try {
            a_2.a(serviceName, metricName);
        } catch (Throwable ignored) {
        }
    }

    public static void monitorDirectOnCount(String serviceName, String metricName, float value) {
        try {
            a_2.d(serviceName, metricName, value);
        } catch (Throwable ignored) {
        }
    }

    public static void monitorDirectOnTimer(String serviceName, String metricName, float value) {
        try {
            a_2.a(serviceName, metricName, value);
        } catch (Throwable ignored) {
        }
    }

    public static void monitorOnTimer(String serviceName, String metricName, float value) {
        try {
            a_2.b(serviceName, metricName, value);
        } catch (Throwable ignored) {
        }
    }

    public static void monitorLogSend(String metricName, JSONObject logData) {
        try {
            a_2.a(metricName, logData);
        } catch (Throwable ignored) {
        }
    }

    public static void monitorStatusRate(String serviceName, int status, JSONObject extra) {
        try {
            a_2.a(serviceName, status, extra);
        } catch (Throwable ignored) {
        }
    }

    public static void monitorDuration(String metricName, JSONObject duration, JSONObject dyTime) {
        try {
            a_2.a(metricName, duration, dyTime);
        } catch (Throwable ignored) {
        }
    }

    public static void monitorStatusAndDuration(String serviceName, int status, JSONObject duration, JSONObject extra) {
        try {
            a_2.a(serviceName, status, duration, extra);
        } catch (Throwable ignored) {
        }
    }

    public static void monitorOnStore(String serviceName, String metricName, float countDimen) {
        try {
            a_2.e(serviceName, metricName, countDimen);
        } catch (Throwable ignored) {
        }
    }

    /**
     * The key is written into the caller's JSONObject as service_name, mutating it, only when the
     * object has at least one entry and the key is non-empty. For example, {"a":1} with key "x"
     * becomes {"a":1,"service_name":"x"}, while an empty object is sent unchanged.
     */
    public static void monitorCommonLog(String serviceName, String key, JSONObject value) {
        try {
            if (value != null && value.length() > 0 && !TextUtils.isEmpty(key)) {
                value.put("service_name", key);
            }
            a_2.a(serviceName, value);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Alias for monitorStatusRate with the metric name in the service name slot.
     */
    public static void monitorPatch(String metricName, int status, JSONObject extra) {
        monitorStatusRate(metricName, status, extra);
    }

    /**
     * Unlike the report methods, this has no try, so a failure from a_2.a propagates to the
     * caller.
     */
    public static void setAppIsBackground(boolean isBackground) {
        a_2.a(isBackground);
    }

    /**
     * Reads the metric switch named fps_new_switch through getMetricSwitch.
     */
    public static boolean getFpsSwitchStatus() {
        return getMetricSwitch("fps_new_switch");
    }

    /**
     * 去monitor中取metric开关
     *
     * @param metricName metric名称
     * @return 开或关
     */
    public static boolean getMetricSwitch(String metricName) {
        return a_2.d(metricName);
    }

    /**
     * 去monitor中取logtype开关
     *
     * @param logType log type名称
     * @return 开或关
     */
    public static boolean getLogTypeSwitch(String logType) {
        return a_2.b(logType);
    }

    /**
     * 去monitor中取service开关
     *
     * @param serviceName service名称
     * @return 开或关
     */
    public static boolean getServiceSwitch(String serviceName) {
        return a_2.c(serviceName);
    }

    public static boolean getLogSendSwitch() {
        return true;
    }

    public static boolean getOldMonitorSwitch() {
        return false;
    }
}
