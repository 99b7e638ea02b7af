/*
 * Builds a horizontal row of four equal-width EditTexts when the view is constructed. Each box
 * takes one digit, and a watcher on each box moves focus forward once it holds a digit. delete()
 * works backward from the last box. getEditTextList gives callers the boxes in order so they can
 * read the code.
 */
package com.jallenor.fyq.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of one-digit boxes for a code. A digit typed in a box moves the focus to the next box;
 * delete() clears the last filled box and puts the focus back on it.
 */
public class VerificationCodeInput extends LinearLayout {
    private static final int BOX_COUNT = 4;
    private final List<EditText> editTextList = new ArrayList<>();

    public VerificationCodeInput(Context context) {
        this(context, null);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Sizes are given in dp and converted with the screen density. For example, at density 2
        // each box is 96 px high with 12 px side margins.
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < BOX_COUNT; i++) {
            EditText box = new EditText(context);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            box.setTextColor(Color.parseColor("#333333"));
            box.setBackgroundColor(Color.parseColor("#F2F3F5"));
            // Width 0 with weight 1 splits the row's width equally among the four boxes.
            LayoutParams params = new LayoutParams(0, (int) (48 * density), 1);
            params.setMargins((int) (6 * density), 0, (int) (6 * density), 0);
            addView(box, params);
            editTextList.add(box);
            // A final copy of the next index for the watcher. The last box gets next equal to
            // BOX_COUNT, so it keeps focus after its digit.
            final int next = i + 1;
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Focus moves only when the box holds a digit, so clearing a box, for example
                    // through delete(), does not jump forward.
                    if (s.length() > 0 && next < BOX_COUNT) {
                        editTextList.get(next).requestFocus();
                    }
                }
            });
        }
    }

    /**
     * Returns the live list of boxes in order, not a copy.
     */
    public List<EditText> getEditTextList() {
        return editTextList;
    }

    public void delete() {
        // Scans from the last box back to clear the last filled one. With "1", "2" and two empty
        // boxes, the second box is cleared and focused. When every box is empty, focus goes to the
        // first box.
        for (int i = BOX_COUNT - 1; i >= 0; i--) {
            EditText box = editTextList.get(i);
            if (box.length() > 0) {
                box.setText("");
                box.requestFocus();
                return;
            }
        }
        editTextList.get(0).requestFocus();
    }
}
