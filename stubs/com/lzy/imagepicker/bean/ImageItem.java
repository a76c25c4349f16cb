// Stand-in for com.lzy.imagepicker.bean.ImageItem: a small replacement written from the app's calls.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/** One picked image; path is a readable local file path (or a URL for shown-only items). */
public class ImageItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String path;
}
