package anim;

import android.animation.ValueAnimator;

/**
 * A running animator and the play time saved when it was paused.
 */
public final class AnimationState {
    public ValueAnimator animator;
    /**
     * Play time to resume from after a pause, in milliseconds.
     */
    public long playTime;

    public AnimationState(ValueAnimator animator) {
        this.animator = animator;
    }
}
