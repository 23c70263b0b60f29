package unnamed;

import com.obrano.dropletwater.lockscreen.AnimationButton;

/**
 * Posted for each frame. While frames remain it steps to the next; after the last one the button
 * is back on frame 0 and enabled, and its StepCallback runs.
 */
public final class AnimationFrameRunnable implements Runnable {
    private AnimationButton button;

    public AnimationFrameRunnable(AnimationButton button) {
        this.button = button;
    }

    @Override
    public final void run() {
        if (AnimationButton.getCurrentFrameIndex(this.button) < AnimationButton.getFrames(this.button).length - 1) {
            AnimationButton.advanceFrame(this.button);
        } else {
            AnimationButton.setCurrentFrameIndex(this.button, 0);
            this.button.setEnabled(true);
            this.button.invalidate();
            StepCallback callback = AnimationButton.getClickListener(this.button);
            if (callback != null) {
                callback.call();
            }
        }
    }
}
