/*
 * Shows saved BindBean actions as list rows, using a compact layout in the floating window and a
 * fuller one in the action panel. Tapping a row (floating) or its play icon (panel) dismisses the
 * owning dialog and posts the BindBean on the default EventBus. A long press or the more icon
 * opens a bottom menu to rename, re-icon or delete the action, or to edit its properties. Each
 * change is saved through BindBeanSqlUtil before the rows refresh. Icon changes go through edit(),
 * where each source ends as an ImgUtil icon string handed to an OnBasicListener.
 */
package com.brabevel.yydoubleclick.DoubleClick;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brabevel.yychosesdk.SDK.YYChoseSDK;
import com.brabevel.yychosesdk.models.album.entity.Photo;
import com.brabevel.yycutsdklibrary.SDK.YYCutSDK;
import com.brabevel.yydoubleclick.AD.OnBasicListener;
import com.brabevel.yydoubleclick.Bean.SQL.BindBean;
import com.brabevel.yydoubleclick.Bean.SQL.BindBeanSqlUtil;
import com.brabevel.yydoubleclick.Bean.SQL.ValueBean;
import com.brabevel.yydoubleclick.R;
import com.brabevel.yydoubleclick.Util.EditDialogUtil;
import com.brabevel.yydoubleclick.Util.ImgUtil;
import com.brabevel.yydoubleclick.Util.LayoutDialogUtil;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Bean.AppBean;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BindAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * This is the caller's own list, not a copy. Deleting removes the bean from it, so the
     * caller's list shrinks as well.
     */
    private List<BindBean> mList;
    /**
     * May be null. When present, it is dismissed before the bean is posted, so the dialog closes
     * before subscribers react.
     */
    private final Dialog mDialog;
    /**
     * Picks the row layout and which views get click handlers. It is fixed for the adapter's
     * lifetime.
     */
    private boolean mIsFloat;

    public BindAdapter(Context c, List<BindBean> list, Dialog dialog, boolean isFloat) {
        this.mContext = c;
        mList = list;
        mDialog = dialog;
        mIsFloat = isFloat;
    }

    @Override
    public int getCount() {
        // The row count follows mList directly. Removing a bean and then calling
        // notifyDataSetChanged is what drops its row.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call builds a fresh row and fresh listeners. After
        // notifyDataSetChanged every row is rebuilt from the current bean state, including a newly
        // stored icon string.
        View view = View.inflate(mContext, mIsFloat ? R.layout.bz_item_ball_float : R.layout.bz_item_ball, null);
        RoundedImageView iconImg = view.findViewById(R.id.id_icon);
        ImageView playImg = view.findViewById(R.id.id_play);
        ImageView moreImg = view.findViewById(R.id.id_more);
        TextView tvName = view.findViewById(R.id.id_action_name);
        TextView tvDetail = view.findViewById(R.id.id_action_detail);
        final BindBean bindBean = mList.get(position);

        tvName.setText(bindBean.getBindName());
        // The icon is kept as a string in the bean. ImgUtil decodes it to a Bitmap before Glide
        // loads it into the rounded image.
        Bitmap bitmap = ImgUtil.stringToBitMap(bindBean.getBindIcon());
        Glide.with(mContext).load(bitmap).into(iconImg);

        /**
         * 悬浮窗处理
         */
        if (mIsFloat) {
            // Floating rows never show the remark, and the whole row is the click target instead
            // of a separate play icon.
            tvDetail.setVisibility(View.GONE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    // The bean itself is the event object, so subscribers receive the full action,
                    // not just its id.
                    EventBus.getDefault().post(bindBean);
                }
            });

            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showMenu(tvName, bindBean);
                    // Returning true marks the long press as consumed, so the row's click handler
                    // does not also fire and post the action.
                    return true;
                }
            });
            // The early return keeps the panel-only remark and icon wiring below from applying to
            // floating rows.
            return view;
        }
        /**
         * 动作面板处理
         */
        ValueBean mValueBean = bindBean.getMValueBean();
        // The detail line is shown only when a value bean exists and its remark is non-empty. A
        // null bean and an empty remark both hide it.
        if (mValueBean != null) {
            String remark = mValueBean.getRemark();
            if (!TextUtils.isEmpty(remark)) {
                tvDetail.setVisibility(View.VISIBLE);
                tvDetail.setText(remark);
            } else {
                tvDetail.setVisibility(View.GONE);
            }
        } else {
            tvDetail.setVisibility(View.GONE);
        }

        playImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                EventBus.getDefault().post(bindBean);
            }
        });
        moreImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu(tvName, bindBean);
            }
        });
        return view;
    }

    /**
     * The order of the menu entries fixes the click positions: 0 rename, 1 icon, 2 delete, 3 edit
     * properties. Entry 3 is appended only when the stored action type maps to a ToolEnum
     * reporting detail, so position 3 exists only then.
     */
    private void showMenu(TextView tvName, final BindBean bindBean) {
        final List<LayoutDialogUtil.MenuBean> menus = new ArrayList<>();
        menus.add(new LayoutDialogUtil.MenuBean(R.drawable.iv_mm_edit, "修改名称"));
        menus.add(new LayoutDialogUtil.MenuBean(R.drawable.iv_crect, "修改图标"));
        menus.add(new LayoutDialogUtil.MenuBean(R.drawable.iv_mm_del, "删除动作"));
        String bindActionType = bindBean.getBindActionType();
        if (!TextUtils.isEmpty(bindActionType)) {
            // valueOf needs the stored type string to match a ToolEnum constant name exactly. Any
            // other non-empty string throws IllegalArgumentException.
            ToolEnum toolEnum = ToolEnum.valueOf(bindActionType);
            if (toolEnum.isHasDetail()) {
                menus.add(new LayoutDialogUtil.MenuBean(R.drawable.info, "编辑属性"));
            }
        }

        LayoutDialogUtil.getInstance().buttomMenuDialog(mContext, menus, new EditDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int position) {
                switch (position) {
                    case 0:
                        //修改名称
                        EditDialogUtil.getInstance().edit(mContext, InputType.TYPE_CLASS_TEXT, "修改名称", "", "请输入名称", (bindBean.getBindName()), new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String s) {
                                // Rename writes to the captured row TextView and persists the
                                // bean, but does not refresh the list. The visible row updates
                                // only because its own TextView was changed.
                                tvName.setText(s);
                                bindBean.setBindName(s);
                                BindBeanSqlUtil.getInstance().add00(mContext, bindBean);
                            }
                        });
                        break;
                    case 1:
                        // Passing width 100 makes cropped camera, album and edited images scale to
                        // 100 pixels wide. App icons are stored at their drawn size.
                        edit(mContext, bindBean.getBindIcon(), 100, new OnBasicListener() {
                            @Override
                            public void result(boolean flag, String iconData) {
                                if (flag) {
                                    bindBean.setBindIcon(iconData);
                                    BindBeanSqlUtil.getInstance().add00(mContext, bindBean);
                                    // The list is refreshed only on success; a failed or cancelled
                                    // pick leaves the old icon string in place.
                                    notifyDataSetChanged();
                                }
                            }
                        });
                        break;
                    case 2:
                        // The database row is removed by id first. The bean is then removed from
                        // the shared list and the adapter refreshes, so the row disappears.
                        BindBeanSqlUtil.getInstance().delByID(bindBean.getBindID());
                        mList.remove(bindBean);
                        notifyDataSetChanged();
                        break;
                    case 3:
                        // The type is checked again here, so a blank or non-detail type only shows
                        // a warning.
                        String bindActionType = bindBean.getBindActionType();
                        if (TextUtils.isEmpty(bindActionType)) {
                            ToastUtil.warning("此动作不支持编辑");
                        } else {
                            ToolEnum toolEnum = ToolEnum.valueOf(bindActionType);
                            if (toolEnum.isHasDetail()) {
                                ActionEditSDK.getInstance().addTool(mContext, toolEnum, bindBean, new ActionEditSDK.OnBindBeanListener() {
                                    @Override
                                    public void result(BindBean bindBean) {
                                        // A null result means the editor produced nothing, so
                                        // nothing is saved and no toast appears.
                                        if (bindBean == null) return;
                                        BindBeanSqlUtil.getInstance().add00(mContext, bindBean);
                                        ToastUtil.success("保存成功！");
                                        notifyDataSetChanged();
                                    }
                                });
                            } else {
                                ToastUtil.warning("此动作不支持编辑");
                            }
                        }
                        break;
                }
            }
        }, false);
    }

    /**
     * 编辑窗口
     */
    public void edit(final Context context, final String imgString, final int width, final OnBasicListener onBasicListener) {

        // Positions 0 to 3 in the click switch below follow this order: camera, album, app icon,
        // edit the current image.
        final List<EditDialogUtil.MenuBean> data = new ArrayList<>();
        data.add(new EditDialogUtil.MenuBean(R.drawable.zacp_camera, "前往拍照", null));
        data.add(new EditDialogUtil.MenuBean(R.drawable.zac_chose_pic, "选择相册", null));
        data.add(new EditDialogUtil.MenuBean(R.drawable.zac_group_app, "应用图标", null));
        data.add(new EditDialogUtil.MenuBean(R.drawable.zac_mm_edit, "编辑图片", null));

        EditDialogUtil.getInstance().buttomMenuDialog(context, data, new EditDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int position) {
                switch (position) {
                    case 0:
                        // If permission is denied, the callback does nothing and onBasicListener
                        // is never called. The same holds for the storage permission below.
                        YYPerUtils.camera(context, "此功能需要申请相机权限哦", new OnPerListener() {
                            @Override
                            public void result(boolean flag, String msg) {
                                if (flag) {
                                    YYChoseSDK.getInstance(context).camera(new YYChoseSDK.OnSelectListener() {
                                        @Override
                                        public void onResult(ArrayList<Photo> data, boolean b) {
                                            // The captured photo goes through the same
                                            // crop-and-scale path as an album pick.
                                            resloveIcon(context, b, width, data, onBasicListener);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                                }
                            }
                        });
                        break;
                    case 1:
                        YYPerUtils.sd(context, "此功能需要申请存储权限哦", new OnPerListener() {
                            @Override
                            public void result(boolean flag, String msg) {
                                if (flag) {
                                    YYChoseSDK.getInstance(context).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
                                        @Override
                                        public void onResult(ArrayList<Photo> data, boolean b) {
                                            // onCancel is empty, so a cancelled pick leaves the
                                            // caller without any callback.
                                            resloveIcon(context, b, width, data, onBasicListener);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                                }
                            }
                        });
                        break;
                    case 2:
                        YYSDK.getInstance().choseAPP(context, "请选择一个图标", new YYSDK.OnAppChoseListener() {
                            @Override
                            public void result(boolean isChose, AppBean bean) {
                                if (isChose) {
                                    // The app's icon Drawable is rasterized at its intrinsic size
                                    // and encoded without cropping or width scaling.
                                    String iconString = ImgUtil.bitmapToString(drawableToBitamp(bean.getAppIcon()));
                                    if (onBasicListener != null) {
                                        onBasicListener.result(true, iconString);
                                    }
                                } else {
                                    if (onBasicListener != null) {
                                        // Unlike a cancelled camera or album pick, a cancelled app
                                        // choice reports false to the listener.
                                        onBasicListener.result(false, null);
                                    }
                                }
                            }
                        });
                        break;
                    case 3:
                        // The current icon string is decoded and written to an app JPG file named
                        // temp, because the cropper takes a file path. A later edit reuses that
                        // name.
                        String imgPath = ImgUtil.saveBitmpToAPPFileJPG(ImgUtil.stringToBitMap(imgString), "temp");
                        YYCutSDK.getInstance(context).cut(imgPath, true, YYCutSDK.CutShape.Squar, new YYCutSDK.OnYYCutListener() {
                            @Override
                            public void result(boolean isSuccess, String message, Bitmap bitmap) {
                                if (isSuccess) {
                                    // A width of 0 skips scaling. Otherwise the cropped bitmap is
                                    // resized to that width, e.g. 100 from the icon menu.
                                    if (width != 0) {
                                        bitmap = ImgUtil.zoomImgWidth(bitmap, width);
                                    }
                                    String iconString = ImgUtil.bitmapToString(bitmap);
                                    if (onBasicListener != null) {
                                        onBasicListener.result(true, iconString);
                                    }
                                } else {
                                    if (onBasicListener != null) {
                                        onBasicListener.result(false, null);
                                    }
                                }
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * Only the first photo is cropped. When b is false, nothing runs and the listener gets no
     * callback, so callers wait silently.
     */
    private void resloveIcon(Context context, boolean b, int width, List<Photo> data, OnBasicListener onBasicListener) {
        if (b) {
            final String path = data.get(0).path;
            YYCutSDK.getInstance(context).cut(path, true, YYCutSDK.CutShape.Squar, new YYCutSDK.OnYYCutListener() {
                @Override
                public void result(boolean isSuccess, String message, Bitmap bitmap) {
                    if (isSuccess) {
                        if (width != 0) {
                            bitmap = ImgUtil.zoomImgWidth(bitmap, width);
                        }
                        String iconString = ImgUtil.bitmapToString(bitmap);
                        if (onBasicListener != null) {
                            onBasicListener.result(true, iconString);
                        }
                    } else {
                        if (onBasicListener != null) {
                            onBasicListener.result(false, null);
                        }
                    }
                }
            });
        }
    }

    /**
     * Rasterizes any Drawable at its intrinsic size. Drawables reporting no intrinsic size (-1)
     * would make createBitmap throw.
     */
    private Bitmap drawableToBitamp(Drawable drawable) {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        System.out.println("Drawable转Bitmap");
        // Opaque drawables get RGB_565, which uses 2 bytes per pixel instead of 4 and has no
        // alpha. Any translucency keeps ARGB_8888.
        Bitmap.Config config =
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);
        // Bounds default to empty, so without this call draw would paint nothing onto the bitmap.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);

        return bitmap;
    }
}
