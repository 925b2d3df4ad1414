package com.telriza.telriza.telriza;

import android.view.MotionEvent;

/**
 * Tracks a two-finger rotation. While two pointers are down, every move reports to the listener
 * the angle, in degrees, between the line the two fingers made when the second one landed and the
 * line they make now. Single-finger events are ignored, so the caller can hand over every event.
 */
public class RotationGestureDetector {

    private static final int INVALID_POINTER_ID = -1;

    private float fX, fY, sX, sY;
    private int ptrID1, ptrID2;
    private float mAngle;

    private OnRotationGestureListener mListener;

    /**
     * The listener name keeps the capital O its implementers use.
     */
    public interface OnRotationGestureListener {
        void OnRotation(RotationGestureDetector rotationDetector);
    }

    public RotationGestureDetector(OnRotationGestureListener listener) {
        mListener = listener;
        ptrID1 = INVALID_POINTER_ID;
        ptrID2 = INVALID_POINTER_ID;
    }

    /**
     * The angle of the last reported move, in degrees. It is kept after the fingers lift, so the
     * view keeps the rotation it was given.
     */
    public float getAngle() {
        return mAngle;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ptrID1 = event.getPointerId(event.getActionIndex());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The first two pointers are the ones followed; a third finger changes nothing.
                if (ptrID1 == INVALID_POINTER_ID || ptrID2 != INVALID_POINTER_ID) {
                    break;
                }
                ptrID2 = event.getPointerId(event.getActionIndex());
                sX = event.getX(event.findPointerIndex(ptrID1));
                sY = event.getY(event.findPointerIndex(ptrID1));
                fX = event.getX(event.findPointerIndex(ptrID2));
                fY = event.getY(event.findPointerIndex(ptrID2));
                break;
            case MotionEvent.ACTION_MOVE:
                if (ptrID1 != INVALID_POINTER_ID && ptrID2 != INVALID_POINTER_ID) {
                    int index1 = event.findPointerIndex(ptrID1);
                    int index2 = event.findPointerIndex(ptrID2);
                    if (index1 < 0 || index2 < 0) {
                        break;
                    }
                    float nsX = event.getX(index1);
                    float nsY = event.getY(index1);
                    float nfX = event.getX(index2);
                    float nfY = event.getY(index2);

                    mAngle = angleBetweenLines(fX, fY, sX, sY, nfX, nfY, nsX, nsY);

                    if (mListener != null) {
                        mListener.OnRotation(this);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                ptrID1 = INVALID_POINTER_ID;
                ptrID2 = INVALID_POINTER_ID;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerId(event.getActionIndex()) == ptrID1) {
                    ptrID1 = ptrID2;
                }
                ptrID2 = INVALID_POINTER_ID;
                break;
            case MotionEvent.ACTION_CANCEL:
                ptrID1 = INVALID_POINTER_ID;
                ptrID2 = INVALID_POINTER_ID;
                break;
        }
        return true;
    }

    /**
     * Signed angle from the first line to the second, normalised to -180..180 degrees. Screen y
     * grows downwards, so a clockwise turn of the fingers gives a positive angle, which is the
     * direction View.setRotation turns a view.
     */
    private float angleBetweenLines(float fX, float fY, float sX, float sY, float nfX, float nfY, float nsX, float nsY) {
        float angle1 = (float) Math.atan2((fY - sY), (fX - sX));
        float angle2 = (float) Math.atan2((nfY - nsY), (nfX - nsX));

        float angle = ((float) Math.toDegrees(angle2 - angle1)) % 360;
        if (angle < -180.f) angle += 360.0f;
        if (angle > 180.f) angle -= 360.0f;
        return angle;
    }
}
