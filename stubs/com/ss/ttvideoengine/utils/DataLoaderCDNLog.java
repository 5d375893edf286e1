package com.ss.ttvideoengine.utils;

/** Stand-in for the video engine's CDN log record (no CDN is used). */
public class DataLoaderCDNLog {
}
