/*
 * An EditText that reports it is not a text editor, so the input method framework does not open a
 * soft keyboard for it.
 */
package com.obrano.dropletwater.lockscreen.passcode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class EditTextNoKeyBoard extends EditText {
    public EditTextNoKeyBoard(Context context) {
        super(context);
    }
    public EditTextNoKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public EditTextNoKeyBoard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    /**
     * Returning false stops the soft keyboard from opening when the field gets focus; text can
     * still be set from code.
     */
    @Override
    public boolean onCheckIsTextEditor()
    {
        return false;
    }
}
