package com.obrano.dropletwater.lockscreen.listener;

import android.app.admin.DeviceAdminReceiver;

/**
 * The app's device admin; its policies are in res/xml/device_admin.xml.
 */
public class LockDeviceAdminReceiver extends DeviceAdminReceiver {
}
