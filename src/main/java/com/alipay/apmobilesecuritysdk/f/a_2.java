/*
 * Stores and reads string values encrypted with CryptoUtils.getKey(), either in a named preference
 * set through PreferenceUtils or as fields of a single JSON object kept in a file through
 * FileUtils. The readers return null on empty arguments, on missing data or on any thrown error,
 * and the writers quietly give up in the same cases. The two file methods share the a_2 class
 * lock, so the file reader cannot run in the middle of the writer's read-modify-write of a file.
 * The preference methods take no lock.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import modules.security.device.core.common.util.StringUtils;
import modules.security.device.core.common.util.crypto.CryptoUtils;
import modules.security.device.core.common.storage.FileUtils;
import modules.security.device.core.common.storage.PreferenceUtils;
import modules.security.device.core.common.storage.StorageUtils;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class a_2 {

    /**
     * Returns null for a null context, an empty name or key, a missing or empty stored entry, or a
     * decryption that throws.
     */
    public static String a(Context context, String configName, String key) {
        String ret = null;
        if (context == null || StringUtils.isEmpty(configName) || StringUtils.isEmpty(key))
            return ret;
        try {
            String oriStr = PreferenceUtils.get(context, configName, key, "");
            if (StringUtils.isEmpty(oriStr)) return null;
            return CryptoUtils.decrypt(CryptoUtils.getKey(), oriStr);
        } catch (Throwable t) {
            //ignore
        }
        return ret;
    }

    /**
     * Parses the whole file as one JSON object and decrypts only the requested field. Malformed
     * JSON, an absent field or a failed decrypt all end in null.
     */
    public static String a(String fileName, String key) {
        synchronized (a_2.class) {
            if (StringUtils.isEmpty(fileName) || StringUtils.isEmpty(key)) return null;
            try {
                String fileData = FileUtils.read(fileName);
                if (StringUtils.isEmpty(fileData)) return null;
                JSONObject parcel = new JSONObject(fileData);
                String oriStr = parcel.optString(key);
                if (StringUtils.isEmpty(oriStr)) return null;
                return CryptoUtils.decrypt(CryptoUtils.getKey(), oriStr);
            } catch (Throwable t) {
                return null;
            }
        }
    }

    /**
     * Encrypts value and stores it as a one-entry map under key. Any failure, including one in
     * encryption, leaves the preference unchanged.
     */
    public static void a(Context context, String configName, String key, String value) {
        if (StringUtils.isEmpty(configName) || StringUtils.isEmpty(key) || context == null) return;
        try {
            String data = CryptoUtils.encrypt(CryptoUtils.getKey(), value);
            Map<String, String> map = new HashMap<>();
            map.put(key, data);
            PreferenceUtils.put(context, configName, map);
        } catch (Throwable t) {
            //ignore
        }
    }

    /**
     * Rewrites the whole file with key added or replaced and the other fields kept. If the current
     * content is not valid JSON, it starts from an empty object, so the old content is dropped.
     */
    public static void a(String fileName, String key, String value) {
        synchronized (a_2.class) {
            if (StringUtils.isEmpty(fileName) || StringUtils.isEmpty(key)) return;
            try {
                String fileData = FileUtils.read(fileName);
                JSONObject parcel = new JSONObject();
                if (StringUtils.isNotEmpty(fileData)) {
                    try {
                        parcel = new JSONObject(fileData);
                    } catch (Exception e) {
                        parcel = new JSONObject();
                    }
                }

                String data = CryptoUtils.encrypt(CryptoUtils.getKey(), value);
                parcel.put(key, data);

                FileUtils.write(fileName, parcel.toString());

                // Clears any system property named after the file. An error here does not stop the
                // external-file step below.
                try {
                    System.clearProperty(fileName);
                } catch (Throwable t) {
                    //ignore
                }

                // After a write, deletes a file of the same name under the .SystemConfig folder of
                // external storage, but only if it exists and is a regular file.
                if (StorageUtils.isExternalStorageAvailable()) {
                    String extFileName = ".SystemConfig" + File.separator + fileName;
                    try {
                        File file = null;
                        if (StorageUtils.isExternalStorageAvailable()) {
                            file = new File(Environment.getExternalStorageDirectory(), extFileName);
                            if (file.exists() && file.isFile()) {
                                file.delete();
                            }
                        }
                    } catch (Exception e) {
                        //ignore
                    }
                }
            } catch (Throwable t) {
                //ignore
            }
        }
    }
}
