// Stand-in for the LabelView library's LabelImageView (com.lid.lib), which no registry serves here:
// an ImageView that draws a text label on a band across one corner.
package com.lid.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

public class LabelImageView extends ImageView {

    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path band = new Path();
    private final float distance, height;
    private String labelText;
    private boolean left = true, top = true;

    public LabelImageView(Context context) {
        this(context, null);
    }

    public LabelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        distance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        bandPaint.setColor(Color.parseColor("#9C27B0"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        // The band as it lies across the top left corner; other corners mirror it.
        band.moveTo(0, distance);
        band.lineTo(distance, 0);
        band.lineTo(distance + height, 0);
        band.lineTo(0, distance + height);
        band.close();
    }

    public void setLabelText(String text) {
        labelText = text;
        invalidate();
    }

    public void setLabelBackgroundColor(int color) {
        bandPaint.setColor(color);
        invalidate();
    }

    public void setLabelTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    /**
     * Takes an id resource named for the corner (the app's R.id.LEFT_TOP, RIGHT_TOP, LEFT_BOTTOM or
     * RIGHT_BOTTOM) and reads the corner from its name.
     */
    public void setLabelOrientation(int orientation) {
        String name = getResources().getResourceEntryName(orientation);
        left = name.startsWith("LEFT");
        top = name.endsWith("TOP");
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (labelText == null) {
            return;
        }
        float w = getWidth(), h = getHeight();
        canvas.save();
        canvas.scale(left ? 1 : -1, top ? 1 : -1, w / 2, h / 2);
        canvas.drawPath(band, bandPaint);
        canvas.restore();

        float centre = (distance + height / 2) / 2;
        canvas.save();
        canvas.translate(left ? centre : w - centre, top ? centre : h - centre);
        canvas.rotate(left == top ? -45 : 45);
        canvas.drawText(labelText, 0, -(textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        canvas.restore();
    }
}
