/*
 * Calls EdgeEffect.onPull with a displacement, an overload added in API 21.
 */
package app.widget;

import android.widget.EdgeEffect;

public abstract class EdgeEffectApi21 {

    public static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        edgeEffect.onPull(deltaDistance, displacement);
    }
}
