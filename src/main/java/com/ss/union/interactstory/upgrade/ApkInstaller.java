/*
 * Starts the system package installer for a downloaded APK file. installApk builds a VIEW intent
 * through buildInstallIntent, which picks a file URI or a FileProvider content URI by API level,
 * then applyNewTaskFlag adds FLAG_ACTIVITY_NEW_TASK when asked. Each method first passes its
 * arguments to PatchProxy.proxy, and when the result reports isSupported, the method returns that
 * result instead of running its own body.
 */
package com.ss.union.interactstory.upgrade;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.File;

/**
 * ClassName: ApkInstaller
 * Function: Apk安装
 */
public class ApkInstaller {
    /**
     * Redirect that PatchProxy.proxy consults at the start of every method in this class.
     */
    public static ChangeQuickRedirect patchRedirect;
    static void installApk(Context context, File file) {
        if (PatchProxy.proxy(new Object[]{context, file}, null, patchRedirect, true, 10083).isSupported) {
            return;
        }

        // The authority becomes the package name plus ".install.provider", so the manifest's
        // provider must use exactly that authority. Passing true adds FLAG_ACTIVITY_NEW_TASK,
        // which startActivity needs when the context is not an Activity.
        context.startActivity(buildInstallIntent(context, file, ".install.provider", true));
    }

    // 兼容Android 7.0
    private static Intent buildInstallIntent(Context context, File file, String authority, boolean addNewTask) {
        // The boolean is boxed as a Byte of 1 or 0 before it is handed to the proxy.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, file, authority, new Byte(addNewTask ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 10084);
        if (result.isSupported) {
            return (Intent) result.result;
        } else {
            Intent install = new Intent("android.intent.action.VIEW");
            Uri data;
            if (Build.VERSION.SDK_INT < 24) {
                data = Uri.fromFile(file);
            } else {
                install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                data = FileProvider.getUriForFile(context, context.getPackageName() + authority, file);
            }
            install.setDataAndType(data, "application/vnd.android.package-archive");
            return applyNewTaskFlag(install, addNewTask);
        }
    }

    /**
     * @param intent  intent
     * @param addFlag 是否加上 {@link Intent#FLAG_ACTIVITY_NEW_TASK}
     */
    private static Intent applyNewTaskFlag(Intent intent, boolean addFlag) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent, new Byte(addFlag ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 10085);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // addFlags changes the intent and returns that same instance, so both branches return the
        // object that was passed in.
        return addFlag ? intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) : intent;
    }
}
