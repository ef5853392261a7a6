/*
 * Draws guide lines over the preview in onDraw from the current grid mode and color, and each
 * setter redraws at once by invalidating. A mode is a list of fractions, and each fraction gives
 * one vertical and one horizontal line across the whole view.
 */
package app.camera.preview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import app.camera.controls.GridMode;

/**
 * Guide lines over the camera preview: none, a 3x3 or 4x4 grid, or lines at the golden ratio.
 */
public final class GridView extends View {
    /**
     * Translucent white at alpha 160 of 255.
     */
    public static final int DEFAULT_COLOR = Color.argb(160, 255, 255, 255);
    /** Where the golden-ratio lines cut a side, as a fraction. */
    private static final float PHI = 0.38196602F;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GridMode gridMode = GridMode.DEFAULT;
    private int gridColor = DEFAULT_COLOR;

    public GridView(Context context) {
        super(context);
        // A stroke of density pixels is one density-independent pixel wide.
        paint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        paint.setColor(gridColor);
    }

    public void setGridMode(GridMode mode) {
        gridMode = mode;
        invalidate();
    }

    public GridMode getGridMode() {
        return gridMode;
    }

    public void setGridColor(int color) {
        gridColor = color;
        paint.setColor(color);
        invalidate();
    }

    public int getGridColor() {
        return gridColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // On a 1000 by 600 view, DRAW_PHI puts vertical lines near x 382 and 618 and horizontal
        // ones near y 229 and 371; any mode not listed draws nothing.
        switch (gridMode) {
            case DRAW_3X3:
                drawLines(canvas, width, height, new float[]{1F / 3, 2F / 3});
                break;
            case DRAW_4X4:
                drawLines(canvas, width, height, new float[]{0.25F, 0.5F, 0.75F});
                break;
            case DRAW_PHI:
                drawLines(canvas, width, height, new float[]{PHI, 1F - PHI});
                break;
            default:
                break;
        }
    }

    private void drawLines(Canvas canvas, float width, float height, float[] fractions) {
        for (float fraction : fractions) {
            canvas.drawLine(width * fraction, 0, width * fraction, height, paint);
            canvas.drawLine(0, height * fraction, width, height * fraction, paint);
        }
    }
}
