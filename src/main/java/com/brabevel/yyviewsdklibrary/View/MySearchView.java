/*
 * A search bar built from an inflated layout. XML attributes set the hint, the text gravity, the
 * background and whether a search button shows, and the constructor then wires listeners onto the
 * inner EditText, the clear icon and the button. Each text edit toggles the clear icon and
 * forwards the new text to the listener's change, while tapping the button passes the current text
 * to its onclick. The listener field is read at event time, so setOnTextChangeListener may be
 * called after construction. openKeyBoard routes to two static helpers that show or hide the soft
 * keyboard for any EditText.
 */
package com.brabevel.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevel.yyviewsdklibrary.R;

public class MySearchView extends LinearLayout {


    private LinearLayout mBg;
    private EditText mEditText;
    private ImageView mEditClear;
    private TextView mBtSearch;
    /**
     * Single listener slot; while it is null, events are dropped, because every callback site
     * checks it first.
     */
    private OnTextChangeListener mOnTextChangeListener;

    public MySearchView(Context context) {
        // Passes null attrs, so every attribute takes its default: no custom hint, no button,
        // vertically centered text and the _yy_whitebg_20dp background.
        this(context, null);
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.mOnTextChangeListener = onTextChangeListener;
    }

    public MySearchView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MySearchView);
        String hint = typedArray.getString(R.styleable.MySearchView_yyHint);
        boolean isButton = typedArray.getBoolean(R.styleable.MySearchView_yyShowBt, false);
        boolean isTextCenter = typedArray.getBoolean(R.styleable.MySearchView_yyTextCenter, false);

        int resourceId = typedArray.getResourceId(R.styleable.MySearchView_yySearchBg, R.drawable._yy_whitebg_20dp);
        // Recycled before inflation because every value has already been copied into locals; the
        // TypedArray must not be read after this.
        typedArray.recycle();

        // With attachToRoot true, the layout's children are added to this LinearLayout and the
        // return value is this view, so the findViewById calls below search inside it.
        View inflate = LayoutInflater.from(context).inflate(R.layout._yy_search_view, this, true);
        mBg = inflate.findViewById(R.id.view_search_layout);
        mBg.setBackgroundResource(resourceId);
        mEditText = inflate.findViewById(R.id.bt_search_edit);
        mEditClear = inflate.findViewById(R.id.bt_search_clear);
        mBtSearch = inflate.findViewById(R.id.bt_search);


        // An empty or missing hint keeps whatever hint the layout XML defines.
        if (!TextUtils.isEmpty(hint)) {
            mEditText.setHint(hint);
        }

        mEditText.setGravity(isTextCenter ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
        // GONE rather than INVISIBLE, so a hidden button takes no space in the row.
        mBtSearch.setVisibility(isButton ? VISIBLE : GONE);
        mBtSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTextChangeListener != null) {
                    // Sends the untrimmed text, whereas getText() trims, so the two can differ by
                    // surrounding whitespace.
                    mOnTextChangeListener.onclick(mEditText.getText().toString());
                }
            }
        });
        mEditClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing passes through the TextWatcher below, which hides this icon and reports
                // an empty string to change.
                mEditText.setText("");
            }
        });

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                // Typing "a" into an empty box shows the icon, and deleting it hides the icon
                // again. Programmatic setText also lands here.
                mEditClear.setVisibility(TextUtils.isEmpty(str) ? GONE : VISIBLE);
                if (mOnTextChangeListener != null) {
                    mOnTextChangeListener.change(str);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Goes through the TextWatcher, so the listener's change receives this text and the clear icon
     * updates.
     */
    public void setText(String text) {
        mEditText.setText(text);
    }

    public void openKeyBoard(boolean isOpen) {
        if (isOpen) {
            openKeybord(getContext(), mEditText);
        } else {
            closeKeybord(getContext(), mEditText);
        }
    }

    /**
     * 打开软键盘
     *
     * @param context
     * @param editText
     */
    public static void openKeybord(Context context, EditText editText) {



        // Focus is requested before the InputMethodManager is asked to show input for this
        // EditText; any exception is printed and swallowed.
        try {
            editText.setFocusable(true);
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText,
                    InputMethodManager.SHOW_FORCED);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                    InputMethodManager.HIDE_IMPLICIT_ONLY);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 关闭软键盘
     *
     * @param editText
     */
    public static void closeKeybord(final Context context, final EditText editText) {

        try {
            // Posted to the EditText's queue, so the hide runs later on the UI thread; a null
            // window token means the view is not attached, and nothing is hidden.
            editText.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        InputMethodManager imm = (InputMethodManager) context
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (editText.getWindowToken() != null) {
                            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * change fires on every edit, and onclick fires only from the search button.
     */
    public interface OnTextChangeListener {
        /**
         * 输入的时候回调
         *
         * @param text :输入的文字
         */
        void change(String text);

        /**
         * 点击事件回调
         *
         * @param text :输入的文字
         */
        void onclick(String text);
    }


    /**
     * Returns the trimmed text, so "  tea " gives "tea"; if reading throws, the empty string is
     * returned.
     */
    public String getText() {
        String trim = "";
        try {
            trim = mEditText.getText().toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return trim;
    }
}
