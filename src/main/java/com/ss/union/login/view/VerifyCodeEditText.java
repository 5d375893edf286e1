package com.ss.union.login.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * SMS code input: a full-size EditText that takes the typed digits, under a row of codeLength
 * CodeView cells that show them. The children are built by applyConfig.
 */
public class VerifyCodeEditText extends RelativeLayout {
    private EditText editText;
    private CodeView[] codeViews;
    private int codeLength = 4;
    private OnTextFinishListener textFinishListener;

    public VerifyCodeEditText(Context context) {
        this(context, null);
    }

    public VerifyCodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds the edit text and the cells from the builder, replacing any earlier ones.
     */
    public void applyConfig(Builder builder) {
        removeAllViews();
        codeLength = builder.codeLength;
        createEditText();

        CodeView.Style style = new CodeView.Style()
                .setShowCursor(builder.showCursor)
                .setFlicker(builder.showCursor)
                .setCursorColor(builder.cursorColor)
                .setTextSize(builder.textSize)
                .setTextColor(builder.textColor)
                .setUnderlineColor(builder.showUnderline ? builder.underlineNormalColor : Color.TRANSPARENT)
                .setActiveUnderlineColor(builder.showUnderline ? builder.underlineFilledColor : Color.TRANSPARENT)
                .setInputType(builder.inputType);

        // Added after the edit text, so the cells draw on top of it.
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        cellParams.weight = 1;
        cellParams.gravity = Gravity.CENTER;
        LinearLayout.LayoutParams spaceParams = new LinearLayout.LayoutParams(
                dpToPx(builder.itemSpacing), LinearLayout.LayoutParams.MATCH_PARENT);
        codeViews = new CodeView[codeLength];
        for (int i = 0; i < codeLength; i++) {
            codeViews[i] = new CodeView(getContext());
            codeViews[i].setStyle(style);
            container.addView(codeViews[i], cellParams);
            if (i < codeLength - 1) {
                container.addView(new View(getContext()), spaceParams);
            }
        }
        updateCodeViews(editText.getText());
    }

    private void createEditText() {
        editText = new EditText(getContext());
        // Typed characters stay out of sight; the cells show them.
        editText.setCursorVisible(false);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setTextSize(0);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setImeOptions(EditorInfo.IME_FLAG_NO_FULLSCREEN);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeLength)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps the caret at the end, so character i stays in cell i.
                Selection.setSelection(editText.getText(), editText.getText().length());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCodeViews(s);
                if (s.length() == codeLength && textFinishListener != null) {
                    textFinishListener.onTextFinish(s.toString().trim());
                }
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Cells before the text length show their character, the cell at the length shows the cursor
     * and later cells are empty.
     */
    private void updateCodeViews(Editable text) {
        if (codeViews == null) {
            return;
        }
        int length = text.length();
        for (int i = 0; i < codeViews.length; i++) {
            if (i < length) {
                codeViews[i].setText(String.valueOf(text.charAt(i)));
            } else if (i == length) {
                codeViews[i].restart();
            } else {
                codeViews[i].reset();
            }
        }
    }

    /**
     * Empties the input. Does nothing before applyConfig.
     */
    public void clear() {
        if (editText != null) {
            editText.setText("");
        }
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        this.textFinishListener = listener;
    }

    private int dpToPx(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnTextFinishListener {
        /**
         * All codeLength characters are entered.
         */
        void onTextFinish(String code);
    }

    /**
     * Appearance of the input; each setter returns this. CodeView draws a 1 dp underline in the
     * normal and filled colours, so underlineHeight and underlineFocusColor are only kept here.
     */
    public static class Builder {
        private boolean showCursor = true;
        private boolean showUnderline = true;
        private int cursorColor = Color.rgb(51, 119, 255);
        private int textSize = 17;
        private int textColor = Color.BLACK;
        private int underlineNormalColor = Color.rgb(237, 237, 240);
        private int underlineFilledColor = Color.rgb(51, 119, 255);
        private int underlineFocusColor = Color.rgb(51, 119, 255);
        private int underlineHeight = 1;
        private int itemSpacing;
        private int codeLength = 4;
        private int inputType = InputType.TYPE_CLASS_NUMBER;

        public Builder showCursor(boolean showCursor) {
            this.showCursor = showCursor;
            return this;
        }

        public Builder showUnderline(boolean showUnderline) {
            this.showUnderline = showUnderline;
            return this;
        }

        public Builder cursorColor(int color) {
            this.cursorColor = color;
            return this;
        }

        public Builder textSize(int size) {
            this.textSize = size;
            return this;
        }

        public Builder textColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder underlineNormalColor(int color) {
            this.underlineNormalColor = color;
            return this;
        }

        public Builder underlineFilledColor(int color) {
            this.underlineFilledColor = color;
            return this;
        }

        public Builder underlineFocusColor(int color) {
            this.underlineFocusColor = color;
            return this;
        }

        public Builder underlineHeight(int height) {
            this.underlineHeight = height;
            return this;
        }

        /**
         * Space between cells, in dp.
         */
        public Builder itemSpacing(int spacing) {
            this.itemSpacing = spacing;
            return this;
        }

        public Builder codeLength(int codeLength) {
            this.codeLength = codeLength;
            return this;
        }

        /**
         * Input type of the cells' text views (0: plain text).
         */
        public Builder inputType(int inputType) {
            this.inputType = inputType;
            return this;
        }
    }
}
