/*
 * Runs the search, mosaic, watermark and document-crop screens under Robolectric, with native
 * graphics so saved pictures hold real pixels. png writes a solid-colour source image, and layout
 * gives an activity's window a fixed size. The touch tests need that size so view coordinates map
 * to image pixels. touch sends events through dispatchTouchEvent, so the view's own handlers
 * receive them as for a real finger, and web digs a search page's WebView out of its container.
 */
package com.brabevel.yydoubleclick;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.SeekBar;

import com.brabevel.yydoubleclick.Bean.UrlBean;
import com.brabevel.yydoubleclick.Tool.DocCropperActivity;
import com.brabevel.yydoubleclick.Tool.Mosaic.ProMosaicViewActivity;
import com.brabevel.yydoubleclick.Tool.Search.SearchEnum;
import com.brabevel.yydoubleclick.Tool.Search.SearchMainActivity;
import com.brabevel.yydoubleclick.Tool.WaterPng.WatePngActivity;
import com.brabevel.yydoubleclick.Tool.WaterPng.WaterSDK;
import com.brabevel.yydoubleclick.Util.DataUtil;
import com.brabevel.yyviewsdklibrary.View.MyEditView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private File png(int w, int h, int color) throws Exception {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        // The same name is used on every call, so a second call in one test overwrites the first
        // picture.
        File f = new File(app.getCacheDir(), "src.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private static void layout(Activity a, int w, int h) {
        View decor = a.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, w, h);
    }

    private static void touch(View v, int action, float x, float y) {
        // Down time, event time and meta state are all 0; only the action and position matter to
        // the views.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static WebView web(View page) {
        ViewGroup container = page.findViewById(R.id.id_yywebview).findViewById(R.id.ll_container);
        // Relies on the container's first child being a group whose first child is the WebView.
        return (WebView) ((ViewGroup) container.getChildAt(0)).getChildAt(0);
    }

    // One tab and web page per enabled engine, searched for the keyword; the search button searches anew in
    // every engine; the copy button copies the page's address.
    @Test
    public void searchScreen() {
        // The search screen reads this static list; two enabled engines give two pages, in the
        // order of their positions 0 and 1.
        DataUtil.mUrlBeanList = Arrays.asList(new UrlBean(SearchEnum.BAIDU, true, 0), new UrlBean(SearchEnum.BY, true, 1));
        SearchMainActivity a = Robolectric.buildActivity(SearchMainActivity.class,
                new Intent(app, SearchMainActivity.class).putExtra("keyword", "robolectric")).setup().get();
        ViewGroup pager = a.findViewById(R.id.id_view_pager);
        assertEquals(2, pager.getChildCount());
        assertEquals("https://m.baidu.com/s?word=robolectric", shadowOf(web(pager.getChildAt(0))).getLastLoadedUrl());
        assertEquals("https://cn.bing.com/search?q=robolectric", shadowOf(web(pager.getChildAt(1))).getLastLoadedUrl());
        // The hint names the first engine in the list.
        assertEquals("使用百度进行搜索", ((EditText) a.findViewById(R.id.bt_search_edit)).getHint().toString());

        ((EditText) a.findViewById(R.id.bt_search_edit)).setText("android");
        // Searching with the edited text reloads every page, not only the one showing.
        a.findViewById(R.id.bt_search).performClick();
        assertEquals("https://m.baidu.com/s?word=android", shadowOf(web(pager.getChildAt(0))).getLastLoadedUrl());
        assertEquals("https://cn.bing.com/search?q=android", shadowOf(web(pager.getChildAt(1))).getLastLoadedUrl());

        // The copy button on the second page copies that page's address, not the first page's.
        pager.getChildAt(1).findViewById(R.id.id_copy).performClick();
        assertEquals("https://cn.bing.com/search?q=android",
                app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());

        // the phone is turned: the system recreates the pages with their empty constructors
        pager = Robolectric.buildActivity(SearchMainActivity.class, a.getIntent()).setup().recreate().get().findViewById(R.id.id_view_pager);
        assertEquals("https://cn.bing.com/search?q=robolectric", shadowOf(web(pager.getChildAt(1))).getLastLoadedUrl());
    }

    // Colour and erase strokes on the mosaic screen; save writes the picture with the strokes to /AAA and shows it.
    @Test
    public void mosaicScreen() throws Exception {
        AppTest.grant(app);
        File src = png(100, 100, Color.WHITE);
        ProMosaicViewActivity a = Robolectric.buildActivity(ProMosaicViewActivity.class,
                new Intent(app, ProMosaicViewActivity.class).putExtra("imgPath", src.getPath())).setup().get();
        View mosaic = a.findViewById(R.id.id_mosaic_view);
        // A 100 px wide window lets the 100x100 image fill the view's width; it is centred
        // vertically, so top is the gap above it (for a 260 px high view, top is 80).
        layout(a, 100, 300);
        a.findViewById(R.id.bt_color).performClick();
        // Confirms the colour dialog with the colour it offers by default, which the saved output
        // below expects to be red.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.line_color).getVisibility());
        float top = (mosaic.getHeight() - 100) / 2f;
        touch(mosaic, MotionEvent.ACTION_DOWN, 10, top + 10);
        // Two colour taps at image (10, 10) and (80, 80); the erase tap after switching modes
        // returns (80, 80) to white while (10, 10) stays red.
        touch(mosaic, MotionEvent.ACTION_DOWN, 80, top + 80);
        a.findViewById(R.id.bt_cha).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.line_cha).getVisibility());
        touch(mosaic, MotionEvent.ACTION_DOWN, 80, top + 80);

        a.findViewById(R.id.id_save).performClick();
        // Only the first file in the folder is read, so the folder is expected to hold just this
        // save.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "AAA").listFiles();
        Bitmap out = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(Color.RED, out.getPixel(10, 10));
        assertEquals(Color.WHITE, out.getPixel(80, 80));
        // Saving finishes the screen yet leaves a dialog showing to the user.
        assertTrue(a.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    // The watermark's text, angle, size and alpha are kept; the title bar's menu saves the marked picture.
    @Test
    public void watermarkScreen() throws Exception {
        WatePngActivity a = Robolectric.buildActivity(WatePngActivity.class,
                new Intent(app, WatePngActivity.class).putExtra("imgPath", png(200, 200, Color.BLUE).getPath())).setup().get();
        ((MyEditView) a.findViewById(R.id.id_edit_view)).setText("仅供办理业务");
        ((SeekBar) a.findViewById(R.id.id_seekbar_rotate)).setProgress(30);
        ((SeekBar) a.findViewById(R.id.id_seekbar_size)).setProgress(20);
        ((SeekBar) a.findViewById(R.id.id_seekbar_alpha)).setProgress(50);
        assertEquals("仅供办理业务", WaterSDK.getWaterText(app));
        assertEquals(30, WaterSDK.getWaterDegree(app));
        assertEquals(20, WaterSDK.getWaterFontSize(app));
        assertEquals(50, WaterSDK.getWaterAlpha(app));
        // An alpha progress of 50 shows as 0.5 on the preview text, which is progress divided by
        // 100.
        assertEquals(0.5f, a.findViewById(R.id.id_text).getAlpha(), 0.001f);

        // The save needs a laid-out picture; the saved width then equals the save layout's width.
        layout(a, 400, 800);
        a.findViewById(R.id.yy_bar_menu).performClick();
        File[] saved = new File(app.getFilesDir(), "img").listFiles();
        assertEquals(1, saved.length);
        assertEquals(a.findViewById(R.id.id_save_layout).getWidth(), BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
        assertTrue(a.isFinishing());
    }

    // The document crop screen (opened from the app's context) crops to the dragged corners and saves over the source.
    @Test
    public void docCropScreen() throws Exception {
        File src = png(100, 100, Color.GREEN);
        // Started from the application context and not from an activity, so the intent is read
        // from the application's shadow.
        DocCropperActivity.crop(app, src.getPath());
        Intent started = shadowOf(app).getNextStartedActivity();
        DocCropperActivity a = Robolectric.buildActivity(DocCropperActivity.class, started).setup().get();
        View crop = a.findViewById(R.id.iv_crop);
        layout(a, 100, 300);
        float top = (crop.getHeight() - 100) / 2f;
        // For the top and the bottom edge, the corner at x 99 is dragged to x 50, leaving a quad
        // from x 0 to 50 at full height, so the result is 50 by 100.
        for (float y : new float[]{top, top + 100}) {
            touch(crop, MotionEvent.ACTION_DOWN, 99, y);
            touch(crop, MotionEvent.ACTION_MOVE, 50, y);
        }
        a.findViewById(R.id.btn_done).performClick();
        // The crop is written over the source path, so the source file itself is decoded.
        Bitmap out = BitmapFactory.decodeFile(src.getPath());
        assertEquals(50, out.getWidth());
        assertEquals(100, out.getHeight());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
