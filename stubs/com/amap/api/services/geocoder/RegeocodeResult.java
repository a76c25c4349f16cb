// Stand-in for AMap's com.amap.api.services.geocoder.RegeocodeResult: a plain stand-in; the app only names the type.
package com.amap.api.services.geocoder;

/** A reverse-geocoding answer; the stand-in never makes one. */
public class RegeocodeResult {
}
