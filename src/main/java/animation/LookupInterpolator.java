/*
 * Maps an animation fraction onto a curve given as equally spaced samples. It interpolates
 * linearly between the two samples on either side of the fraction.
 */
package animation;

import android.view.animation.Interpolator;

public abstract class LookupInterpolator implements Interpolator {

    public final float[] values;
    public final float step;

    public LookupInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0f / (values.length - 1);
    }

    @Override
    public float getInterpolation(float delta) {
        if (delta >= 1.0f) return 1.0f;
        if (delta <= 0.0f) return 0.0f;
        // The index is capped so index + 1 stays valid. For example, with 5 values, delta 0.6
        // gives index 2, step 0.25, drift 0.1 and ratio 0.4.
        final int index = Math.min((int) (delta * (values.length - 1)), values.length - 2);
        final float driftOfInterpolator = delta - index * step;
        final float ratio = driftOfInterpolator / step;
        return values[index] + (values[index + 1] - values[index]) * ratio;
    }
}
