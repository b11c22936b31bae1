// Stands in for the FloatingTextButton widget: a plain button whose word comes from android:text.
package ru.dimorinny.floatingtextbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button with a word.
 */
public class FloatingTextButton extends Button {

    public FloatingTextButton(Context context) {
        super(context);
    }

    public FloatingTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
