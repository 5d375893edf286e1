/*
 * Wraps another ConfigProvider and forwards every call to it unchanged, except getRegion, which
 * first checks the returned code against the five supported Region codes. Nothing is cached, so
 * each call reaches the wrapped provider again.
 */
package com.bytedance.bdturing.setting

import android.os.Looper
import com.bytedance.bdturing.ExceptionLogger
import com.bytedance.bdturing.http.HttpClient

class RegionCheckedConfigProvider(private val configProvider: ConfigProvider) : ConfigProvider {

    override fun getRegion(): String? {
        val region = configProvider.getRegion()
        // A code equal to CHINA, SINGAPOER, USA_EAST, INDIA or BOE is returned as is, while null
        // and any other value fall through to the checks below.
        if(region == Region.CHINA.code || region == Region.SINGAPOER.code || region == Region.USA_EAST.code || region == Region.INDIA.code || region == Region.BOE.code){
            return region
        }
        // Unknown regions are only rejected when throwing is enabled; otherwise passed through
        if(ExceptionLogger.shouldThrow()){
            throw RuntimeException("not support this region")
        }
        // With throwing disabled, an unsupported or null region reaches the caller unchanged, so
        // callers still need to handle values outside the supported set.
        return region
    }

    override fun getBdTuringConfig(): HttpClient? {
        return configProvider.getBdTuringConfig()
    }

    override fun getHost(): String? {
        return configProvider.getHost()
    }

    override fun getBackupHost(): String? {
        return configProvider.getBackupHost()
    }

    override fun getCaptchaUrl(): String? {
        return configProvider.getCaptchaUrl()
    }

    override fun getSelfUnpunishUrl(): String? {
        return configProvider.getSelfUnpunishUrl()
    }

    override fun getSmsUrl(): String? {
        return configProvider.getSmsUrl()
    }

    override fun getVerifyUrl(): String? {
        return configProvider.getVerifyUrl()
    }

    override fun getSmarterUrl(): String? {
       return configProvider.getSmarterUrl()

    }

    override fun getSmartestUrl(): String? {
      return configProvider.getSmartestUrl()

    }

    override fun getLooper(): Looper? {
        return configProvider.getLooper()
    }
}
