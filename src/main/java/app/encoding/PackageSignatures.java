/*
 * Computes the SHA-1 digest of an installed package's signing certificate, looking the package up
 * by name through PackageManagerHelper. It returns null when the package reports no signature or
 * more than one, or when no SHA1 MessageDigest can be obtained.
 */
package app.encoding;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import util.PackageManagerHelper;

public abstract class PackageSignatures {
    public static byte[] getSigningCertSha1(Context context, String str)
            throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo =
                PackageManagerHelper.getInstance(context).getPackageInfo(str, PackageManager.GET_SIGNATURES);
        Signature[] signatureArr = packageInfo.signatures;
        // A package with several signatures gives null rather than a digest of just one of them.
        if (signatureArr == null || signatureArr.length != 1) {
            return null;
        }
        MessageDigest messageDigest = null;
        // Tries at most twice, and a NoSuchAlgorithmException on both tries leaves the digest
        // null.
        for (int i = 0; i < 2; i++) {
            try {
                messageDigest = MessageDigest.getInstance("SHA1");
                if (messageDigest != null) {
                    break;
                }
            } catch (NoSuchAlgorithmException e) {
            }
        }
        if (messageDigest == null) {
            return null;
        }
        return messageDigest.digest(packageInfo.signatures[0].toByteArray());
    }
}
