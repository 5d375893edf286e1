/*
 * Implements the h permission interface. requestPermission stores the callback and asks the
 * activity for the permissions. onRequestPermissionsResult later reports to that stored callback.
 * On API levels below 23, the callback's a() is called at once.
 */
package com.ss.union.interactstory.download.config

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.ss.android.download.api.config.h
import com.ss.android.download.api.config.s

object PermissionHelper : h {

    private var pendingCallback: s? = null

    override fun requestPermission(activity: Activity, permissions: Array<out String>, s: s?) {
        if (Build.VERSION.SDK_INT >= 23) {
            // Only one callback is kept, so a second request before the result arrives replaces
            // it.
            pendingCallback = s
            activity.requestPermissions(permissions, 1)
        } else {
            s?.a()
        }
    }

    // Only the storage permissions are reported as granted.
    override fun hasPermission(context: Context, permission: String): Boolean {
        if (permission == Manifest.permission.READ_EXTERNAL_STORAGE
            || permission == Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) {
            return true
        }
        return false
    }

    override fun onRequestPermissionsResult(
        activity: Activity,
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The request code is not checked, and only the first permission's result is reported. A
        // denial passes its name to a(String); a grant calls a(). The callback stays stored
        // afterwards.
        if (grantResults.isEmpty()) {
            return
        }
        pendingCallback?.let {
            when {
                grantResults[0] == PackageManager.PERMISSION_DENIED -> {
                    it.a(permissions[0])
                }
                grantResults[0] == PackageManager.PERMISSION_GRANTED -> {
                    it.a()
                }
            }
        }

    }
}
