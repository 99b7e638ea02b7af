// Stand-in for TextViewBindingAdapter of androidx.databinding:databinding-adapters (not served),
// written from this app's binding classes.
package androidx.databinding.adapters;

import android.widget.TextView;

public class TextViewBindingAdapter {

    /** Writes a bound text into its view; a null text empties the view. */
    public static void setText(TextView view, CharSequence text) {
        // Always sets the text, unlike the library, which skips text that has not changed.
        view.setText(text);
    }
}
