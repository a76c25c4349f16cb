// Stand-in for AMap's com.amap.api.maps.AMapOptions: a plain stand-in; the app only names the type.
package com.amap.api.maps;

/** Map options; the stand-in map has none. */
public class AMapOptions {
}
