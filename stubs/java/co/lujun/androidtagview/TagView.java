// Stand-in for the AndroidTagView library (co.lujun.androidtagview), written from this app's calls.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/** One tag: its text in a rounded, outlined box. */
public class TagView extends TextView {

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }

    /**
     * Unlike the library's TagView, which is a plain View drawing its own text, this stub is a
     * TextView.
     */
    public TagView(Context context, String text) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        setText(text);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setTextColor(0xFF666666);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setGravity(Gravity.CENTER);
        int h = (int) (6 * density);
        int v = (int) (2 * density);
        setPadding(h, v, h, v);
        GradientDrawable box = new GradientDrawable();
        box.setCornerRadius(3 * density);
        box.setColor(0xFFF5F5F5);
        box.setStroke(Math.max(1, (int) density / 2), 0xFFDDDDDD);
        setBackground(box);
    }

    public String getTagText() {
        return getText().toString();
    }

    public void setTagTextColor(int color) {
        setTextColor(color);
    }
}
