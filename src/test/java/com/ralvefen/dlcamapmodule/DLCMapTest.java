/*
 * Robolectric tests of DLCMap's drawing. They cover a walk route, the styling of each path in a
 * drive route result, and the placing of a marker. Each test builds a fresh DLCMap on the
 * application context, calls one drawing method, and then reads the lines or markers back from
 * getMap() or getMapScreenMarkers().
 */
package com.ralvefen.dlcamapmodule;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DLCMapTest {
    /**
     * The style expected on any line that takes no PolylineEntity: width 20 and this ARGB colour
     * int.
     */
    private static final int DEFAULT_COLOR = 0xff00ff00;
    private static final float DEFAULT_WIDTH = 20f;

    private Context context;
    private DLCMap map;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The cast picks the (Context, AttributeSet) constructor for the null argument.
        map = new DLCMap(context, (AttributeSet) null);
    }

    @Test
    public void walkRouteIsDrawnInDefaultStyleBeforeSuccessIsReported() {
        // Holds the polyline count seen at each success call, so a result of [1] proves success
        // came exactly once and after the line was already on the map.
        final List<Integer> linesAtSuccess = new ArrayList<>();
        map.addWalkRoute(context, 22.54, 114.05, 22.55, 114.06, false, new AddRouteCallback() {
            @Override
            public void onAddRouteSuccess() {
                linesAtSuccess.add(map.getMap().getPolylines().size());
            }

            @Override
            public void onAddRouteFail() {
                // Any failure report fails the test at once.
                throw new AssertionError("route failed");
            }
        });
        // Runs everything queued on the main looper, so a callback posted there runs before the
        // assertions below.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList(1), linesAtSuccess);
        Polyline line = map.getMap().getPolylines().get(0);
        assertEquals(DEFAULT_WIDTH, line.getWidth(), 0f);
        assertEquals(DEFAULT_COLOR, line.getColor());
        // The walk line is a bare two-point segment, start then end, with no points in between.
        assertEquals(2, line.getPoints().size());
        assertPoint(22.54, 114.05, line.getPoints().get(0));
        assertPoint(22.55, 114.06, line.getPoints().get(1));
    }

    @Test
    public void laterPathsTakeTheEntityStylesInTurn() {
        // Two entities, so the styles must cycle once the paths run past the second one.
        map.setPolylineEntities(new ArrayList<>(Arrays.asList(
                new PolylineEntity(5f, 0xffff0000), new PolylineEntity(8f, 0xff0000ff))));

        map.dealDriveRouteResult(driveResult(4));

        List<Polyline> lines = map.getMap().getPolylines();
        assertEquals(4, lines.size());
        // Path 0 takes the default style and later path i takes entity (i - 1) mod 2, so path 3
        // gives (3 - 1) mod 2 = 0, the red width-5 entity.
        assertStyle(DEFAULT_WIDTH, DEFAULT_COLOR, lines.get(0));
        assertStyle(5f, 0xffff0000, lines.get(1));
        assertStyle(8f, 0xff0000ff, lines.get(2));
        assertStyle(5f, 0xffff0000, lines.get(3));
    }

    @Test
    public void withoutEntitiesEveryPathUsesTheDefaultStyle() {
        map.dealDriveRouteResult(driveResult(3));

        for (Polyline line : map.getMap().getPolylines()) {
            assertStyle(DEFAULT_WIDTH, DEFAULT_COLOR, line);
        }
        // Checked after the loop so that an empty line list cannot pass the loop trivially.
        assertEquals(3, map.getMap().getPolylines().size());
    }

    @Test
    public void markerIsPutOnTheMap() {
        // A 4x4 ARGB bitmap is enough to serve as the marker icon.
        map.addMarker(30.27, 120.15, android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888));

        assertEquals(1, map.getMapScreenMarkers().size());
        assertPoint(30.27, 120.15, map.getMapScreenMarkers().get(0).getPosition());
        assertTrue(map.getMapScreenMarkers().get(0).getIcon().getBitmap() != null);
    }

    /** A result of n paths, each one step from (i, i) to (i + 1, i + 1). */
    private static DriveRouteResult driveResult(int n) {
        // For n = 3 the steps run (0,0)-(1,1), (1,1)-(2,2) and (2,2)-(3,3), one step per path.
        List<DrivePath> paths = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            DriveStep step = new DriveStep();
            step.setPolyline(new ArrayList<>(Arrays.asList(new LatLonPoint(i, i), new LatLonPoint(i + 1, i + 1))));
            DrivePath path = new DrivePath();
            path.setSteps(new ArrayList<>(Collections.singletonList(step)));
            paths.add(path);
        }
        DriveRouteResult result = new DriveRouteResult();
        result.setPaths(paths);
        return result;
    }

    private static void assertStyle(float width, int color, Polyline line) {
        // A delta of 0 because the width should arrive exactly as given, with no arithmetic
        // applied.
        assertEquals(width, line.getWidth(), 0f);
        assertEquals(color, line.getColor());
    }

    private static void assertPoint(double lat, double lng, LatLng point) {
        // The 1e-9 tolerance absorbs any floating-point drift from converting between coordinate
        // types.
        assertEquals(lat, point.latitude, 1e-9);
        assertEquals(lng, point.longitude, 1e-9);
    }
}
