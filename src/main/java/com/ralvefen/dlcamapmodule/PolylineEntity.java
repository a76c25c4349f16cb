package com.ralvefen.dlcamapmodule;

/**
 * Width and colour of a route line drawn by DLCMap.
 */
public class PolylineEntity {
    /**
     * Both values are fixed at construction.
     */
    private float width;
    private int color;

    public PolylineEntity(float width, int color) {
        this.width = width;
        this.color = color;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }
}
