// Stand-in for the piracy checker's helper: this app's signing certificates, each as Base64 of
// its SHA digest.
package com.github.javiersantos.piracychecker.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Returns an empty array, not an exception, when the package is unknown, has no signatures or SHA
 * is unavailable.
 */
public class LibraryUtilsKt {
    public static String[] b(Context context) {
        Signature[] signatures;
        try {
            signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
        } catch (PackageManager.NameNotFoundException e) {
            signatures = null;
        }
        if (signatures == null) {
            return new String[0];
        }
        String[] digests = new String[signatures.length];
        try {
            for (int i = 0; i < signatures.length; i++) {
                MessageDigest digest = MessageDigest.getInstance("SHA");
                digests[i] = Base64.encodeToString(digest.digest(signatures[i].toByteArray()), Base64.NO_WRAP);
            }
        } catch (NoSuchAlgorithmException e) {
            return new String[0];
        }
        return digests;
    }
}
