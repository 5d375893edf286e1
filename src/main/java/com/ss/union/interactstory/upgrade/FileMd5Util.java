/*
 * Computes a file's MD5 digest and renders it as uppercase hexadecimal. getFileMd5 passes the
 * bytes from digestFile into toHexString. digestFile streams the file through a DigestInputStream
 * in 256 KiB reads. A null file, a failed open or read, or a missing algorithm makes digestFile
 * return null, and toHexString turns that null into an empty string.
 */
package com.ss.union.interactstory.upgrade;

import android.util.Log;

import com.bytedance.common.utility.Logger;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileMd5Util {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * 获取文件的MD5
     */
    public static String getFileMd5(File file) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{file}, null, patchRedirect, true, 10035);
        if (result.isSupported) {
            return (String) result.result;
        }
        return toHexString(digestFile(file));
    }

    /**
     * 获取文件的md5，采取MessageDigest和DigestInputStream结合计算文件的md5。
     *
     * @param file file
     * @return 文件的md5  文件为null、MD5生成器创建失败或读取失败，返回null
     */
    public static byte[] digestFile(File file) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{file}, null, patchRedirect, true, 10034);
        if (result.isSupported) {
            return (byte[]) result.result;
        } else if (file == null) {
            return null;
        } else {
            FileInputStream fis = null;
            DigestInputStream dis = null;
            try {
                fis = new FileInputStream(file);
                MessageDigest digest = MessageDigest.getInstance("MD5");
                dis = new DigestInputStream(fis, digest);
                // 262144 bytes is 256 KiB per read. The DigestInputStream updates the digest as
                // bytes pass through, so the buffer's contents are never used directly.
                byte[] buffer = new byte[262144];
                do {
                    // read returns -1 at end of file, which ends the loop. An empty file ends on
                    // the first read and yields the MD5 of zero bytes. The digest is taken before
                    // the finally block closes the streams.
                    if (dis.read(buffer) <= 0) {
                        return dis.getMessageDigest().digest();
                    }
                } while (true);
            } catch (NoSuchAlgorithmException | IOException e) {
                // Errors are only logged; control falls through to the final return null.
                Logger.d("FileMD5Util", Log.getStackTraceString(e));
            } finally {
                try {
                    // Closing dis also closes the underlying fis. Calling close again on an
                    // already closed FileInputStream has no effect.
                    if (dis != null) {
                        dis.close();
                    }

                    if (fis != null) {
                        fis.close();
                    }
                } catch (IOException e) {
                    Logger.d("FileMD5Util", Log.getStackTraceString(e));
                }

            }
            return null;
        }
    }

    private static String toHexString(byte[] digest) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{digest}, null, patchRedirect, true, 10033);
        if (result.isSupported) {
            return (String) result.result;
        } else if (digest == null) {
            return "";
        } else {
            int len = digest.length;
            if (len <= 0) {
                return "";
            } else {
                // Two hex characters per byte, so a 16-byte MD5 becomes 32 characters.
                char[] out = new char[len << 1];
                int i = 0;

                int j;
                for (j = 0; i < len; ++i) {
                    // digest[i] is a signed byte, so the shift is masked with 15 to keep only the
                    // high nibble. Example: 0xAB is -85; -85 >> 4 is -6, and -6 & 15 is 10, giving
                    // 'A'. Then -85 & 15 is 11, giving 'B'.
                    out[j++] = HEX_CHARS[digest[i] >> 4 & 15];
                    out[j++] = HEX_CHARS[digest[i] & 15];
                }

                return new String(out);
            }
        }
    }

    /**
     * Uppercase digits, so callers that compare against another digest string need a
     * case-insensitive comparison.
     */
    private static final char[] HEX_CHARS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
}
