/*
 * Applies each ValueAnimator frame to one of twelve targets chosen by the integer type, casting
 * target to the class that type expects. Most branches read animatedValue, so the animator must
 * produce the matching value type (Float, Int or FloatArray) or the cast throws on the first
 * frame; type 4 reads animatedFraction instead. No state is kept between frames: each update
 * writes straight into its target.
 */
package net.sydalor.android.clicks

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.widget.ImageButton

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.core.graphics.ColorUtils
import androidx.drawerlayout.widget.DrawerLayout
import androidx.media3.ui.DefaultTimeBar

import com.google.android.material.animation.AnimationUtils
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.internal.FadeThroughDrawable
import com.google.android.material.navigation.DrawerLayoutUtils
import com.google.android.material.progressindicator.DeterminateDrawable

import net.sydalor.android.fading.FadeController
import net.sydalor.android.labels.TooltipLabelView

class AnimationUpdateDispatcher(val target: Any, val type: Int): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when(type) {
            0 -> (target as IconToggleDelegate).iconView.alpha = (valueAnimator.animatedValue as Float)
            // Drawable levels are ints, so this animator must be built with int values (for
            // example ofInt); float values would fail the cast.
            1 -> (target as Drawable).level = (valueAnimator.animatedValue as Int)
            2 -> {
                val timeBar = (target as DefaultTimeBar)
                timeBar.G = valueAnimator.animatedValue as Float
                // The new value goes into G, and only the area given by b is invalidated rather
                // than the whole bar.
                timeBar.invalidate(timeBar.b)
            }
            3 -> ((target as ClippableRoundedCornerLayout).updateCornerRadii(valueAnimator.animatedValue as FloatArray))
            // The alpha falls from DrawerLayoutUtils.a at fraction 0 to 0 at fraction 1 while the
            // colour channels of the constant stay fixed; at fraction 0.5 the alpha is half of
            // DrawerLayoutUtils.a, rounded.
            4 ->((target as DrawerLayout).setScrimColor(ColorUtils.setAlphaComponent(0x99000000.toInt(), AnimationUtils.lerp(DrawerLayoutUtils.a, 0, valueAnimator.animatedFraction))))
            5 -> {
                // Driven by the drawable's own animator, not the one passed in
                val drawable = (target as DeterminateDrawable)
                drawable.r.e = drawable.w.getInterpolation(drawable.v.animatedFraction)
            }
            6 -> (target as DrawerArrowDrawable).progress = valueAnimator.animatedValue as Float
            7 -> (target as FadeThroughDrawable).progress = valueAnimator.animatedValue as Float
            8 -> {
                val searchHelper = (target as com.google.android.material.search.g)
                searchHelper.j.alpha = valueAnimator.animatedValue as Float
                // The two alphas are complementary: at animatedValue 0.3, field j's alpha is 0.3
                // and the text view's is 0.7, so one fades in as the other fades out.
                searchHelper.p.textView.alpha = 1.0f - (valueAnimator.animatedValue as Float)
            }
            9 -> (target as ImageButton).setAlpha((valueAnimator.animatedValue as Float))
            10 ->  {
                val labelView = (target as TooltipLabelView)
                val fraction = valueAnimator.animatedValue as Float
                // Every label gets the same fraction, then a single invalidation is posted for the
                // next animation frame instead of one per label.
                for (label in labelView.labels) {
                    label.setRevealFraction(fraction)
                }
                labelView.postInvalidateOnAnimation()
            }
            else -> {
                val fadeController = (target as FadeController)
                val fraction = valueAnimator.animatedValue as Float
                // The overlay uses the 0–255 integer scale and truncates, so fraction 0.5 gives
                // 127, while fadeProgress keeps the raw 0–1 fraction.
                fadeController.overlay.setAlpha((255.0f * fraction).toInt())
                fadeController.fadeProgress = fraction
            }
        }
    }
}
