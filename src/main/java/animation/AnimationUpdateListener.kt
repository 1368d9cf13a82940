/*
 * Applies each ValueAnimator frame to one of three kinds of target, casting target to the type
 * that kind expects, so a mismatched kind and target throws on the first frame.
 */
package animation

import android.animation.ValueAnimator
import com.mikhaellopez.circularprogressbar.CircularProgressBar

class AnimationUpdateListener(
    val target: Any,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // kind selects the target: 0 = bottom sheet shape, 1 = tab strip scroll, else = circular progress bar
        when (kind) {
            0 -> {
                val expansion = animation.animatedValue as Float
                val me = target as com.google.android.material.bottomsheet.BottomSheetBehavior<*>
                val backgroundDrawable = me.i
                if (backgroundDrawable != null) {
                    val shapeDrawableState = backgroundDrawable.b
                    // The value is written and the drawable invalidated only when it changed, so
                    // repeated equal frames cause no redraw.
                    if (shapeDrawableState.j != expansion) {
                        shapeDrawableState.j = expansion
                        backgroundDrawable.g = true
                        backgroundDrawable.invalidateSelf()
                    }
                }
            }
            1 -> {
                val scrollX = animation.animatedValue as Int
                (target as com.google.android.material.tabs.TabLayout).scrollTo(scrollX, 0)
            }
            else -> {
                // A non-Float animated value skips the frame instead of throwing.
                val progress = animation.animatedValue as? Float ?: return
                val circularProgressBar = target as CircularProgressBar
                if (circularProgressBar.indeterminateMode) {
                    CircularProgressBar.b(circularProgressBar, progress)
                } else {
                    circularProgressBar.progress = progress
                }
                if (circularProgressBar.indeterminateMode) {
                    // Progress is a percentage turned into degrees and offset from 270. For
                    // example, progress 25 gives 90, so 360 is passed to c, or 180 when e(A) is
                    // false and the sign flips.
                    val animationCurrentDegree = (360 * progress / 100).let { degreeInternal ->
                        if (!CircularProgressBar.e(circularProgressBar.A)) -degreeInternal else degreeInternal
                    }
                    CircularProgressBar.c(circularProgressBar, 270f + animationCurrentDegree)
                }
            }
        }
    }
}
