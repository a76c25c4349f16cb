/*
 * Robolectric tests of how PermissionUtil routes a camera permission result to a
 * TwoMethodCallback. Each test asks for the camera and reads the request code the util chose from
 * the activity's shadow. It then feeds results back through onRequestPermissionsResult and checks
 * which of the two lists received the permission array.
 */
package com.ralvefen.dlcpermissionlibrary;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilTest {
    /**
     * The single-permission array the util should request and then pass back to the callback.
     */
    private static final String[] CAMERA = {Manifest.permission.CAMERA};

    private Activity activity;
    private PermissionUtil util;
    /**
     * JUnit makes a new test instance for each test, so both lists start empty every time.
     */
    private final List<String[]> granted = new ArrayList<>();
    private final List<String[]> denied = new ArrayList<>();
    private final PermissionCallback.TwoMethodCallback callback = new PermissionCallback.TwoMethodCallback() {
        @Override
        public void onSuccessCallback(String[] permissions) {
            granted.add(permissions);
        }

        @Override
        public void onDeniedCallback(String[] permissions) {
            denied.add(permissions);
        }
    };

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so it can issue a
        // permission request.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        util = PermissionUtil.getInstance(activity);
    }

    /**
     * Returns the recorded request so that tests can answer with the exact request code the util
     * used.
     */
    private ShadowActivity.PermissionsRequest requestCamera() {
        util.requestPermisson(activity, Manifest.permission.CAMERA, callback);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(CAMERA, request.requestedPermissions);
        return request;
    }

    @Test
    public void grantedResultReachesSuccessOnceEvenWhenDeliveredTwice() {
        ShadowActivity.PermissionsRequest request = requestCamera();
        int[] results = {PackageManager.PERMISSION_GRANTED};

        util.onRequestPermissionsResult(request.requestCode, CAMERA, results);
        // The same result is delivered a second time, and the util must not call success again.
        util.onRequestPermissionsResult(request.requestCode, CAMERA, results);

        assertEquals(1, granted.size());
        assertArrayEquals(CAMERA, granted.get(0));
        assertEquals(0, denied.size());
    }

    @Test
    public void deniedResultReachesDeniedOnly() {
        ShadowActivity.PermissionsRequest request = requestCamera();

        util.onRequestPermissionsResult(request.requestCode, CAMERA, new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals(0, granted.size());
        assertEquals(1, denied.size());
        assertArrayEquals(CAMERA, denied.get(0));
    }

    @Test
    public void unknownRequestCodeIsIgnored() {
        ShadowActivity.PermissionsRequest request = requestCamera();

        // The home screen asks for the camera itself with request code 1; its result reaches the util too.
        util.onRequestPermissionsResult(1, CAMERA, new int[]{PackageManager.PERMISSION_GRANTED});
        // Neither list moves, which relies on the util's own request code being something other
        // than 1.
        assertEquals(0, granted.size());
        assertEquals(0, denied.size());

        // The real code still works after the foreign result, so ignoring code 1 did not use up
        // the pending request.
        util.onRequestPermissionsResult(request.requestCode, CAMERA, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, granted.size());
    }
}
