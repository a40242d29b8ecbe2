/*
 * Animates by redrawing. setDuration records the start time and invalidates. Each draw works out
 * progress from elapsed uptime, draws start fading out and end fading in, and invalidates again
 * until progress reaches 1. end must be non-null, since sizing, bounds, alpha and color filter all
 * go to it; start only receives bounds and its fade alpha.
 */
package app.api.internal.common.widget.api;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/** Fades from one drawable (which may be null) to another over the set duration. */
public class CrossFadeDrawable extends Drawable {
    private final Drawable start;
    private final Drawable end;
    private int duration;
    private long startTime;

    public CrossFadeDrawable(Drawable start, Drawable end) {
        this.start = start;
        this.end = end;
    }

    public Drawable getEndDrawable() {
        return end;
    }

    /** Starts the fade, which then lasts the given number of milliseconds. */
    public void setDuration(int duration) {
        this.duration = duration;
        startTime = SystemClock.uptimeMillis();
        invalidateSelf();
    }

    /** How far the fade is, from 0 (start shown) to 1 (end shown). */
    private float getProgress() {
        // Before setDuration, or with a duration of 0 or less, progress is 1 and only end shows.
        // Example: duration 200 with 50 ms elapsed gives 0.25, so start is drawn at alpha 191 and
        // end at alpha 64.
        return duration <= 0 ? 1f : Math.min(1f, (SystemClock.uptimeMillis() - startTime) / (float) duration);
    }

    @Override
    public void draw(Canvas canvas) {
        float progress = getProgress();
        if (start != null && progress < 1f) {
            start.setAlpha(Math.round(255 * (1f - progress)));
            start.draw(canvas);
        }
        end.setAlpha(Math.round(255 * progress));
        end.draw(canvas);
        if (progress < 1f) {
            invalidateSelf();
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (start != null) {
            start.setBounds(bounds);
        }
        end.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return end.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return end.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        // draw resets end's alpha from progress each time, so this value lasts only until the next
        // draw.
        end.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        end.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
