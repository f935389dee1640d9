/*
 * Runs the login screen: it gates both login paths behind a consent checkbox, opens the agreement
 * pages in a web view, and shows a bottom help dialog. The two login paths are started from
 * onClick, and their results come back later as EventBus events. Each event handler stores a flag
 * with YYPaySDK, registers with HttpUtilXYPro, and closes the screen only when that registration
 * succeeds. Registration with EventBus in onCreate is paired with unregistration in onDestroy.
 */
package com.brabevel.yydoubleclick.wxapi;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevel.yydoubleclick.AD.ADSDK;
import com.brabevel.yydoubleclick.AD.MyApp;
import com.brabevel.yydoubleclick.AD.OnBasicListener;
import com.brabevel.yydoubleclick.Activity.BaseActivity;
import com.brabevel.yydoubleclick.Activity.DWebViewActivity;
import com.brabevel.yydoubleclick.R;
import com.brabevel.yydoubleclick.Util.LayoutDialogUtil;
import com.brabevel.yydoubleclick.Util.StateBarUtil;
import com.brabevel.yydoubleclick.wxapi.Bean.LoginDevSuccessBean;
import com.brabevel.yydoubleclick.wxapi.Bean.LoginWxSuccessBean;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.LoadingDialog;
import com.brabevel.yyviewsdklibrary.View.MyButtomView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity implements View.OnClickListener{

    private static final String TAG = "LoginActivity";
    /**
     * Reused for both web-page launches; it holds the most recently built Intent.
     */
    private Intent mIntent;
    LinearLayout mIdRemain;
    ImageView mIdBack;
    LinearLayout mIdLoginWx;
    LinearLayout mIdLoginPhone;
    CheckBox mIdCheckbox;
    TextView mDServer;
    TextView mDPrivate;
    LinearLayout mIdCheckboxLayout;
    private ImageView mLoginHelp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.http_login);
        // Must follow setContentView, because findViewById only finds views in the inflated
        // layout. It must also come before setPadding, which needs mIdRemain.
        initView();
        StateBarUtil.immersive(this);
        StateBarUtil.setPadding(this, mIdRemain);
        //以下是状态栏字体颜色更改需添加的代码
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Applies on API 23 and up only. It lays content under the status bar and asks for
            // dark status-bar icons. This call replaces any visibility flags set earlier.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Without this registration the two onMessageEvent handlers never receive login results.
        EventBus.getDefault().register(this);
    }

    //接收微信登录成功的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginWxSuccessBean wxSuccessBean) {
        //隐藏login的进度条
        LoadingDialog.hidden();
        // Stores true for the "wx" path before registering. On failure the activity stays open, so
        // the user can retry.
        YYPaySDK.setLoginByWx(MyApp.getContext(), true);
        HttpUtilXYPro.getInstance().regist("wx", new OnBasicListener() {
            @Override
            public void result(boolean ok, String data) {
                if(ok){
                    finish();
                    ToastUtil.success("微信登录成功！");
                } else {
                    ToastUtil.err("登录失败，请检查手机网络或重启一次APP！");
                }
            }
        });
    }

    //接收本机登录成功的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginDevSuccessBean devSuccessBean) {
        //隐藏login的进度条
        LoadingDialog.hidden();
        // Stores false for the "phone" path. On failure the callback shows the data text it
        // received rather than a fixed message.
        YYPaySDK.setLoginByWx(MyApp.getContext(), false);
        HttpUtilXYPro.getInstance().regist("phone", new OnBasicListener() {
            @Override
            public void result(boolean ok, String data) {
                if(ok){
                    ToastUtil.success("登录本机成功！");
                    finish();
                } else {
                    ToastUtil.err(data);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops EventBus from delivering events to, and holding, this finished activity.
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        mIdRemain = findViewById(R.id.id_remain);
        mIdBack = findViewById(R.id.id_back);
        mIdLoginWx = findViewById(R.id.id_login_wx);
        mIdLoginPhone = findViewById(R.id.id_login_phone);
        mIdCheckbox = findViewById(R.id.id_checkbox);
        mDServer = findViewById(R.id.d_server);
        mDPrivate = findViewById(R.id.d_private);
        mIdCheckboxLayout = findViewById(R.id.id_checkbox_layout);
        mIdBack.setOnClickListener(this);
        mIdLoginWx.setOnClickListener(this);
        mIdLoginPhone.setOnClickListener(this);

        // No case in onClick handles this id, so its clicks reach default. The CheckBox still
        // toggles its own checked state.
        mIdCheckbox.setOnClickListener(this);
        mDServer.setOnClickListener(this);
        mDPrivate.setOnClickListener(this);
        mIdCheckboxLayout.setOnClickListener(this);

        mLoginHelp = findViewById(R.id.login_help);
        mLoginHelp.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every clickable view registered in initView is dispatched here by its id.
        switch (v.getId()){
            case R.id.id_back:
                finish();
                break;
            case R.id.id_login_wx:
                // A login starts only while the consent box is checked; otherwise a toast asks the
                // user to tick it.
                if(mIdCheckbox.isChecked()){
                    //创建进度条Dialog，显示样式：居中
                    LoadingDialog.show(LoginActivity.this, LoadingDialog.DialogType.CENTER, true, "登录中……");
                    // The loading dialog shown above stays up until an onMessageEvent handler
                    // hides it.
                    YYPaySDK.getInstance().loginWx();
                } else {
                    ToastUtil.err("请先勾选并阅读隐私政策后再登录");
                }
                break;
            case R.id.id_login_phone:
                if(mIdCheckbox.isChecked()){
                    // No loading dialog is shown on this path, though its result handler still
                    // calls LoadingDialog.hidden.
                    YYPaySDK.getInstance().loginByPhone(this);
                } else {
                    ToastUtil.err("请先勾选并阅读隐私政策后再登录");
                }
                break;
            case R.id.id_checkbox_layout:
                // Lets a tap anywhere on the surrounding row flip the checkbox.
                if(mIdCheckbox.isChecked()){
                    mIdCheckbox.setChecked(false);
                } else {
                    mIdCheckbox.setChecked(true);
                }
                break;
            case R.id.d_server:
                //跳转网页
                mIntent = new Intent(this, DWebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                // The page address is ADSDK.HOST followed by a fixed path, passed under the key
                // "url".
                mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                startActivity(mIntent);
                break;
            case R.id.d_private:
                //跳转网页
                mIntent = new Intent(this, DWebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                startActivity(mIntent);
                break;
            /*************************底部bottomview****************************/
            case R.id.login_help:
                //底部弹出Dialog
                final Dialog dialog = LayoutDialogUtil.createBottomDailog(this, R.layout.http_dialog_buttom_vip_help);
                LinearLayout idHideVipHelp = dialog.findViewById(R.id.id_hide_vip_help);
                //GDT版，隐藏关于开通的帮助
                if(ADSDK.mIsGDT){
                    idHideVipHelp.setVisibility(View.GONE);
                }else{
                    idHideVipHelp.setVisibility(View.VISIBLE);
                }
                MyButtomView myButtomView = dialog.findViewById(R.id.id_my_buttomview);
                // Both buttons only dismiss the dialog, so neither choice triggers any other
                // action.
                myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
                    @Override
                    public void onCancelClick(View v) {
                        //取消
                        dialog.dismiss();
                    }
                    @Override
                    public void onSureClick(View v) {
                        //确定
                        dialog.dismiss();
                    }
                });
                break;
            default:
                break;
        }
    }
}
