/*
 * A single public array of manifest permission names, which callers read in place rather than
 * through a method.
 */
package com.telmeza.iab.types;

/**
 * Permissions DeviceInfo.hasRequiredPermissions requires in the manifest before any request.
 */
public final class PermissionList
{
	public static final String[] permissions = {
		"android.permission.READ_PHONE_STATE",
		"android.permission.ACCESS_NETWORK_STATE",
		"android.permission.ACCESS_WIFI_STATE"
	};
}
