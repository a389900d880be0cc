/*
 * Replacement for the WheelMenu widget (com.anupcowkur.wheelmenu), which no registry here serves,
 * written from its callers. It shows the wheel image; a finger dragged around its centre turns it,
 * and on release it settles on the nearest slice and reports that slice's position. Slice i lies
 * i slices clockwise from the top of the image, and the slice at the top is the selected one.
 */
package com.anupcowkur.wheelmenu;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class WheelMenu extends ImageView {

    public interface WheelChangeListener {
        void onSelectionChange(int selectedPosition);
    }

    private int divCount;
    /** Degrees turned clockwise from the start. */
    private float rotation;
    private float lastAngle;
    private WheelChangeListener wheelChangeListener;

    public WheelMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDivCount(int divCount) {
        this.divCount = divCount;
    }

    public void setWheelImage(int drawableId) {
        setImageResource(drawableId);
    }

    public void setWheelChangeListener(WheelChangeListener wheelChangeListener) {
        this.wheelChangeListener = wheelChangeListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float angle = (float) Math.toDegrees(
                Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            rotation += angle - lastAngle;
        }
        lastAngle = angle;
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float slice = 360f / divCount;
            int steps = Math.round(rotation / slice);
            rotation = steps * slice;
            // Turning clockwise by one slice brings the slice before the top one up.
            wheelChangeListener.onSelectionChange(Math.floorMod(-steps, divCount));
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.rotate(rotation, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
    }
}
