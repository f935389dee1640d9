/*
 * Builds and shows small modal dialogs from one shared instance: a single-field text prompt, two
 * name/value prompts that differ only in layout, a one-button confirmation with an optional image,
 * and a bottom menu list. Each dialog method first dismisses whatever dialog is still showing in
 * mDialog, creates a new one through LayoutDialogUtil, fills its views, and wires buttons that
 * dismiss it and pass the input to a caller-supplied callback. A MyApp context (or isSystem for
 * the confirmation) selects the system dialog factory, and the edit methods also set an overlay
 * window type. The nested interfaces are the callback shapes, and MenuAdapter with MenuBean
 * renders the bottom menu rows.
 */
package com.brabevel.yydoubleclick.Util;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brabevel.yydoubleclick.AD.MyApp;
import com.brabevel.yydoubleclick.R;
import com.brabevel.yyviewsdklibrary.View.MyEditView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.Date;
import java.util.List;
import java.util.Set;

public class EditDialogUtil {
    /**
     * Created eagerly; because every dialog method goes through this one object and its single
     * mDialog field, opening any dialog from here closes the one opened before it.
     */
    private static final EditDialogUtil ourInstance = new EditDialogUtil();

    public static EditDialogUtil getInstance() {
        return ourInstance;
    }

    private EditDialogUtil() {
    }

    /**
     * The most recent dialog; the click handlers below read this field when they are clicked
     * rather than keeping their own reference to the dialog they were built with.
     */
    private Dialog mDialog;

    /**
     * inputtype goes straight to EditText.setInputType, tle is the title, dtail an optional second
     * line, content the hint and texValue an optional prefilled value; the whole body sits in a
     * try so a failed view lookup or window call only prints a stack trace and no dialog handlers
     * are wired.
     */
    public void edit(final Context context, int inputtype, String tle, String dtail, String content, final String texValue, final EditMethod method) {
        try {
            if (mDialog != null) {
                if (mDialog.isShowing())
                    mDialog.dismiss();
            }
            if (context instanceof MyApp) {
                mDialog = LayoutDialogUtil.createSysDailog(context, R.layout.dgg_edit_layout);
            } else {
                mDialog = LayoutDialogUtil.createDailog(context, R.layout.dgg_edit_layout);
            }
            final EditText editText = mDialog.findViewById(R.id.editText);
            editText.setInputType(inputtype);
            TextView title = mDialog.findViewById(R.id.tv_title);
            TextView detail = mDialog.findViewById(R.id.tv_detail);
            TextView sure = mDialog.findViewById(R.id.tv_sure);
            TextView cancle = mDialog.findViewById(R.id.tv_cancel);
            // Concatenating with "" means a null title is shown as the text "null" instead of
            // throwing.
            title.setText(tle + "");
            // An empty or null detail removes the line entirely with GONE, so the layout closes
            // the gap it would have left.
            if (TextUtils.isEmpty(dtail)) {
                detail.setVisibility(View.GONE);
            } else {
                detail.setVisibility(View.VISIBLE);
                detail.setText(dtail);
            }
            editText.setHint(content + "");
            // Prefill happens only for a non-empty value; the posted runnable runs 50 ms later on
            // the view's thread, then focuses the field, sets the text and opens the keyboard,
            // while an empty value leaves the field blank with only the hint.
            if (!TextUtils.isEmpty(texValue)) {
                editText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        editText.setFocusable(true);
                        editText.setFocusableInTouchMode(true);
                        editText.requestFocus();
                        editText.setText(texValue);
                        // Puts the cursor after the last character, e.g. "abc" gives selection
                        // index 3, so typing appends.
                        editText.setSelection(texValue.length());
                        KeyBordUtils.openKeybord(context, editText);
                    }
                }, 50);
            }
            // Asks the window to show the soft keyboard whenever it receives focus, independent of
            // the delayed prefill above.
            mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            // With an application context there is no activity window to attach to, so the window
            // type is set to TYPE_APPLICATION_OVERLAY on API 26 (O) and above and to
            // TYPE_SYSTEM_ALERT on older versions.
            if (context instanceof MyApp) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            }
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The keyboard is closed before validation, so it also hides when the input is
                    // rejected; empty text shows a warning toast and keeps the dialog open, while
                    // whitespace such as "  " is not empty and is passed on untrimmed.
                    KeyBordUtils.closeKeybord(editText);
                    String text = editText.getText().toString();
                    if (TextUtils.isEmpty(text)) {
                        YYSDK.toast(YYSDK.YToastEnum.warn, context.getString(R.string.nepty));
                        return;
                    }
                    // Dismissing before the callback means the callback may open another dialog
                    // from this class and it will not be closed by this click.
                    mDialog.dismiss();
                    if (method != null) {
                        method.edit(text);
                    }
                }
            });
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel only closes the keyboard and the dialog; the callback is never
                    // invoked.
                    KeyBordUtils.closeKeybord(editText);
                    mDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prefills each field only when its default is non-empty, and the confirm button requires both
     * fields to be non-empty before dismissing and calling method.edit(name, value); unlike edit,
     * these handlers do not close the keyboard.
     */
    public void editUrlScheme(final Context context, final String defName, final String defValue, final UrlChemeMethod method) {
        try {
            if (mDialog != null) {
                if (mDialog.isShowing())
                    mDialog.dismiss();
            }
            if (context instanceof MyApp) {
                mDialog = LayoutDialogUtil.createSysDailog(context, R.layout.dgg_edit_url_scheme);
            } else {
                mDialog = LayoutDialogUtil.createDailog(context, R.layout.dgg_edit_url_scheme);
            }

            final MyEditView edit_scheme_name = mDialog.findViewById(R.id.id_name);
            final MyEditView edit_scheme_value = mDialog.findViewById(R.id.id_value);
            TextView sure = mDialog.findViewById(R.id.tv_sure);
            TextView cancle = mDialog.findViewById(R.id.tv_cancel);
            if (!TextUtils.isEmpty(defName)) {
                edit_scheme_name.setText(defName);
            }
            if (!TextUtils.isEmpty(defValue)) {
                edit_scheme_value.setText(defValue);
            }
            mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            if (context instanceof MyApp) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            }
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String name = edit_scheme_name.getText().toString();
                    String value = edit_scheme_value.getText().toString();
                    // Either field empty, e.g. name "app" and value "", shows the warning toast
                    // and leaves the dialog open for correction.
                    if (TextUtils.isEmpty(name) || TextUtils.isEmpty(value)) {
                        YYSDK.toast(YYSDK.YToastEnum.warn, context.getString(R.string.nepty));
                        return;
                    }
                    mDialog.dismiss();
                    if (method != null) {
                        method.edit(name, value);
                    }
                }
            });
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow and field ids as editUrlScheme with the dgg_edit_open_web layout, reporting (name,
     * value) through the same UrlChemeMethod callback.
     */
    public void editOpenWeb(final Context context, final String defName, final String defValue, final UrlChemeMethod method) {
        try {
            if (mDialog != null) {
                if (mDialog.isShowing())
                    mDialog.dismiss();
            }
            if (context instanceof MyApp) {
                mDialog = LayoutDialogUtil.createSysDailog(context, R.layout.dgg_edit_open_web);
            } else {
                mDialog = LayoutDialogUtil.createDailog(context, R.layout.dgg_edit_open_web);
            }

            final MyEditView edit_scheme_name = mDialog.findViewById(R.id.id_name);
            final MyEditView edit_scheme_value = mDialog.findViewById(R.id.id_value);
            TextView sure = mDialog.findViewById(R.id.tv_sure);
            TextView cancle = mDialog.findViewById(R.id.tv_cancel);
            if (!TextUtils.isEmpty(defName)) {
                edit_scheme_name.setText(defName);
            }
            if (!TextUtils.isEmpty(defValue)) {
                edit_scheme_value.setText(defValue);
            }
            mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            if (context instanceof MyApp) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            }
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String name = edit_scheme_name.getText().toString();
                    String value = edit_scheme_value.getText().toString();
                    if (TextUtils.isEmpty(name) || TextUtils.isEmpty(value)) {
                        YYSDK.toast(YYSDK.YToastEnum.warn, context.getString(R.string.nepty));
                        return;
                    }
                    mDialog.dismiss();
                    if (method != null) {
                        method.edit(name, value);
                    }
                }
            });
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the edit methods, the factory is chosen by isSystem instead of the context type, and
     * no window type or soft-input mode is set here.
     */
    public void sureDialog(Context context, String text, String text2, int imgRes, final setOnSureListener mOnSureListener, boolean isSystem) {
        if (mDialog != null) {
            if (mDialog.isShowing())
                mDialog.dismiss();
        }
        if (isSystem) {
            mDialog = LayoutDialogUtil.createSysDailog(context, R.layout.dgg_sure_normal);
        } else {
            mDialog = LayoutDialogUtil.createDailog(context, R.layout.dgg_sure_normal);
        }
        // Back press or an outside touch can close this dialog without the listener being called,
        // so the listener hears only about the button.
        mDialog.setCancelable(true);
        TextView title = mDialog.findViewById(R.id.tv_title);
        TextView tv_content = mDialog.findViewById(R.id.tv_content);
        ImageView id_img = mDialog.findViewById(R.id.id_img);
        TextView sure = mDialog.findViewById(R.id.tv_sure);
        title.setText(text);
        tv_content.setText(text2);
        // 0 means no image and hides the view; any other value is treated as a resource id and
        // loaded with Glide into id_img.
        if (imgRes == 0) {
            id_img.setVisibility(View.GONE);
        } else {
            id_img.setVisibility(View.VISIBLE);
            Glide.with(context).load(imgRes).into(id_img);
        }
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener always receives true, because the dialog has only a confirm button.
                mDialog.dismiss();
                if (mOnSureListener != null)
                    mOnSureListener.sureClick(true);
            }
        });
    }

    /**
     * 菜单选择对话框
     */
    public void buttomMenuDialog(Context context, List<MenuBean> mList, OnMenuClickListener onMenuClickListener) {
        if (mDialog != null) {
            if (mDialog.isShowing())
                mDialog.dismiss();
        }
        // The bottom-sheet factory is used regardless of context type, and no window type is set
        // for this dialog.
        mDialog = LayoutDialogUtil.createBottomDailog(context, R.layout.dgg_chose_method);
        final ListView id_listviwe = mDialog.findViewById(R.id.id_listview);
        TextView id_cancel = mDialog.findViewById(R.id.id_cancel);
        // More than nine entries fixes the list at 500 dp converted to pixels so it scrolls; e.g.
        // 10 items get the fixed height, while 9 or fewer wrap their content.
        if (mList.size() > 9) {
            id_listviwe.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DpUtil.dip2px(context, 500)));
        } else {
            id_listviwe.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // Row clicks are handled inside the adapter, which dismisses the dialog and reports the
        // row index to onMenuClickListener.
        id_listviwe.setAdapter(new MenuAdapter(context, mList, onMenuClickListener));
        id_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * An inner, non-static class so each row's click handler can reach the outer mDialog to
     * dismiss it.
     */
    public class MenuAdapter extends BaseAdapter {
        Context mContext;
        List<MenuBean> mList;
        OnMenuClickListener mOnMenuClickListener;

        public MenuAdapter(Context mContext, List<MenuBean> mList, OnMenuClickListener onMenuClickListener) {
            this.mContext = mContext;
            this.mList = mList;
            mOnMenuClickListener = onMenuClickListener;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // A new row is inflated for every call, and the recycled view parameter is ignored.
            View mView = View.inflate(mContext, R.layout.bz_item_bottom_menu, null);
            TextView id_name = mView.findViewById(R.id.id_name);
            ImageView id_img = mView.findViewById(R.id.id_img);
            MenuBean menuBean = mList.get(position);
            // String concatenation turns a null name into the text "null".
            id_name.setText("" + menuBean.getName());
            int res = menuBean.getImg();
            // An image id of 0 hides the icon; otherwise Glide loads it with MyApp's context, and
            // any exception there is printed while the row still shows its name.
            if (res == 0) {
                id_img.setVisibility(View.GONE);
            } else {
                id_img.setVisibility(View.VISIBLE);
                try {
                    Glide.with(MyApp.getContext()).load(res).into(id_img);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the listener runs, using the position as
                    // given by the ListView, counted from 0.
                    mDialog.dismiss();
                    if (mOnMenuClickListener != null) {
                        mOnMenuClickListener.click(position);
                    }
                }
            });
            return mView;
        }
    }

    /**
     * One menu row: img is a drawable resource id where 0 means no icon, name is the row label,
     * and detail is held alongside them.
     */
    public static class MenuBean {
        private int img;
        private String name;
        private String detail;

        public MenuBean(int img, String name, String detail) {
            this.img = img;
            this.name = name;
            this.detail = detail;
        }

        public int getImg() {
            return img;
        }

        public void setImg(int img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }

    /**
     * Called by sureDialog with true when its confirm button is pressed.
     */
    public interface setOnSureListener {
        void sureClick(boolean isSure);
    }

    /**
     * Receives the name field's text as scheme and the value field's text as path; both are
     * non-empty when called from this class.
     */
    public interface UrlChemeMethod {
        void edit(String scheme, String path);
    }

    /**
     * Receives the raw, non-empty text from the edit dialog after it is dismissed.
     */
    public interface EditMethod {
        void edit(String text);
    }

    public interface OnMsgChangeListener {
        void result(String code, String city);
    }

    public interface OnHTTPChangeListener {
        void result(String scheme, String host);
    }

    public interface OnTimerListener {
        void result(String code, String second);
    }

    public interface OnEmailChangeListener {
        void result(String ssl, String hostname, String port);
    }

    public interface OnDateListener {
        void result(Date date);
    }

    public interface OnBiggerListener {
        void result(String text, int count);
    }

    // x < configx <y
    public interface OnOffetListener {
        void result(int x, int y);
    }

    // min <配置当前值 <max
    public interface OnMaxMinListener {
        void result(int min, int max);
    }

    public interface ShareEditMethod {
        void edit(Set<String> set);
    }


    public interface OnTextListListener {
        void result(List<String> nameAndPassword);
    }

    /**
     * Receives the zero-based index of the tapped row in the list given to buttomMenuDialog, after
     * the dialog has been dismissed.
     */
    public interface OnMenuClickListener {
        void click(int position);
    }
}
