/*
 * Runs the platform's runtime-permission request for the screens built on it.
 * requestRunTimePermission drops the permissions already held and then either answers at once or
 * asks the system. onRequestPermissionsResult later splits the system's answer into granted and
 * denied lists for the same listener. The listener waits in a field between those two calls, so a
 * second request made before the first is answered replaces it.
 */
package com.syretia.future.base;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.syretia.future.util.PermissionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens: fragment support and the runtime-permission request.
 */
public class BaseActivity extends FragmentActivity {
    /**
     * Ties the system's answer back to this class; answers with any other code are left to other
     * handlers.
     */
    private static final int REQUEST_PERMISSION = 1;
    private PermissionListener mPermissionListener;

    /**
     * Asks only for the permissions not yet granted; with none left, onGranted() at once.
     */
    public void requestRunTimePermission(String[] permissions, PermissionListener listener) {
        mPermissionListener = listener;
        List<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                needed.add(permission);
            }
        }
        if (needed.isEmpty()) {
            listener.onGranted();
        } else {
            ActivityCompat.requestPermissions(this, needed.toArray(new String[0]), REQUEST_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // With no stored listener there is nobody to tell, so the answer is dropped after the
        // platform's own handling.
        if (requestCode != REQUEST_PERMISSION || mPermissionListener == null) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // permissions and grantResults are paired by index: asking for A and B and getting
        // granted, denied calls onGranted([A]) and then onDenied([B]).
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (!granted.isEmpty()) {
            mPermissionListener.onGranted(granted);
        }
        if (!denied.isEmpty()) {
            mPermissionListener.onDenied(denied);
        }
    }
}
