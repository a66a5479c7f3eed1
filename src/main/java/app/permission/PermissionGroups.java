/*
 * Manifest permission names as shared String arrays, grouped so one runtime request covers related
 * permissions, such as storage read and write, together.
 */
package app.permission;

import android.Manifest;

/**
 * The runtime permissions the app asks for, by group.
 */
public class PermissionGroups {

    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public static final String[] CAMERA = {Manifest.permission.CAMERA};
}
