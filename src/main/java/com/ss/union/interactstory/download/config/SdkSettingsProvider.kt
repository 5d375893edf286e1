/*
 * Builds the downloader's settings JSON. It gets the ISetting instance from SettingsManager, takes
 * its downloadSdkSettings object, adds an is_setting_label entry and returns that object on every
 * get call.
 */
package com.ss.union.interactstory.download.config

import com.bytedance.news.common.settings.SettingsManager
import com.ss.android.socialbase.downloader.depend.ad
import com.ss.union.interactstory.settings.ISetting

import org.json.JSONObject

object SdkSettingsProvider:ad {
    override fun get(): JSONObject {
        val iSetting = SettingsManager.obtain(ISetting::class.java) as ISetting
        val downloadSdkSettings = iSetting.downloadSdkSettings
        downloadSdkSettings.put("is_setting_label","dont_care_this_value")
        return downloadSdkSettings
    }
}
