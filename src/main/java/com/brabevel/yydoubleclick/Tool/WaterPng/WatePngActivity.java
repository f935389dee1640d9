/*
 * Lets the user lay repeating text over the image named by the "imgPath" extra and tune its text,
 * angle, size, opacity and color. Each change is stored through WaterSDK, and then showText
 * rebuilds a WaterMarkBg drawable and sets it as the background of mIdText. onResume pushes the
 * stored values back into the controls, so settings carry over between visits. The menu button
 * draws mIdSaveLayout into a bitmap, saves it as a JPG, shows it in a dialog and closes the
 * screen.
 */
package com.brabevel.yydoubleclick.Tool.WaterPng;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.brabevel.yycolorpickerlibrary.Core.YYColorPickerSDK;
import com.brabevel.yydoubleclick.AD.MyApp;
import com.brabevel.yydoubleclick.Activity.BaseActivity;
import com.brabevel.yydoubleclick.R;
import com.brabevel.yydoubleclick.Util.ImgUtil;
import com.brabevel.yydoubleclick.Util.TimeUtils;
import com.brabevel.yyviewsdklibrary.View.MyEditView;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class WatePngActivity extends BaseActivity implements View.OnClickListener {



    TitleBarView mIdTitleBar;
    TextView mIdSetting;
    ImageView mIdImg;
    TextView mIdText;
    RelativeLayout mIdSaveLayout;
    MyEditView mIdEditView;
    SeekBar mIdSeekbarRotate;
    SeekBar mIdSeekbarSize;
    SeekBar mIdSeekbarAlpha;
    LinearLayout mIdSettingLayout;
    View mIdViewColor;
    /**
     * The drawable currently shown. showText replaces it and the color callback changes it in
     * place, so showText must have run before a color is picked.
     */
    private WaterMarkBg mWaterMarkBg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_water_png);
        initView();
        setTitle();
        mImgPath = getIntent().getStringExtra("imgPath");
        // Memory and disk caching are both off, so the image is read from mImgPath each time the
        // screen opens.
        Glide.with(MyApp.getContext())
                .load(mImgPath)
                .apply(
                        new RequestOptions()
                                .skipMemoryCache(true) //不允许内存缓存
                                .diskCacheStrategy(DiskCacheStrategy.NONE)   //不允许硬盘缓存
                                .fitCenter()
                )
                .into(mIdImg);


        mIdEditView.setOnTextChangeListener(new MyEditView.OnTextChangeListener() {
            @Override
            public void change(String text) {
                // Empty text is ignored, so the stored text and the preview keep the last
                // non-empty value.
                if(!TextUtils.isEmpty(text)){
                    WaterSDK.setWaterText(MyApp.getContext(),text);
                    showText();
                }
            }

            @Override
            public void onclick(String e) {

            }
        });


        mIdSeekbarRotate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Progress is stored unchanged as the angle in degrees, so progress 30 stores 30.
                WaterSDK.setWaterDegree(MyApp.getContext(),progress);
                showText();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mIdSeekbarSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is stored unchanged as the font size later passed to WaterMarkBg.
                WaterSDK.setWaterFontSize(MyApp.getContext(),progress);
                showText();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mIdSeekbarAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is stored as a percentage, which showText divides by 100.
                WaterSDK.setWaterAlpha(MyApp.getContext(),progress);
                showText();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Builds the first preview, which also creates mWaterMarkBg before the color button can be
        // used.
        showText();


    }


    /**
     * Reads all stored settings and builds a new drawable from a one-item text list, the angle and
     * the font size, then applies the color. Opacity is set on the whole TextView rather than on
     * the text color: a stored alpha of 60 gives setAlpha(0.6f), and the default 100 gives 1.0f,
     * fully opaque.
     */
    private void showText(){
        List<String> list = new ArrayList<>();
        list.add(WaterSDK.getWaterText(MyApp.getContext()));


        mWaterMarkBg = new WaterMarkBg(this,list, WaterSDK.getWaterDegree(MyApp.getContext()), WaterSDK.getWaterFontSize(MyApp.getContext()));
        mWaterMarkBg.setFontColor( WaterSDK.getWaterColor(MyApp.getContext()));
        mIdText.setBackgroundDrawable(mWaterMarkBg);


        int alpha =WaterSDK.getWaterAlpha(MyApp.getContext());
        mIdText.setAlpha(alpha/100f);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Each setProgress below fires onProgressChanged when the value differs from the bar's
        // current one. That stores the same value again and calls showText, so the preview matches
        // the restored controls.
        mIdEditView.setText( WaterSDK.getWaterText(MyApp.getContext()));
        mIdSeekbarRotate.setProgress(WaterSDK.getWaterDegree(MyApp.getContext()));
        mIdSeekbarSize.setProgress(WaterSDK.getWaterFontSize(MyApp.getContext()));
        mIdSeekbarAlpha.setProgress(WaterSDK.getWaterAlpha(MyApp.getContext()));
        mIdViewColor.setBackgroundColor(WaterSDK.getWaterColor(MyApp.getContext()));
    }

    private void setTitle() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {
                // Captures mIdSaveLayout as it is currently drawn on screen.
                saveBitmap(viewToBitmap(mIdSaveLayout));

            }

            @Override
            public void onTitleClick(View view) {


            }
        });
    }


    private void saveBitmap(Bitmap bitmap) {
        // The file name comes from TimeUtils.createID(). The returned path is shown in a dialog
        // before this screen finishes.
        String path = ImgUtil.saveBitmpToAPPFileJPG(bitmap, TimeUtils.createID());
        MyApp.getInstance().showImgDialog(path);
        finish();
    }


    /**
     * buildDrawingCache renders the view into its drawing cache, and getDrawingCache returns that
     * bitmap, which the view manages rather than the caller.
     */
    public static Bitmap viewToBitmap(View view) {
        // 使用 view 的绘制缓存作为图片
        view.buildDrawingCache();
        return view.getDrawingCache();
    }


    private static final String TAG = "WebToPngActivity";
    private String mImgPath;

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdSetting = findViewById(R.id.id_setting);
        mIdImg = findViewById(R.id.id_img);
        mIdText = findViewById(R.id.id_text);
        mIdSaveLayout = findViewById(R.id.id_save_layout);
        mIdEditView = findViewById(R.id.id_edit_view);
        mIdSeekbarRotate = findViewById(R.id.id_seekbar_rotate);
        mIdSeekbarSize = findViewById(R.id.id_seekbar_size);
        mIdSeekbarAlpha = findViewById(R.id.id_seekbar_alpha);
        mIdViewColor = findViewById(R.id.id_view_color);
        mIdSettingLayout = findViewById(R.id.id_setting_layout);

        mIdSetting.setOnClickListener(this);
        mIdViewColor.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.id_setting:
                // Toggles the settings panel between shown and hidden.
                if (mIdSettingLayout.getVisibility() == View.VISIBLE) {
                    mIdSettingLayout.setVisibility(View.GONE);
                } else {
                    mIdSettingLayout.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.id_view_color:
                // Opens the picker starting from red. The chosen color is stored, shown on the
                // swatch and applied to the existing drawable. The drawable is then set again as
                // the background so the preview redraws.
                YYColorPickerSDK.getInstance().choseColor(this, Color.RED, true, new YYColorPickerSDK.OnColorListener() {
                    @Override
                    public void result(int color, String hex) {
                        WaterSDK.setWaterColor(MyApp.getContext(),color);
                        mIdViewColor.setBackgroundColor(color);
                        mWaterMarkBg.setFontColor(color);
                        mIdText.setBackgroundDrawable(mWaterMarkBg);

                    }
                });
        }
    }
}
