/*
 * Turns a chosen tool type into a configured BindBean by showing the matching input dialog and
 * packing the user's answer into a ValueBean. addTool picks the dialog for each ToolEnum case, and
 * the dialog callbacks hand off to addBean, addEnable or addProgress, or to inline code for the
 * search and quick-launch cases. When an existing bean is passed, it is changed in place, written
 * through BindBeanSqlUtil.add00 and returned. Otherwise a new bean is built with a sort position
 * equal to the current row count and returned without being saved here. Results always arrive
 * later through OnBindBeanListener, and only after the user confirms.
 */
package com.brabevel.yydoubleclick.DoubleClick;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.InputType;
import android.text.TextUtils;

import com.brabevel.yychosesdk.SDK.YYChoseSDK;
import com.brabevel.yychosesdk.models.album.entity.Photo;
import com.brabevel.yydoubleclick.AD.OnBasicListener;
import com.brabevel.yydoubleclick.Bean.SQL.BindBean;
import com.brabevel.yydoubleclick.Bean.SQL.BindBeanSqlUtil;
import com.brabevel.yydoubleclick.Bean.SQL.ValueBean;
import com.brabevel.yydoubleclick.Bean.UrlBean;
import com.brabevel.yydoubleclick.Tool.Search.SearchEnum;
import com.brabevel.yydoubleclick.Util.EditDialogUtil;
import com.brabevel.yydoubleclick.Util.ImgUtil;
import com.brabevel.yydoubleclick.Util.LayoutDialogUtil;
import com.brabevel.yydoubleclick.Util.TimeUtils;
import com.brabevel.yydoubleclick.wxapi.PhoneUtil;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * 快速拼接或修改tool
 **/
public class ActionEditSDK {

  /**
   * Eager singleton created when the class loads; the private constructor leaves getInstance as
   * the only way to reach it.
   */
  private static final ActionEditSDK ourInstance = new ActionEditSDK();

  public static ActionEditSDK getInstance() {
    return ourInstance;
  }

  private ActionEditSDK() {
  }

  /**
   * Receives the edited or newly built bean after the user confirms. Every call site checks the
   * listener for null, so callers may pass null.
   */
  public interface OnBindBeanListener {
    void result(BindBean bindBean);
  }

  /**
   * A null bindBeanold means create and a non-null one means edit. This method returns at once,
   * and the result comes later through the listener. For a ToolEnum value with no case here, only
   * a warning toast is shown and the listener is never called.
   */
  public void addTool(Context context, ToolEnum toolEnum, BindBean bindBeanold, OnBindBeanListener onBindBeanListener) {
    String bindName = "";
    String valueName = "";
    switch (toolEnum) {
      case SYSTEM_WIFI:
        // Wifi and Bluetooth share buttomSwitch. Picking the first label gives enable true, and
        // the picked label text itself becomes the bind name.
        buttomSwitch(context, "打开wifi", "关闭wifi", new OnBasicListener() {
          @Override
          public void result(boolean enable, String bidnName) {
            addEnable(context, bindBeanold, toolEnum, bidnName, enable, onBindBeanListener);
          }
        });

        break;
      case SYSTEM_BLUE:
        buttomSwitch(context, "打开蓝牙", "关闭蓝牙", new OnBasicListener() {
          @Override
          public void result(boolean enable, String bidnName) {
            addEnable(context, bindBeanold, toolEnum, bidnName, enable, onBindBeanListener);
          }
        });
        break;
      case TOOL_CALL:
        // Prefills the dialog with the stored number when editing. This expects getMValueBean to
        // be non-null whenever an old bean is given.
        valueName = bindBeanold != null ? bindBeanold.getMValueBean().getValue() : "";
        EditDialogUtil.getInstance().edit(context, InputType.TYPE_CLASS_PHONE, toolEnum.getActionName(), "", "请输入号码", valueName, new EditDialogUtil.EditMethod() {
          @Override
          public void edit(String value) {
            // The bind name gets a prefix and the value keeps the bare input. For example,
            // entering 10086 gives the name "拨号：10086" with the value "10086".
            addBean(context, bindBeanold, toolEnum, "拨号：" + value, value, onBindBeanListener);
          }
        });
        break;
      case TOOL_WEB: {
        valueName = "https://";
        if (bindBeanold != null) {
          bindName = bindBeanold.getBindName();
          valueName = bindBeanold.getMValueBean().getValue();
        }
        EditDialogUtil.getInstance().editOpenWeb(context, bindName, valueName, new EditDialogUtil.UrlChemeMethod() {
          @Override
          public void edit(String name, String uelScheme) {
            addBean(context, bindBeanold, toolEnum, name, uelScheme, onBindBeanListener);
          }
        });
      }
      break;
      case TOOL_URL_SCHEME:
        if (bindBeanold != null) {
          bindName = bindBeanold.getBindName();
          valueName = bindBeanold.getMValueBean().getValue();
        }
        // Shares the two-field callback with TOOL_WEB. The name from the dialog becomes the bind
        // name as is, with no prefix.
        EditDialogUtil.getInstance().editUrlScheme(context, bindName, valueName, new EditDialogUtil.UrlChemeMethod() {
          @Override
          public void edit(String name, String uelScheme) {
            addBean(context, bindBeanold, toolEnum, name, uelScheme, onBindBeanListener);
          }
        });
        break;
      case TOOL_QQ:
        valueName = bindBeanold != null ? bindBeanold.getMValueBean().getValue() : "";
        EditDialogUtil.getInstance().edit(context, InputType.TYPE_CLASS_TEXT, toolEnum.getActionName(), "", "请输入QQ号码", valueName, new EditDialogUtil.EditMethod() {
          @Override
          public void edit(String value) {
            addBean(context, bindBeanold, toolEnum, "QQ号：" + value, value, onBindBeanListener);
          }
        });
        break;
      case Quick_Search_Input: {
        // A new bean gets one UrlBean per SearchEnum constant, each disabled, with its index as
        // the third argument. Editing reuses the stored list instead.
        List<UrlBean> list = new ArrayList<>();
        if (bindBeanold != null) {
          list = bindBeanold.getMValueBean().getUrlBeanList();
        } else {
          SearchEnum[] searchEnums = SearchEnum.values();
          for (int i = 0; i < searchEnums.length; i++) {
            list.add(new UrlBean(searchEnums[i], false, i));
          }
        }
        LayoutDialogUtil.getInstance().buttomSearch(context, list, new LayoutDialogUtil.OnSearchListener() {
          @Override
          public void result(boolean status, List<UrlBean> list) {
            // A false status means the dialog was dismissed without confirming, so nothing is
            // saved or returned.
            if (status) {
              String icon = "";
              String text;
              List<UrlBean> newList = new ArrayList<>();
              // Only enabled engines are counted for the name and icon, but the full list,
              // disabled entries included, is stored below. This lets the next edit show every
              // engine with its state.
              for (UrlBean urlBean : list) {
                if (urlBean.isEnable()) {
                  newList.add(urlBean);
                }
              }
              // Exactly one enabled engine gives the name "<action>:<engine name>" and that
              // engine's image. Zero or several give "<action>(N个)" with the tool's own image. For
              // example, three enabled engines produce "...(3个)", and none produces "(0个)".
              if (newList.size() == 1) {
                UrlBean urlBean = newList.get(0);
                text = toolEnum.getActionName() + ":" + urlBean.getSearchEnum().getName();
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), urlBean.getSearchEnum().getImg());
                icon = ImgUtil.bitmapToString(bitmap);
              } else {
                text = toolEnum.getActionName() + "(" + newList.size() + "个)";
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), toolEnum.getActionImg());
                icon = ImgUtil.bitmapToString(bitmap);
              }
              ValueBean valueBean = new ValueBean();
              valueBean.setUrlBeanList(list);

              // On this edit path the icon is replaced too, unlike addBean and addProgress, which
              // keep the old icon.
              if (bindBeanold != null) {
                bindBeanold.setBindName(text);
                bindBeanold.setMValueBean(valueBean);
                bindBeanold.setBindIcon(icon);
                BindBeanSqlUtil.getInstance().add00(context, bindBeanold);
                if (onBindBeanListener != null) {
                  onBindBeanListener.result(bindBeanold);
                }
              } else {
                // The new bean uses the enum constant's name as its type string and the current
                // number of stored rows as its position. It is only handed to the listener; the
                // caller has to persist it.
                BindBean resultBean = new BindBean(null, TimeUtils.createID(), text, icon,
                    toolEnum.toString(), BindBeanSqlUtil.getInstance().searchAll().size(),
                    TimeUtils.createActionID(), PhoneUtil.getAPPVersionCode(),
                    PhoneUtil.getAPPVersionName(), valueBean);
                if (onBindBeanListener != null) {
                  onBindBeanListener.result(resultBean);
                }
              }
            }
          }
        });
      }
      break;
      case Quick_Img:
      case Quick_Input:
        // Quick_Img and Quick_Input share one dialog, and isRun is true only for Quick_Img.
        boolean isRun = toolEnum.equals(ToolEnum.Quick_Img);
        String packName = "";
        String activityName = "";
        if (bindBeanold != null) {
          bindName = bindBeanold.getBindName();
          packName = bindBeanold.getMValueBean().getPackName();
          activityName = bindBeanold.getMValueBean().getActivityName();
        }
        LayoutDialogUtil.getInstance().buttomQuicker(context, isRun, bindName, packName, activityName, new LayoutDialogUtil.OnQuickerListener() {
          @Override
          public void result(boolean status, String name, String pack, String activity, String appIcon) {
            if (status) {
              ValueBean valueBean = new ValueBean();
              valueBean.setPackName(pack);
              valueBean.setActivityName(activity);
              if (bindBeanold != null) {
                // When editing, the name is stored exactly as returned. When creating, it gets an
                // "<action>:" prefix, so the two paths name the same input differently.
                bindBeanold.setBindName(name);
                bindBeanold.setMValueBean(valueBean);
                // An empty icon string from the dialog leaves the previous icon in place.
                if (!TextUtils.isEmpty(appIcon)) {
                  bindBeanold.setBindIcon(appIcon);
                }
                BindBeanSqlUtil.getInstance().add00(context, bindBeanold);
                if (onBindBeanListener != null) {
                  onBindBeanListener.result(bindBeanold);
                }
              } else {
                String icon = "";
                // With no app icon from the dialog, the new bean falls back to the tool's own
                // image encoded as a string.
                if (TextUtils.isEmpty(appIcon)) {
                  Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), toolEnum.getActionImg());
                  icon = ImgUtil.bitmapToString(bitmap);
                } else {
                  icon = appIcon;
                }


                BindBean resultBean = new BindBean(null, TimeUtils.createID(), toolEnum.getActionName() + ":" + name, icon,
                    toolEnum.toString(), BindBeanSqlUtil.getInstance().searchAll().size(),
                    TimeUtils.createActionID(), PhoneUtil.getAPPVersionCode(),
                    PhoneUtil.getAPPVersionName(), valueBean);
                if (onBindBeanListener != null) {
                  onBindBeanListener.result(resultBean);
                }
              }
            }
          }
        });
        break;
      case SYSTEM_VOLUME_NUM:
        // New volume entries start at 50, and editing starts from the stored progress.
        int progress = 50;
        if (bindBeanold != null) {
          progress = bindBeanold.getMValueBean().getProgress();
        }
        LayoutDialogUtil.getInstance().buttomProgress(context, "音量", progress, new LayoutDialogUtil.OnProgerssListener() {
          @Override
          public void result(int num) {
            // The level is embedded in the name, so 30 gives "音量:30", and it is also stored as the
            // progress value.
            addProgress(context, bindBeanold, toolEnum, "音量:" + num, num, onBindBeanListener);
          }
        });
        break;
      case SYSTEM_SCREEN_NUM: {
        // Same default and prefill rule as volume, applied to screen brightness.
        int brightness = 50;
        if (bindBeanold != null) {
          brightness = bindBeanold.getMValueBean().getProgress();
        }
        LayoutDialogUtil.getInstance().buttomProgress(context, "屏幕亮度", brightness, new LayoutDialogUtil.OnProgerssListener() {
          @Override
          public void result(int num) {
            addProgress(context, bindBeanold, toolEnum, "屏幕亮度:" + num, num, onBindBeanListener);
          }
        });

      }
      break;
      case TOOL_ShowImg:
        // Storage permission is requested first. If it is refused, no picker opens and the
        // listener is never called.
        YYPerUtils.sd(context, "此功能需要申请存储权限哦", new OnPerListener() {
          @Override
          public void result(boolean isSuccess, String message) {
            if (isSuccess) {
              YYChoseSDK.getInstance(context).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
                @Override
                public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                  // Only the first returned photo is used, and its path is stored as the value.
                  // The name stays as the existing bind name when editing, or is the action name
                  // for a new entry.
                  String path = photos.get(0).path;
                  String name = bindBeanold != null ? bindBeanold.getBindName() : toolEnum.getActionName();
                  addBean(context, bindBeanold, toolEnum, name, path, onBindBeanListener);
                }

                @Override
                public void onCancel() {

                }
              });
            }
          }
        });
        break;
      default:
        // Any tool without a case lands here and ends with only this toast.
        ToastUtil.warning("此动作不支持");
    }
  }

  /**
   * Shows a two-item bottom menu with no title. Index 0 (the open label) reports true and any
   * other index reports false, passing the chosen text along.
   */
  private void buttomSwitch(Context context, String open, String close, OnBasicListener onBasicListener) {
    List<String> list = new ArrayList<>();
    list.add(open);
    list.add(close);
    String[] items = list.toArray(new String[list.size()]);
    YYSDK.getInstance().showBottomListMenu(context, null, items, new OnSelectListener() {
      @Override
      public void onSelect(int index, String text) {
        switch (index) {
          case 0:
            onBasicListener.result(true, text);
            break;
          default:
            onBasicListener.result(false, text);
        }
      }
    });
  }


  /**
   * Builds a ValueBean holding only the string value. It replaces the old bean's ValueBean
   * wholesale, so other fields stored there earlier are dropped. On edit the icon is left
   * unchanged; a new bean gets the tool's image.
   */
  private void addBean(Context context, BindBean bindBeanOld, ToolEnum toolEnum, String bindName, String value, OnBindBeanListener onBindBeanListener) {
    ValueBean mValueBean = new ValueBean();
    mValueBean.setValue(value);


    if (bindBeanOld != null) {
      bindBeanOld.setBindName(bindName);
      bindBeanOld.setMValueBean(mValueBean);
      BindBeanSqlUtil.getInstance().add00(context, bindBeanOld);
      if (onBindBeanListener != null) {
        onBindBeanListener.result(bindBeanOld);
      }
    } else {
      BindBean runBean;
      Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), toolEnum.getActionImg());
      String icon = ImgUtil.bitmapToString(bitmap);
      // The position argument comes from searchAll().size(). With four saved rows, for example,
      // the new bean gets position 4, placing it after them once saved.
      runBean = new BindBean(null, TimeUtils.createID(), bindName, icon,
          toolEnum.toString(), BindBeanSqlUtil.getInstance().searchAll().size(),
          TimeUtils.createActionID(), PhoneUtil.getAPPVersionCode(),
          PhoneUtil.getAPPVersionName(), mValueBean);
      if (onBindBeanListener != null) {
        onBindBeanListener.result(runBean);
      }
    }

  }

  /**
   * Stores only the on/off flag in a fresh ValueBean. The decoded tool icon is applied only when a
   * new bean is created, while an edited bean keeps its own icon.
   */
  private void addEnable(Context context, BindBean bindBeanOld, ToolEnum toolEnum, String name, boolean enable, OnBindBeanListener onBindBeanListener) {
    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), toolEnum.getActionImg());
    String icon = ImgUtil.bitmapToString(bitmap);

    ValueBean mValueBean = new ValueBean();
    mValueBean.setOpen(enable);
    if (bindBeanOld != null) {
      bindBeanOld.setBindName(name);
      bindBeanOld.setMValueBean(mValueBean);
      BindBeanSqlUtil.getInstance().add00(context, bindBeanOld);
      if (onBindBeanListener != null) {
        onBindBeanListener.result(bindBeanOld);
      }
      // Returning here stops the edit path from also building a new bean below.
      return;
    }

    BindBean runBean = new BindBean(null, TimeUtils.createID(), name, icon,
        toolEnum.toString(), BindBeanSqlUtil.getInstance().searchAll().size(),
        TimeUtils.createActionID(), PhoneUtil.getAPPVersionCode(),
        PhoneUtil.getAPPVersionName(), mValueBean);
    if (onBindBeanListener != null) {
      onBindBeanListener.result(runBean);
    }
  }


  /**
   * Same edit-or-create flow as addBean, but the fresh ValueBean holds only the integer progress
   * from the slider dialog.
   */
  private void addProgress(Context context, BindBean bindBeanOld, ToolEnum toolEnum, String name, int num, OnBindBeanListener onBindBeanListener) {
    ValueBean mValueBean = new ValueBean();
    mValueBean.setProgress(num);
    if (bindBeanOld != null) {
      bindBeanOld.setBindName(name);
      bindBeanOld.setMValueBean(mValueBean);
      BindBeanSqlUtil.getInstance().add00(context, bindBeanOld);
      if (onBindBeanListener != null) {
        onBindBeanListener.result(bindBeanOld);
      }
    } else {
      // The tool image is decoded only on the create path, since an edited bean keeps its existing
      // icon.
      Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), toolEnum.getActionImg());
      String icon = ImgUtil.bitmapToString(bitmap);

      BindBean runBean = new BindBean(null, TimeUtils.createID(), name, icon,
          toolEnum.toString(), BindBeanSqlUtil.getInstance().searchAll().size(),
          TimeUtils.createActionID(), PhoneUtil.getAPPVersionCode(),
          PhoneUtil.getAPPVersionName(), mValueBean);
      if (onBindBeanListener != null) {
        onBindBeanListener.result(runBean);
      }
    }
  }
}
