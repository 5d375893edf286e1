package com.ss.bduploader;

/** Stand-in for the image uploader's result info of one file (or of the whole upload). */
public class BDImageXInfo {
    /** Address the server gave for the image. */
    public String mImageTosKey;
    public int mFileIndex;
    public String mMetaInfo;
    public long mErrorCode;
}
