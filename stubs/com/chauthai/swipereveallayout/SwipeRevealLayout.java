// Stand-in for SwipeRevealLayout (not served): a FrameLayout whose second child (the main view)
// slides sideways by a drag to reveal the first child (the secondary view) behind it, towards the
// edge that app:dragEdge names (left or right, left by default).
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {
    private final boolean mDragEdgeRight;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mStartTranslation;
    private boolean mDragging;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        String edge = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "dragEdge");
        // Any other value, top and bottom included, falls back to the left edge here, while the
        // library also slides the main view vertically for top and bottom.
        mDragEdgeRight = edge != null && (edge.equals("right") || edge.equals("2"));
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View mainView() {
        return getChildAt(getChildCount() - 1);
    }

    /** How far the main view moves to show all of the secondary view: negative towards the left. */
    private float openOffset() {
        int width = getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
        return mDragEdgeRight ? -width : width;
    }

    public void open(boolean animation) {
        move(openOffset(), animation);
    }

    public void close(boolean animation) {
        move(0f, animation);
    }

    public boolean isOpened() {
        // A main view that has moved only part of the way already counts as opened here, while the
        // library reports open only once the view has settled fully open.
        return getChildCount() > 1 && mainView().getTranslationX() != 0f;
    }

    private void move(float translation, boolean animation) {
        if (getChildCount() < 2) return;
        if (animation) {
            mainView().animate().translationX(translation).setDuration(200).start();
        } else {
            mainView().animate().cancel();
            mainView().setTranslationX(translation);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mStartTranslation = getChildCount() > 1 ? mainView().getTranslationX() : 0f;
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(ev.getX() - mDownX);
            mDragging = dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY);
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) return super.onTouchEvent(ev);
        float open = openOffset();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mStartTranslation = mainView().getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float t = mStartTranslation + ev.getX() - mDownX;
                mainView().setTranslationX(open < 0 ? Math.max(open, Math.min(0f, t)) : Math.min(open, Math.max(0f, t)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (Math.abs(mainView().getTranslationX()) > Math.abs(open) / 2) open(true);
                else close(true);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
