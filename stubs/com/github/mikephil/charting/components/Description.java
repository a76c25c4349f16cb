// Stand-in for MPAndroidChart's Description: a small replacement written from the app's calls.
package com.github.mikephil.charting.components;

/** The chart's description; this stand-in draws none, so only its switch is kept. */
public class Description extends ComponentBase {
}
