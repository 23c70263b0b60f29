package unnamed;

import android.view.View;

import com.obrano.dropletwater.lockscreen.AnimationButton;

/**
 * A tap starts the button's frame animation; the button stays disabled until it ends.
 */
public final class AnimationClickListener implements View.OnClickListener {
    private AnimationButton button;

    public AnimationClickListener(AnimationButton button) {
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        AnimationButton.advanceFrame(this.button);
    }
}
