// Stand-in for the ProgressActivity widget library (com.vlonjatg.progressactivity), which no
// registry serves here: a RelativeLayout whose XML children are its content, and which swaps them
// for a spinner, an empty state or an error state built in code.
package com.vlonjatg.progressactivity;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ProgressActivity extends RelativeLayout {

    private final List<View> contentViews = new ArrayList<>();
    private final List<Integer> contentVisibility = new ArrayList<>();
    private boolean contentShown = true;
    private ProgressBar loadingView;
    private LinearLayout stateView;
    private ImageView stateImage;
    private TextView stateTitle, stateText;
    private Button stateButton;

    public ProgressActivity(Context context) {
        super(context);
    }

    public ProgressActivity(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressActivity(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Every child added from outside (the XML children included) is content.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        contentViews.add(child);
        contentVisibility.add(child.getVisibility());
        if (!contentShown) {
            child.setVisibility(GONE);
        }
    }

    public void showContent() {
        setStateViews(false, false);
        // The library sets every content child back to VISIBLE on showContent, while this stub
        // gives each child the visibility it had before it was hidden.
        if (!contentShown) {
            // A child made visible by its owner while hidden keeps that; the rest get back what
            // they had when they were hidden.
            for (int i = 0; i < contentViews.size(); i++) {
                if (contentViews.get(i).getVisibility() == GONE) {
                    contentViews.get(i).setVisibility(contentVisibility.get(i));
                }
            }
            contentShown = true;
        }
    }

    public void showLoading() {
        hideContent();
        setStateViews(true, false);
    }

    public void showEmpty(Drawable emptyImageDrawable, String emptyTextTitle, String emptyTextContent) {
        showState(emptyImageDrawable, emptyTextTitle, emptyTextContent, null, null);
    }

    /**
     * The button shows only when it has a text and a listener.
     */
    public void showError(Drawable errorImageDrawable, String errorTextTitle, String errorTextContent,
                          String errorButtonText, View.OnClickListener onClickListener) {
        showState(errorImageDrawable, errorTextTitle, errorTextContent, errorButtonText, onClickListener);
    }

    private void showState(Drawable drawable, String title, String text, String buttonText,
                           View.OnClickListener listener) {
        hideContent();
        setStateViews(false, true);
        stateImage.setImageDrawable(drawable);
        stateImage.setVisibility(drawable != null ? VISIBLE : GONE);
        stateTitle.setText(title);
        stateTitle.setVisibility(title != null && !title.isEmpty() ? VISIBLE : GONE);
        stateText.setText(text);
        stateText.setVisibility(text != null && !text.isEmpty() ? VISIBLE : GONE);
        stateButton.setText(buttonText);
        stateButton.setOnClickListener(listener);
        stateButton.setVisibility(buttonText != null && !buttonText.isEmpty() && listener != null ? VISIBLE : GONE);
    }

    private void hideContent() {
        if (contentShown) {
            for (int i = 0; i < contentViews.size(); i++) {
                contentVisibility.set(i, contentViews.get(i).getVisibility());
                contentViews.get(i).setVisibility(GONE);
            }
            contentShown = false;
        }
    }

    private void setStateViews(boolean loading, boolean state) {
        if (loading && loadingView == null) {
            loadingView = new ProgressBar(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(CENTER_IN_PARENT);
            super.addView(loadingView, -1, params);
        }
        if (state && stateView == null) {
            buildStateView();
        }
        if (loadingView != null) {
            loadingView.setVisibility(loading ? VISIBLE : GONE);
        }
        if (stateView != null) {
            stateView.setVisibility(state ? VISIBLE : GONE);
        }
    }

    private void buildStateView() {
        Context context = getContext();
        int pad = dp(16);
        stateView = new LinearLayout(context);
        stateView.setOrientation(LinearLayout.VERTICAL);
        stateView.setGravity(Gravity.CENTER);
        stateView.setPadding(pad, pad, pad, pad);

        stateImage = new ImageView(context);
        stateImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        stateView.addView(stateImage, new LinearLayout.LayoutParams(dp(96), dp(96)));

        stateTitle = new TextView(context);
        stateTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        stateTitle.setTypeface(Typeface.DEFAULT_BOLD);
        stateTitle.setGravity(Gravity.CENTER);
        stateTitle.setPadding(0, pad, 0, 0);
        stateView.addView(stateTitle);

        stateText = new TextView(context);
        stateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        stateText.setGravity(Gravity.CENTER);
        stateText.setPadding(0, pad / 2, 0, 0);
        stateView.addView(stateText);

        stateButton = new Button(context);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = pad;
        stateView.addView(stateButton, buttonParams);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        super.addView(stateView, -1, params);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
