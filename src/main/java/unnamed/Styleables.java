package unnamed;

import com.obrano.dropletwater.lockscreen.R;

/**
 * Attribute arrays of the custom views, as declared in res/values/attrs.xml.
 */
public final class Styleables {
    /** 0 label text, 1 thumb, 2 background. */
    public static final int[] SlideToUnlockView = R.styleable.SlideToUnlockView;
    /** 0 shadow colour, 1 button colour. */
    public static final int[] CircularButton = R.styleable.CircularButton;
}
