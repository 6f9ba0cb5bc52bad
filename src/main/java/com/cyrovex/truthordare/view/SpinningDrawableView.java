package com.cyrovex.truthordare.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.cyrovex.truthordare.R;

import java.util.Random;

/**
 * The bottle in the middle of the wheel. A fling or beginRotation() spins it; it slows down and stops.
 * <p>
 * Angles are degrees clockwise from 12 o'clock, the way GamePlayActivity draws the wheel (slice i spans
 * degreesPerSlice * i .. degreesPerSlice * (i + 1) from the top), so the slice the bottle's neck points at is
 * ceil(angle / degreesPerSlice) (1-based). Speeds are in degrees per frame (1/60 s).
 */
public class SpinningDrawableView extends View {

    public interface OnStartRotatingListener {
        void onStartRotating(float speed);
    }

    public interface OnStopRotatingListener {
        void onStopRotating(float angle, float velocity);
    }

    private static final float FRAMES_PER_SECOND = 60f;
    private static final float SPIN_SECONDS = 3f;
    // a fling slower than this (degrees per frame) does not spin the bottle
    private static final float MIN_FLING_SPEED = 1f;

    private final Drawable[] bottles = new Drawable[2];
    private int bottleIndex = 0;
    private final Paint tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GestureDetector gestureDetector;
    private final Random random = new Random();

    private float angle = 0;
    private ValueAnimator animator;
    private boolean rotating = false;

    // the next spin, set by rotateTo
    private boolean targetSet = false;
    private float targetAngle;
    private int targetSpeed;

    private OnStartRotatingListener onStartRotatingListener;
    private OnStopRotatingListener onStopRotatingListener;

    public SpinningDrawableView(Context context) {
        super(context);
        init(context);
    }

    public SpinningDrawableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SpinningDrawableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        bottles[0] = ContextCompat.getDrawable(context, R.drawable.bottle1);
        bottles[1] = ContextCompat.getDrawable(context, R.drawable.bottle2);
        tipPaint.setColor(Color.WHITE);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                MotionEvent start = e1 != null ? e1 : e2;
                // angular velocity around the centre: (r x v) / |r|^2, in radians per second
                float rx = start.getX() - getWidth() / 2f;
                float ry = start.getY() - getHeight() / 2f;
                float r2 = Math.max(rx * rx + ry * ry, 1f);
                float degreesPerSecond = (float) Math.toDegrees((rx * velocityY - ry * velocityX) / r2);
                float speed = degreesPerSecond / FRAMES_PER_SECOND;
                if (rotating || Math.abs(speed) < MIN_FLING_SPEED) {
                    return false;
                }
                startRotation(speed);
                return true;
            }
        });
    }

    public void setOnStartRotatingListener(OnStartRotatingListener listener) {
        onStartRotatingListener = listener;
    }

    public void setOnStopRotatingListener(OnStopRotatingListener listener) {
        onStopRotatingListener = listener;
    }

    /**
     * Sets up the next spin: it runs at the given speed and comes to rest at a random angle inside [fromAngle, toAngle).
     */
    public void rotateTo(int speed, float fromAngle, float toAngle) {
        if (animator != null && animator.isRunning()) {
            return;
        }
        // keep clear of the slice borders so the bottle plainly points into the slice
        float margin = (toAngle - fromAngle) * 0.1f;
        targetAngle = fromAngle + margin + random.nextFloat() * (toAngle - fromAngle - 2 * margin);
        targetSpeed = speed;
        targetSet = true;
    }

    /** Starts the spin set up by rotateTo (or a spin of a random length without it). */
    public void beginRotation() {
        if (rotating) {
            return;
        }
        startRotation(targetSet ? targetSpeed : 30 + random.nextInt(61));
    }

    /** Changes the bottle. */
    public void spin() {
        if (rotating) {
            return;
        }
        bottleIndex = (bottleIndex + 1) % bottles.length;
        invalidate();
    }

    private void startRotation(float speed) {
        rotating = true;
        if (onStartRotatingListener != null) {
            // the listener may call rotateTo to choose where this spin ends
            onStartRotatingListener.onStartRotating(Math.abs(speed));
        }
        if (targetSet) {
            speed = Math.copySign(Math.max(targetSpeed, MIN_FLING_SPEED), speed);
        }
        final float velocity = Math.abs(speed);
        float degreesPerSecond = velocity * FRAMES_PER_SECOND;
        float direction = Math.signum(speed);
        float distance;
        if (targetSet) {
            // with a DecelerateInterpolator the start speed is 2 * distance / duration: turn about SPIN_SECONDS
            int turns = Math.max(1, Math.round(degreesPerSecond * SPIN_SECONDS / 2f / 360f));
            float current = normalize(angle);
            float rest = direction > 0 ? normalize(targetAngle - current) : normalize(current - targetAngle);
            distance = turns * 360f + rest;
            targetSet = false;
        } else {
            distance = degreesPerSecond * SPIN_SECONDS / 2f;
        }
        long duration = (long) (2000f * distance / degreesPerSecond);

        final float from = angle;
        final float to = angle + direction * distance;
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            angle = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                angle = normalize(to);
                rotating = false;
                invalidate();
                if (onStopRotatingListener != null) {
                    // 0 is the top border: count it as the end of the last slice, never as slice 0
                    onStopRotatingListener.onStopRotating(angle == 0 ? 360f : angle, velocity);
                }
            }
        });
        animator.start();
    }

    private static float normalize(float degrees) {
        float a = degrees % 360f;
        return a < 0 ? a + 360f : a;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            rotating = false;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float size = Math.min(getWidth(), getHeight());
        int halfWidth = (int) (size * 0.07f);
        int halfLength = (int) (size * 0.28f);

        canvas.save();
        // the bottle's neck points up at angle 0; canvas rotation is clockwise on screen
        canvas.rotate(angle, cx, cy);
        Drawable bottle = bottles[bottleIndex];
        if (bottle != null) {
            bottle.setBounds((int) cx - halfWidth, (int) cy - halfLength, (int) cx + halfWidth, (int) cy + halfLength);
            bottle.draw(canvas);
        }
        canvas.drawCircle(cx, cy - halfLength + halfWidth, halfWidth * 0.6f, tipPaint);
        canvas.restore();
    }
}
