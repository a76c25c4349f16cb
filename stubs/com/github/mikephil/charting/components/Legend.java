// Stand-in for MPAndroidChart's Legend: a small replacement written from the app's calls.
package com.github.mikephil.charting.components;

/** The chart's legend; this stand-in draws none, so only its switch is kept. */
public class Legend extends ComponentBase {
}
