// Stand-in for the cloud-message SDK's storage check: external storage mounted and writable by the app.
package com.monitor.cloudmessage.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

public class StorageUtils {
    public static boolean canUseExternalStorage(Context context) {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
