/*
 * Draws a count badge on a layered toolbar icon. setBadgeCount takes the BadgeDrawable already in
 * the icon's ic_badge layer, or makes one, gives it the count and puts it back into that layer.
 * The drawable paints a red circle in the top right corner of its bounds with the count in white
 * bold text centred on it. It draws nothing while the count is "0".
 */
package com.pelteren.supremepipes.utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;

import com.pelteren.supremepipes.R;

public class Utility {

    /**
     * Puts the count on the ic_badge layer of the cart icon, reusing the badge drawn before. A
     * count of "0" draws nothing.
     */
    public static void setBadgeCount(Context context, LayerDrawable icon, String count) {
        BadgeDrawable badge;
        // Any drawable in the layer that is not a BadgeDrawable is replaced by a new badge; an
        // existing badge is reused, so its paints are not built again on each update.
        Drawable reuse = icon.findDrawableByLayerId(R.id.ic_badge);
        if (reuse instanceof BadgeDrawable) {
            badge = (BadgeDrawable) reuse;
        } else {
            badge = new BadgeDrawable(context);
        }
        badge.setCount(count);
        // mutate gives this icon its own state, so changing its layer does not change other
        // drawables loaded from the same resource.
        icon.mutate();
        icon.setDrawableByLayerId(R.id.ic_badge, badge);
    }

    /**
     * A filled circle in the top right corner of its bounds with the count in it.
     */
    private static class BadgeDrawable extends Drawable {

        private final Paint badgePaint;

        private final Paint textPaint;

        private final Rect textRect = new Rect();

        private String count = "";

        private boolean willDraw;

        BadgeDrawable(Context context) {
            // 10 sp is converted to pixels with the display metrics, so the text follows the
            // screen density and the font scale.
            float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                    context.getResources().getDisplayMetrics());

            badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            badgePaint.setColor(Color.RED);
            badgePaint.setStyle(Paint.Style.FILL);

            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.WHITE);
            textPaint.setTypeface(Typeface.DEFAULT_BOLD);
            textPaint.setTextSize(textSize);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            // willDraw is false until setCount is called, so a new badge stays blank until it has
            // a count.
            if (!willDraw) {
                return;
            }
            Rect bounds = getBounds();
            // The radius is a quarter of the shorter side, so the circle touches the top and right
            // edges. For example, 48 by 48 bounds give radius 12 and a centre 12 px in from the
            // right and the top.
            float radius = Math.min(bounds.width(), bounds.height()) / 4f;
            float centerX = bounds.right - radius;
            float centerY = bounds.top + radius;

            canvas.drawCircle(centerX, centerY, radius, badgePaint);

            textPaint.getTextBounds(count, 0, count.length(), textRect);
            // drawText places the baseline at y, so moving it down by half the text height centres
            // the glyphs vertically on the circle. Align.CENTER already centres them horizontally
            // on centerX.
            float textY = centerY + textRect.height() / 2f;
            canvas.drawText(count, centerX, textY, textPaint);
        }

        void setCount(String count) {
            this.count = count;
            // Only the exact text "0" hides the badge; "" or "00" still draw. count must not be
            // null, because equals is called on it.
            willDraw = !count.equals("0");
            // invalidateSelf asks the view that hosts the icon to redraw, so the new count shows.
            invalidateSelf();
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.UNKNOWN;
        }
    }

}
