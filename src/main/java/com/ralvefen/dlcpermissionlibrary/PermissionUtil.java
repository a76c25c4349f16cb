package com.ralvefen.dlcpermissionlibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runtime permissions over Android's permission API. Each request gets its own request code; the activity
 * hands its results to onRequestPermissionsResult, which answers the request's callback once and ignores
 * codes it did not hand out.
 */
public class PermissionUtil {
    /** Request codes handed out: FIRST_REQUEST_CODE and up, within the 16 bits an activity accepts. */
    private static final int FIRST_REQUEST_CODE = 0x4C00;
    /**
     * Codes run from 0x4C00 to 0x4CFF, then wrap.
     */
    private static final int REQUEST_CODE_COUNT = 0x100;

    private static PermissionUtil instance;

    private final Context context;
    private final Map<Integer, PermissionCallback.TwoMethodCallback> pending = new HashMap<>();
    private final Map<Integer, String[]> requested = new HashMap<>();
    private int nextRequest;

    private PermissionUtil(Context context) {
        // The application context, so the long-lived instance holds no activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first caller's context is used. Later callers get the same instance.
     */
    public static synchronized PermissionUtil getInstance(Context context) {
        if (instance == null) {
            instance = new PermissionUtil(context);
        }
        return instance;
    }

    public boolean checkPermissionGrant(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for one permission. */
    public void requestPermisson(Activity activity, String permission, PermissionCallback.TwoMethodCallback callback) {
        request(activity, new String[]{permission}, callback);
    }

    /**
     * Asks for every runtime permission the app's manifest declares and does not hold yet. When none is
     * missing, onSuccessCallback gets the declared runtime permissions (possibly none) at once.
     */
    public void requestAllDynamicPermissons(Activity activity, PermissionCallback.TwoMethodCallback callback) {
        List<String> missing = new ArrayList<>();
        List<String> held = new ArrayList<>();
        for (String permission : declaredRuntimePermissions()) {
            (checkPermissionGrant(permission) ? held : missing).add(permission);
        }
        if (missing.isEmpty()) {
            // This also happens when the manifest declares no runtime permission. The array is
            // then empty, and onDeniedCallback is not called.
            callback.onSuccessCallback(held.toArray(new String[0]));
            return;
        }
        request(activity, missing.toArray(new String[0]), callback);
    }

    /** A dialog whose confirm button opens the app's page in the system settings, where permissions are granted. */
    public void showToPermissionActivityDialog(final Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .show();
    }

    /**
     * Answers the request with this code: the granted permissions to onSuccessCallback and the denied ones to
     * onDeniedCallback, each only if there are any. A cancelled request (empty results) counts as denied.
     * Codes not handed out here, or already answered, are ignored.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both maps lose the entry before the check, so a code is answered once and nothing stays
        // behind.
        PermissionCallback.TwoMethodCallback callback = pending.remove(requestCode);
        String[] asked = requested.remove(requestCode);
        if (callback == null) {
            return;
        }
        // A cancelled request reports no permissions, so the asked ones are used instead. With no
        // grant results, each of them counts as denied.
        if (permissions.length == 0 && asked != null) {
            permissions = asked;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // Guards against a results array shorter than the permissions.
            boolean ok = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            (ok ? granted : denied).add(permissions[i]);
        }
        // A mixed answer calls both callbacks, granted first.
        if (!granted.isEmpty()) {
            callback.onSuccessCallback(granted.toArray(new String[0]));
        }
        if (!denied.isEmpty()) {
            callback.onDeniedCallback(denied.toArray(new String[0]));
        }
    }

    private void request(Activity activity, String[] permissions, PermissionCallback.TwoMethodCallback callback) {
        int requestCode = FIRST_REQUEST_CODE + nextRequest;
        // After 256 requests the codes come round again. A request still unanswered by then has
        // its callback replaced.
        nextRequest = (nextRequest + 1) % REQUEST_CODE_COUNT;
        pending.put(requestCode, callback);
        requested.put(requestCode, permissions);
        // The answer comes later, through the activity's onRequestPermissionsResult, which has to
        // pass it on here.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /** The permissions the manifest declares that the system marks dangerous, i.e. granted at run time. */
    private List<String> declaredRuntimePermissions() {
        List<String> result = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        String[] declared;
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            declared = info.requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot be read, nothing counts as declared, and
            // requestAllDynamicPermissons succeeds at once with none.
            return result;
        }
        if (declared == null) {
            return result;
        }
        for (String permission : declared) {
            try {
                PermissionInfo permissionInfo = pm.getPermissionInfo(permission, 0);
                // The base level is masked out because protectionLevel also carries flag bits.
                if ((permissionInfo.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS) {
                    result.add(permission);
                }
            } catch (PackageManager.NameNotFoundException e) {
                // Unknown to the system, so it cannot be granted: not asked for.
            }
        }
        return result;
    }
}
