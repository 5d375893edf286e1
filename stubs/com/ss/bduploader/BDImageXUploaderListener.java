package com.ss.bduploader;

/** Stand-in for the image uploader's listener. */
public interface BDImageXUploaderListener {
    /** msg: 6 one file done, 7 one file failed, 0 all done, 2 upload failed. */
    void onNotify(int msg, long arg, BDImageXInfo info);

    void onLog(int what, int code, String info);

    /** 1 when the network can be used, 0 otherwise. */
    int imageXUploadCheckNetState(int status, int direction);
}
