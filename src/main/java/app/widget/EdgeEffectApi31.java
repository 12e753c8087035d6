/*
 * Calls the EdgeEffect stretch methods added in API 31; onPullDistance returns how much of the
 * delta was consumed.
 */
package app.widget;

import android.widget.EdgeEffect;

public abstract class EdgeEffectApi31 {

    public static float getDistance(EdgeEffect edgeEffect) {
        return edgeEffect.getDistance();
    }

    public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        return edgeEffect.onPullDistance(deltaDistance, displacement);
    }
}
