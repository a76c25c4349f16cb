package com.ralvefen.dlcpermissionlibrary;

/**
 * Callbacks of a permission request.
 */
public final class PermissionCallback {
    /**
     * Holds the interface only and is never instantiated.
     */
    private PermissionCallback() {
    }

    /**
     * Told the granted and the denied permissions of one request; each method is called at most once, and
     * only with a non-empty array.
     */
    public interface TwoMethodCallback {
        void onSuccessCallback(String[] permissions);

        void onDeniedCallback(String[] permissions);
    }
}
