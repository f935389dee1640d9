/*
 * Wraps an EditText and a clear button in an inflated layout whose background, hint, alignment and
 * input type come from XML attributes. A text watcher shows the clear button only while there is
 * text and passes every change to an optional listener. Tapping clear empties the field, which in
 * turn fires that watcher. Static helpers show or hide the soft keyboard for any EditText, and
 * openKeyBoard picks between them.
 */
package com.brabevel.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brabevel.yyviewsdklibrary.R;

/**
 * 编辑框
 */

public class MyEditView extends LinearLayout {
    private LinearLayout mBg;
    private EditText mEditText;
    private ImageView mEditClear;
    private OnTextChangeListener mOnTextChangeListener;

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        mOnTextChangeListener = onTextChangeListener;
    }

    public MyEditView(Context context) {
        this(context, null);
    }

    public MyEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Missing attributes fall back to no hint, vertically centred text, the _yy_whitebg_20dp
        // background and type 0 (plain text).
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyEditView);
        //提示文字
        String yyEditHint = typedArray.getString(R.styleable.MyEditView_yyEditHint);
        //是否居中
        boolean center = typedArray.getBoolean(R.styleable.MyEditView_yyEditTextCenter, false);
        //背景
        int yyEditSearchBg = typedArray.getResourceId(R.styleable.MyEditView_yyEditSearchBg, R.drawable._yy_whitebg_20dp);
        //输入方式
        int yyEditType = typedArray.getInt(R.styleable.MyEditView_yyEditType, 0);
        typedArray.recycle();
        View inflate = LayoutInflater.from(context).inflate(R.layout._yy_edit_view, this, true);
        mBg = inflate.findViewById(R.id.view_yy_layout);
        mBg.setBackgroundResource(yyEditSearchBg);
        mEditText = inflate.findViewById(R.id.bt_yy_edit);
        mEditClear = inflate.findViewById(R.id.bt_yy_clear);
        if (!TextUtils.isEmpty(yyEditHint)) {
            mEditText.setHint(yyEditHint);
        }
        // Type 1 allows decimal numbers, 2 hidden passwords, 3 the phone keypad and 0 plain text;
        // any other value matches no case, and the EditText keeps its existing input type.
        switch (yyEditType) {
            case 1://小数
                mEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case 2://不可见密码
                mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case 3://数字
                mEditText.setInputType(InputType.TYPE_CLASS_PHONE);

                break;
            case 0://普通
                mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }

        // 设置为非单行显示
        mEditText.setHorizontallyScrolling(false);
        // Wrapping is turned on after the input type is set, so type 2 must put
        // PasswordTransformationMethod back after this call or its characters would show.
        mEditText.setSingleLine(false);
        if (yyEditType == 2) {//非单行会去掉密码遮挡，重新设置
            mEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        mEditText.setGravity(center ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
        mEditClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text triggers onTextChanged, which hides this button and reports
                // "" to the listener.
                mEditText.setText("");
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // onTextChanged runs for every edit, including programmatic setText calls, so the
                // listener also sees text set through setText below.
                String s = charSequence.toString();
                mEditClear.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
                if (mOnTextChangeListener != null) {
                    mOnTextChangeListener.change(s);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void setText(String text) {
        mEditText.setText(text);
    }

    /**
     * True opens the keyboard for the inner EditText and false closes it, using this view's
     * context.
     */
    public void openKeyBoard(boolean isOpen) {
        if (isOpen) {
            openKeybord(getContext(), mEditText);
        } else {
            closeKeybord(getContext(), mEditText);
        }
    }

    public interface OnTextChangeListener {
        void change(String text);
        void onclick(String text);
    }

    /**
     * Returns the text with leading and trailing whitespace trimmed, so " 12 " gives "12"; if
     * reading fails, the exception is printed and "" is returned.
     */
    public String getText() {
        try {
            return mEditText.getText().toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 打开软键盘
     */
    public static void openKeybord(Context context, EditText editText) {
        try {
            // Focus is requested first so the keyboard attaches to this field; any exception, such
            // as a missing input service, is printed and ignored.
            editText.setFocusable(true);
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 关闭软键盘
     */
    public static void closeKeybord(Context context, final EditText editText) {

        try {
            // Hiding is posted to the view's message queue so it runs after pending UI work. It
            // happens only when the view has a window token, because hideSoftInputFromWindow needs
            // one to identify the window.
            editText.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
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
}
