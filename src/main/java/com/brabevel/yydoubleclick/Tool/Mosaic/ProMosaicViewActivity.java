/*
 * Full-screen editor that loads the image whose path arrives in the "imgPath" intent extra into a
 * MosaicView, where the user paints a grid, blur or solid-colour mosaic over it, erases, clears,
 * and saves the result as a PNG. The buttons all go through onClick, which sets the erase flag and
 * effect on the view and shows the indicator line of the chosen tool. The paint colour lives in
 * DataUtil as a hex string without '#'. Long-pressing the colour button opens a picker that
 * rewrites that string. Saving asks for storage permission first, writes a timestamp-named PNG
 * into the "AAA" folder on external storage, and closes the screen on success.
 */
package com.brabevel.yydoubleclick.Tool.Mosaic;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brabevel.yycolorpickerlibrary.Core.YYColorPickerSDK;
import com.brabevel.yydoubleclick.AD.MyApp;
import com.brabevel.yydoubleclick.Activity.BaseActivity;
import com.brabevel.yydoubleclick.R;
import com.brabevel.yydoubleclick.Util.DataUtil;
import com.brabevel.yydoubleclick.Util.LayoutDialogUtil;
import com.brabevel.yydoubleclick.Util.TimeUtils;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.io.File;

public class ProMosaicViewActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "ProMosaicViewActivity";

    private String mImgPath;
    MosaicView mIdMosaicView;

    ImageView mIdBack;

    ImageView mIdSave;

    LinearLayout mBtClear;

    LinearLayout mBtCha;

    private LinearLayout mBtFull;

    LinearLayout mBtMo;

    ImageView mMaColor;
    LinearLayout mBtColor;


    ImageView mLineCha;

    ImageView mLineMa;

    ImageView mLineMo;

    ImageView mLineColor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws, so this has
        // to stay ahead of the layout call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_mosaic_view);
        // The view fields stay null until initView assigns them, so it must run before any of the
        // setup below touches them.
        initView();
        Intent intent = getIntent();
        mImgPath = intent.getStringExtra("imgPath");

        mIdMosaicView.setMode(MosaicView.Mode.GRID);
        mIdMosaicView.setEffect(MosaicView.Effect.GRID);
        // The stored colour has no '#', so one is added before parsing: a stored "ff0000" becomes
        // "#ff0000". A malformed stored value makes Color.parseColor throw
        // IllegalArgumentException.
        int maColor = Color.parseColor("#" + DataUtil.getMaColor(MyApp.getContext()));
        mMaColor.setColorFilter(maColor);
        mIdMosaicView.setSrcPath(mImgPath);


        mBtColor.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The picker opens with opaque red (0xffff0000) as its starting colour.
                YYColorPickerSDK.getInstance().choseColor(ProMosaicViewActivity.this, 0xffff0000, true, new YYColorPickerSDK.OnColorListener() {
                    @Override
                    public void result(int color, String colorStr) {
                        // Every '#' is stripped so the stored value keeps the hashless form that
                        // each reader adds '#' back to.
                        colorStr = colorStr.replaceAll("#", "");
                        DataUtil.setMaColor(MyApp.getContext(), colorStr);
                        int maColor = Color.parseColor("#" + DataUtil.getMaColor(MyApp.getContext()));
                        mMaColor.setColorFilter(maColor);
                        mIdMosaicView.setErase(false);
                        // setColor on the next line replaces this GRID effect with COLOR, so
                        // picking a colour ends in colour mode with erase off.
                        mIdMosaicView.setEffect(MosaicView.Effect.GRID);
                        setColor();
                    }
                });

                // Returning true consumes the long press, so the ordinary click handler for
                // bt_color does not fire as well.
                return true;
            }
        });
    }


    /**
     * The colour is read fresh from DataUtil on each call, so a colour just saved by the picker
     * applies at once. The method switches to the COLOR effect and leaves only the colour
     * indicator visible.
     */
    private void setColor() {
        int maColor = Color.parseColor("#" + DataUtil.getMaColor(MyApp.getContext()));
        mIdMosaicView.setErase(false);
        mIdMosaicView.setMosaicColor(maColor);
        mIdMosaicView.setEffect(MosaicView.Effect.COLOR);
        mLineCha.setVisibility(View.INVISIBLE);
        mLineMa.setVisibility(View.INVISIBLE);
        mLineMo.setVisibility(View.INVISIBLE);
        mLineColor.setVisibility(View.VISIBLE);
    }

    /**
     * 通知媒体更新
     */
    public void noticSystem(String filePath) {
        try {
            File file = new File(filePath);
            // The inner try lets the scan broadcast below still run when inserting into MediaStore
            // fails.
            try {
                MediaStore.Images.Media.insertImage(MyApp.getContext().getContentResolver(),
                        file.getAbsolutePath(), file.getName(), null);
            } catch (Exception e) {
                e.printStackTrace();
            }


            Uri uri = Uri.fromFile(new File(filePath));
            // 通知图库更新
            Uri uris;
            // From API 24 a FileProvider content URI with authority "<package>.fileprovider"
            // replaces the file URI. getUriForFile throws IllegalArgumentException unless a
            // provider with that authority is declared; the outer catch absorbs that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uris = FileProvider.getUriForFile(MyApp.getContext(), MyApp.getContext().getPackageName() + ".fileprovider", new File(filePath));
            } else {
                uris = uri;
            }

            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uris);
            MyApp.getContext().sendBroadcast(scannerIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        mIdMosaicView = findViewById(R.id.id_mosaic_view);
        mIdBack = findViewById(R.id.id_back);
        mIdSave = findViewById(R.id.id_save);
        mBtClear = findViewById(R.id.bt_clear);
        mBtCha = findViewById(R.id.bt_cha);
        mBtFull = findViewById(R.id.bt_full);
        mBtMo = findViewById(R.id.bt_mo);
        mMaColor = findViewById(R.id.ma_color);
        mBtColor = findViewById(R.id.bt_color);


        mLineCha = findViewById(R.id.line_cha);
        mLineMa = findViewById(R.id.line_ma);
        mLineMo = findViewById(R.id.line_mo);
        mLineColor = findViewById(R.id.line_color);

        // Each button shares this activity's onClick and is told apart there by view id. bt_color
        // also has the long-click listener set in onCreate.
        mIdBack.setOnClickListener(this);
        mIdSave.setOnClickListener(this);
        mBtClear.setOnClickListener(this);
        mBtCha.setOnClickListener(this);
        mBtFull.setOnClickListener(this);
        mBtMo.setOnClickListener(this);
        mBtColor.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_back:
                finish();
                break;
            case R.id.id_save:
                YYPerUtils.sd(this, "此功能需要申请存储权限哦", new OnPerListener() {
                    @Override
                    public void result(boolean isSuc, String msg) {
                        // When permission is refused, the callback does nothing and the editor
                        // stays open.
                        if (isSuc) {
                            try {
                                File file = new File(Environment.getExternalStorageDirectory() + "/AAA");
                                if (!file.exists()) {
                                    file.mkdirs();
                                }
                                File pngFile = new File(Environment.getExternalStorageDirectory() + "/AAA",
                                        TimeUtils.createID() + ".png");
                                // An empty file is created first so the output path exists before
                                // save writes to it.
                                if (!pngFile.exists()) {
                                    new File(pngFile.getParent()).mkdirs();
                                    pngFile.createNewFile();
                                }
                                mIdMosaicView.setOutPath(pngFile.getAbsolutePath());
                                // save writes to the path set just above. Only on success is the
                                // image dialog shown and the screen closed; on a false return or
                                // an exception the user gets the error toast and stays.
                                if (mIdMosaicView.save()) {
                                    MyApp.getInstance().showImgDialog(pngFile.getAbsolutePath());
                                    ToastUtil.success("保存成功！");
                                    finish();
                                } else {
                                    ToastUtil.err("保存失败！");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.err("保存失败！");
                            }
                        }
                    }
                });
                break;
            case R.id.bt_clear:
                mIdMosaicView.clear();
                // Clearing also leaves erase mode. The indicator lines are left as they were.
                mIdMosaicView.setErase(false);
                break;
            case R.id.bt_cha:
                // Erase mode keeps the current effect and only moves the indicator to the erase
                // tool.
                mIdMosaicView.setErase(true);
                mLineCha.setVisibility(View.VISIBLE);
                mLineMa.setVisibility(View.INVISIBLE);
                mLineMo.setVisibility(View.INVISIBLE);
                mLineColor.setVisibility(View.INVISIBLE);
                break;
            case R.id.bt_mo:
                mIdMosaicView.setErase(false);
                mIdMosaicView.setEffect(MosaicView.Effect.BLUR);

                mLineCha.setVisibility(View.INVISIBLE);
                mLineMa.setVisibility(View.INVISIBLE);
                mLineMo.setVisibility(View.VISIBLE);
                mLineColor.setVisibility(View.INVISIBLE);
                break;
            case R.id.bt_full:
                mIdMosaicView.setErase(false);
                mIdMosaicView.setEffect(MosaicView.Effect.GRID);

                mLineCha.setVisibility(View.INVISIBLE);
                mLineMa.setVisibility(View.VISIBLE);
                mLineMo.setVisibility(View.INVISIBLE);
                mLineColor.setVisibility(View.INVISIBLE);
                break;
            case R.id.bt_color:
                // On the first tap a tip explains the long-press. Only confirming it ("我已了解")
                // stores the flag and applies the colour. Cancelling does neither, so the tip
                // appears again on the next tap.
                if (DataUtil.getColorTip(MyApp.getContext())) {
                    setColor();
                } else {
                    LayoutDialogUtil.showSureDialog(this, true, "温馨提示", "长按此按钮可以设置涂抹颜色！", true, true, "取消", "我已了解", new LayoutDialogUtil.OnResultClickListener() {
                        @Override
                        public void result(boolean isSure) {
                            if (isSure) {
                                DataUtil.setColorTip(MyApp.getContext(), true);
                                setColor();
                            }
                        }
                    });
                }
                break;
        }
    }

}
