/*
 * Gives edge effects one pull and distance API across platform levels, using the level-31 helpers
 * when they are available.
 */
package app.support.core;

import android.os.Build;
import android.widget.EdgeEffect;

import app.widget.EdgeEffectApi21;
import app.widget.EdgeEffectApi31;

public abstract class EdgeEffectCompat {

    public static float getDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.getDistance(edgeEffect);
        }
        // Below level 31 no pull distance is tracked, so 0 is reported.
        return 0f;
    }

    public static float onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.onPullDistance(edgeEffect, deltaDistance, displacement);
        }
        EdgeEffectApi21.onPull(edgeEffect, deltaDistance, displacement);
        // Below level 31 the pull is applied and the whole delta is reported as consumed.
        return deltaDistance;
    }
}
