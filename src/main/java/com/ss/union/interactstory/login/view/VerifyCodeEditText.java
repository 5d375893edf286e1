/*
 * Verification-code input drawn as a row of separate character cells over an EditText that takes
 * the actual typing. applyStyle must be called first: it sets codeLength, builds the EditText with
 * a matching length limit, then builds one CodeView per character and syncs them. Every text
 * change goes through afterTextChanged, which redraws the cells from the text and reports either a
 * complete code or a partial one. Each listener is optional, and its callback is skipped while it
 * is null.
 */
package com.ss.union.interactstory.login.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ss.union.interactstory.R;

import com.ss.union.login.view.KeyboardUtils;

import java.lang.reflect.Field;

public class VerifyCodeEditText extends RelativeLayout {


    /**
     * Horizontal row holding the code cells and the spacers between them.
     */
    public LinearLayout codeContainer;

    /**
     * One cell per character; its size is fixed at codeLength when initCodeViews runs, and
     * updateCodeViews indexes it up to codeLength.
     */
    public CodeView[] codeViews;

    /**
     * Holds the typed text; font size 0 and a hidden cursor leave the cells as the only visible
     * display.
     */
    public EditText editText;

    public Context context;

    public TextFinishListener textFinishListener;

    public TextChangeListener textChangeListener;

    public InputCompleteListener inputCompleteListener;

    public TextEditorStartListener textEditorStartListener;

    public KeyboardWillShowListener keyboardWillShowListener;

    /**
     * Number of characters; it stays 4 until applyStyle replaces it with the style's value.
     */
    public int codeLength = 4;

    public VerifyCodeEditText(Context context) {
        this(context, null);

    }

    public VerifyCodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    /**
     * Builds the EditText that captures input and adds it to this layout, filling it and aligned
     * to the bottom. The length filter reads codeLength, so codeLength must be set first; with
     * codeLength 4, a fifth digit is rejected.
     */
    public final void createEditText(int bgColor, int inputType) {
        editText = new EditText(context);
        editText.setId(R.id.is_input_verify_code_edit_text);

        try {
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        editText.setCursorVisible(false);
        editText.setBackgroundColor(bgColor);
        editText.setTextSize(0);
        editText.setInputType(inputType);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeLength)});
        editText.setImeOptions(EditorInfo.IME_FLAG_NO_FULLSCREEN);//防止键盘全屏
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Moving the selection to the end before each change keeps edits at the tail of
                // the text, matching the left-to-right order of the cells.
                Editable etable = editText.getText();
                Selection.setSelection(etable, etable.length());

                // Fires when the text is still empty before this change, as on the first digit
                // typed.
                if (etable.length() == 0 && textEditorStartListener != null) textEditorStartListener.onTextEditorStart();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateCodeViews(editable);
                // A full code goes only to textFinishListener, never to textChangeListener. With
                // codeLength 4, typing the fourth digit reports finish, and deleting one then
                // reports the remaining three digits as a change.
                if (editable.length() == codeLength && textFinishListener != null) {
                    textFinishListener.onTextFinish(editable.toString().trim());
                } else if (textChangeListener != null) {
                    textChangeListener.onTextChange(editable.toString().trim());
                }
            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is consumed; other actions return false so their default
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE && inputCompleteListener != null) {
                    inputCompleteListener.onInputComplete(v.getText().toString());
                    return true;
                }
                return false;
            }
        });


        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        //处于底部
        params.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        addView(editText, params);
        editText.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press shows the cursor and returns false, so the default long-press
                // handling continues; the next plain click hides the cursor again.
                editText.setCursorVisible(true);
                return false;
            }
        });
        editText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click notifies the listener before hiding any cursor left by a long press.
                if (keyboardWillShowListener != null)
                    keyboardWillShowListener.onKeyboardWillShow();
                editText.setCursorVisible(false);
            }
        });
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus also notifies the listener, so a focus change made by showKeyboard
                // reports too.
                if (keyboardWillShowListener != null && hasFocus)
                    keyboardWillShowListener.onKeyboardWillShow();
            }
        });
    }


    /**
     * 创建自定义View
     */
    public final void initCodeViews(CodeStyle codeStyle) {
        // The container is added after the EditText, so it draws over it and the cells are what
        // the user sees.
        codeContainer = new LinearLayout(context);
        codeContainer.setBackgroundColor(CodeStyle.getBackgroundColor(codeStyle));
        codeContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        codeContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(codeContainer);


        // For codeLength 4, the loop below adds four equal-weight cells and three spacers of the
        // style's spacing width.
        codeViews = new CodeView[codeLength];
        // One CursorStyle object is shared by all cells; flicker comes from the style's bold flag
        // and showCursor comes from its showBorder flag.
        CodeView.CursorStyle cursorStyle = new CodeView.CursorStyle();
        cursorStyle.setCursorColor(CodeStyle.getSelectedColor(codeStyle));
        cursorStyle.setFlickerCursor(CodeStyle.isBold(codeStyle));
        cursorStyle.setActiveColor(CodeStyle.getFocusColor(codeStyle));
        cursorStyle.setIdleColor(CodeStyle.getBorderColor(codeStyle));
        cursorStyle.setShowCursor(CodeStyle.isShowBorder(codeStyle));
        cursorStyle.setTextSize(CodeStyle.getTextSize(codeStyle));
        cursorStyle.setTextColor(CodeStyle.getTextColor(codeStyle));
        cursorStyle.setInputType(CodeStyle.getTextSize(codeStyle));
        cursorStyle.setInputErrorColor(CodeStyle.getErrorColor(codeStyle));

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        lp.weight = 1;
        lp.gravity = Gravity.CENTER;

        // The spacer width is given in dp and converted to pixels for the current screen.
        LinearLayout.LayoutParams sp = new LinearLayout.LayoutParams(dpToPx(context, CodeStyle.getSpacing(codeStyle)), LinearLayout.LayoutParams.MATCH_PARENT);

        for (int i = 0; i < codeViews.length; i++) {
            codeViews[i] = new CodeView(this.context);
            codeViews[i].setStyle(cursorStyle);
            codeContainer.addView(codeViews[i], lp);
            if (i < codeViews.length - 1) {
                View view = new View(this.context);
                view.setBackgroundColor(Color.TRANSPARENT);
                codeContainer.addView(view, sp);
            }
        }
        // Syncs the new cells with any text already typed; this needs editText, so createEditText
        // must have run first.
        updateCodeViews(editText.getText());
    }

    public static int dpToPx(Context context, float dpValue) {
        // Rounds to the nearest pixel by adding 0.5 before truncating: 3 dp at density 1.5 gives
        // 4.5 + 0.5 = 5 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 键盘显示
     */
    public void showKeyboard() {
        if (editText == null)
            return;
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        // getContext() must be an Activity here or the cast throws. Focus is requested either way,
        // but the keyboard is toggled only when it is not already visible, and then after 500 ms.
        if (KeyboardUtils.isKeyboardVisible((Activity) getContext()))
            return;

        postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.toggleKeyboard(getContext());
            }
        }, 500);
    }


    /**
     * Redraws every cell from the text. Typed characters are shown, the first empty cell is
     * restored as the active one, and later cells are reset. With codeLength 4 and text "12",
     * cells 0 and 1 show digits, cell 2 is restored and cell 3 is reset; a full "1234" leaves no
     * cell restored.
     */
    public void updateCodeViews(Editable editable) {
        if (editable.length() > 0) {

            int editTextLength = editable.length();

            for (int i = 0; i < codeLength; i++) {
                if (i < editTextLength) {
                    char c = editable.charAt(i);
                    codeViews[i].setText(String.valueOf(c));
                } else if (i == editTextLength) {
                    codeViews[i].restore();
                } else {
                    codeViews[i].reset();
                }
            }

        } else {
            // With no text, every cell is reset and cell 0 is then restored, marking where the
            // first digit will go.
            for (int i = 0; i < codeLength; i++) {
                codeViews[i].reset();
                if (i == 0) {
                    codeViews[i].restore();
                }
            }
        }

    }

    public void applyStyle(CodeStyle style) {
        // Order matters: codeLength first, then the EditText, whose filter and text initCodeViews
        // depends on. Input is numeric, with the password variation.
        codeLength = CodeStyle.getCodeLength(style);
        createEditText(CodeStyle.getBackgroundColor(style), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        initCodeViews(style);
    }

    @Override
    public void setOnCreateContextMenuListener(OnCreateContextMenuListener l) {
        super.setOnCreateContextMenuListener(l);

    }


    public String getVerifyCodeText() {
        // Returns an empty string before applyStyle has created the EditText.
        return editText != null ? editText.getText().toString().trim() : "";
    }


    public interface TextFinishListener {
        /**
         * 输入完成
         *
         * @param etVCodeText 输入的字符串
         */
        void onTextFinish(String etVCodeText);
    }

    public interface TextChangeListener {
        void onTextChange(String etVCodeText);
    }

    public interface TextEditorStartListener {
        void onTextEditorStart();
    }

    public interface InputCompleteListener {
        /**
         * 输入完成
         *
         * @param etVCodeText 输入的字符串
         */
        void onInputComplete(String etVCodeText);
    }

    public interface KeyboardWillShowListener {
        /**
         * 键盘将要显示
         */
        void onKeyboardWillShow();
    }


    public void setOnTextFinishListener(TextFinishListener textFinishListener) {
        this.textFinishListener = textFinishListener;
    }

    public void setOnInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public void setOnTextChangeListener(TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    public void setOnTextEditorStartListener(TextEditorStartListener listener) {
        this.textEditorStartListener = listener;
    }

    public void setOnKeyboardWillShowListener(KeyboardWillShowListener listener) {
        this.keyboardWillShowListener = listener;
    }


    /**
     * Plain settings holder read through static getters; its setters return the same object so
     * calls can be chained.
     */
    public static class CodeStyle {

        public boolean showBorder, bold;

        public int gravity, textColor, borderColor, selectedColor, focusColor, errorColor;

        public int spacing;
        public int codeLength;
        public int backgroundColor;
        public int textSize;

        public CodeStyle() {
            // Defaults are four characters, text size 18, a transparent background and borders
            // shown; spacing and bold keep their field defaults of 0 and false.
            showBorder = true;
            selectedColor = Color.rgb(51, 119, 255);
            gravity = Gravity.CENTER;
            textColor = Color.rgb(20, 31, 51);
            borderColor = Color.rgb(237, 237, 240);
            focusColor = Color.rgb(51, 119, 255);
            errorColor = Color.rgb(255, 91, 76);
            codeLength = 4;
            backgroundColor = Color.TRANSPARENT;
            textSize = 18;
        }

        public static int getCodeLength(CodeStyle codeStyle) {
            return codeStyle.codeLength;
        }

        public static int getBackgroundColor(CodeStyle codeStyle) {
            return codeStyle.backgroundColor;
        }

        public static int getErrorColor(CodeStyle codeStyle) {
            return codeStyle.errorColor;
        }

        public static int getTextColor(CodeStyle codeStyle) {
            return codeStyle.textColor;
        }

        public static int getGravity(CodeStyle codeStyle) {
            return codeStyle.gravity;
        }

        public static boolean isShowBorder(CodeStyle codeStyle) {
            return codeStyle.showBorder;
        }

        public static int getBorderColor(CodeStyle codeStyle) {
            return codeStyle.borderColor;
        }

        public static int getFocusColor(CodeStyle codeStyle) {
            return codeStyle.focusColor;
        }

        public static boolean isBold(CodeStyle codeStyle) {
            return codeStyle.bold;
        }

        public static int getSelectedColor(CodeStyle codeStyle) {
            return codeStyle.selectedColor;
        }

        public static int getSpacing(CodeStyle codeStyle) {
            return codeStyle.spacing;
        }

        public static int getTextSize(CodeStyle codeStyle) {
            return codeStyle.textSize;
        }

        public CodeStyle setBold(boolean bold) {
            this.bold = bold;
            return this;
        }

        public CodeStyle setShowBorder(boolean showBorder) {
            this.showBorder = showBorder;
            return this;
        }

        public CodeStyle setSelectedColor(int selectedColor) {
            this.selectedColor = selectedColor;
            return this;
        }

        public CodeStyle setErrorColor(int errorColor) {
            this.errorColor = errorColor;
            return this;
        }

        public CodeStyle setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public CodeStyle setFocusColor(int focusColor) {
            this.focusColor = focusColor;
            return this;
        }

        public CodeStyle setSpacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public CodeStyle setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public CodeStyle setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public CodeStyle setBorderColor(int borderColor) {
            this.borderColor = borderColor;
            return this;
        }

        public CodeStyle setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public CodeStyle setCodeLength(int codeLength) {
            // Takes effect only through applyStyle, which copies it into the view's codeLength
            // before anything is built.
            this.codeLength = codeLength;
            return this;
        }

    }
}
