/*
 * Receives the answers of BaseActivity.requestRunTimePermission. The no-argument onGranted runs
 * when nothing needed asking; otherwise the list forms run after the system answers.
 */
package com.syretia.future.util;

import java.util.List;

/**
 * Answers of BaseActivity.requestRunTimePermission.
 */
public interface PermissionListener {
    /** Every permission asked for was granted already. */
    void onGranted();

    void onGranted(List<String> grantedPermission);

    void onDenied(List<String> deniedPermission);
}
