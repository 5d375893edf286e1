/*
 * Head interceptor fixed to the built_in_apk assets directory for the named file.
 */
package com.ss.union.interactstory.download.local

class BuiltInApkHeadInterceptor(assetsName: String)
    : AssetsFileHeadInterceptor(assetsName, dirName = "built_in_apk")
