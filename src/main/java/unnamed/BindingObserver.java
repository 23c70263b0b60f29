package unnamed;

import com.obrano.dropletwater.lockscreen.ChangeButtonImageActivity;

// Made by the keypad customisation screen; it only keeps the activity it was given.
public final class BindingObserver {

	private ChangeButtonImageActivity activity;

	public BindingObserver(ChangeButtonImageActivity activity) {

		this.activity = activity;
	}
}
