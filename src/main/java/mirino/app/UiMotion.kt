package mirino.app

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar

/** Fades and slides a view in when it becomes visible; skips the motion when animations are disabled. */
internal fun View.reveal() {
    // Read before forcing visibility; only a hidden-to-visible change animates.
    val appearing = visibility != View.VISIBLE
    animate().cancel()
    visibility = View.VISIBLE
    if (!appearing || !ValueAnimator.areAnimatorsEnabled()) {
        // Resets values a cancelled animation may have left part-way.
        alpha = 1f; translationY = 0f; return
    }
    alpha = 0f
    // An 8 dp offset; at density 3 this is 24 px.
    translationY = 8f * resources.displayMetrics.density
    animate().alpha(1f).translationY(0f).setDuration(220L).setInterpolator(DecelerateInterpolator()).start()
}

/** Keeps the value authoritative; decorative movement disappears for reduce-motion or hidden bars. */
internal fun ProgressBar.setProgressWithMotion(value: Int) {
    // Out-of-range values are clamped; 150 with max 100 gives 100.
    val next = value.coerceIn(0, max)
    if (ValueAnimator.areAnimatorsEnabled() && isShown) setProgress(next, true) else progress = next
}
