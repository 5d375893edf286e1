package com.ss.union.interactstory.download.local

/**
 * 下载内置（assets下的built_in_apk目录）的Apk文件
 * 在内置文件不存在或者下载地址不以内置资源名结尾时，不会生效
 */
public class BuiltInApkInterceptor(fileName: String)
    : AssetsReadInterceptor(fileName, dirName = "built_in_apk")
