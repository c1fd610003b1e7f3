// Stand-in for the LikeButton widget library (com.like), which no registry serves here: a toggle
// that shows its like or unlike drawable, flips on a tap and tells its OnLikeListener. It has no
// burst animation, so the circle and dot colours are taken and not drawn.
package com.like;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

public class LikeButton extends FrameLayout {

    private final ImageView icon;
    private Drawable likeDrawable, unLikeDrawable;
    private boolean isChecked;
    private OnLikeListener likeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int size = dp(40);
        addView(icon, new LayoutParams(size, size, Gravity.CENTER));
        setIcon(IconType.Heart);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isChecked = !isChecked;
                showState();
                if (likeListener != null) {
                    if (isChecked) {
                        likeListener.liked(LikeButton.this);
                    } else {
                        likeListener.unLiked(LikeButton.this);
                    }
                }
            }
        });
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    /**
     * Sets the state without telling the listener.
     */
    public void setLiked(Boolean status) {
        isChecked = status;
        showState();
    }

    /**
     * Only the icon's frame is resized here, while the library also sizes its circle and dot
     * effect views from this value.
     */
    public void setIconSizeDp(int iconSize) {
        LayoutParams params = (LayoutParams) icon.getLayoutParams();
        params.width = dp(iconSize);
        params.height = dp(iconSize);
        icon.setLayoutParams(params);
    }

    /**
     * The heart is drawn in code, red when liked and grey when not.
     */
    public void setIcon(IconType currentIconType) {
        likeDrawable = heart(Color.parseColor("#E53935"));
        unLikeDrawable = heart(Color.parseColor("#9E9E9E"));
        showState();
    }

    public void setLikeDrawableRes(int resId) {
        likeDrawable = ContextCompat.getDrawable(getContext(), resId);
        showState();
    }

    public void setUnlikeDrawableRes(int resId) {
        unLikeDrawable = ContextCompat.getDrawable(getContext(), resId);
        showState();
    }

    public void setCircleStartColorRes(int circleStartColor) {
    }

    public void setCircleEndColorRes(int circleEndColor) {
    }

    public void setExplodingDotColorsRes(int primaryColor, int secondaryColor) {
    }

    private void showState() {
        icon.setImageDrawable(isChecked ? likeDrawable : unLikeDrawable);
    }

    private Drawable heart(int color) {
        Path path = new Path();
        path.moveTo(12f, 21.35f);
        path.lineTo(10.55f, 20.03f);
        path.cubicTo(5.4f, 15.36f, 2f, 12.28f, 2f, 8.5f);
        path.cubicTo(2f, 5.42f, 4.42f, 3f, 7.5f, 3f);
        path.cubicTo(9.24f, 3f, 10.91f, 3.81f, 12f, 5.09f);
        path.cubicTo(13.09f, 3.81f, 14.76f, 3f, 16.5f, 3f);
        path.cubicTo(19.58f, 3f, 22f, 5.42f, 22f, 8.5f);
        path.cubicTo(22f, 12.28f, 18.6f, 15.36f, 13.45f, 20.04f);
        path.close();
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, 24f, 24f));
        drawable.getPaint().setColor(color);
        drawable.setIntrinsicWidth(dp(24));
        drawable.setIntrinsicHeight(dp(24));
        return drawable;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
