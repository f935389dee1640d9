/*
 * Shows search results for one keyword inside an embedded YYWebView, with toolbar buttons for
 * home, refresh, back, forward and copying the current address. The page address comes from the
 * SearchEnum's URL template, with every "%s" replaced by the keyword. The three-argument
 * constructor keeps the context, enum and keyword both in fields and in the arguments bundle.
 * After a system recreation through the empty constructor, onCreateView restores them from the
 * activity saved by onAttach and from that bundle. Lifecycle calls are passed on to the web view,
 * which is created in onCreateView and destroyed in onDestroyView.
 */
package com.brabevel.yydoubleclick.Tool.Search;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.brabevel.yydoubleclick.Activity.BMainActivity;
import com.brabevel.yydoubleclick.R;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yywebviewlibrary.SDK.YYWebView;

public class SearchMainActivity_Fragment extends Fragment implements View.OnClickListener {


    private Context mContext;
    YYWebView mIdYywebview;
    ImageView mIdHome;
    ImageView mIdFresh;
    ImageView mIdBack;
    ImageView mKeyForward;
    ImageView mIdCopy;

    private String mTitle;  //  网站的标题
    private String mUrl; // 当前的URl

    private String mKeyWord;
    SearchEnum mSearchEnum;
    private Activity mActivity;

    public SearchMainActivity_Fragment() {
    }

    /**
     * The bundle keys "searchEnum" and "keyWord" must match the ones read back in onCreateView,
     * because only the arguments survive a recreation.
     */
    public SearchMainActivity_Fragment(Context context, SearchEnum searchEnum, String keyWord) {
        mContext = context;
        mSearchEnum = searchEnum;
        mKeyWord = keyWord;
        Bundle bundle = new Bundle();
        bundle.putSerializable("searchEnum", searchEnum);
        bundle.putString("keyWord", keyWord);
        setArguments(bundle);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept so that onCreateView can use the host as the context when mContext was never set.
        mActivity = activity;
    }

    public Activity getMyActivity() {
        return mActivity;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //系统重建时用空构造，从宿主和参数中取回
        if (mContext == null) {
            mContext = getMyActivity();
            mSearchEnum = (SearchEnum) getArguments().getSerializable("searchEnum");
            mKeyWord = getArguments().getString("keyWord");
        }
        // enableSlowWholeDocumentDraw makes WebView render the whole page instead of only the
        // visible part. It has to be called before any WebView is created, which is why it comes
        // before the inflate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        View view = inflater.inflate(R.layout.stv_search_web, null);
        mIdYywebview = view.findViewById(R.id.id_yywebview);
        mIdHome = view.findViewById(R.id.id_home);
        mIdFresh = view.findViewById(R.id.id_fresh);
        mIdBack = view.findViewById(R.id.id_back);
        mKeyForward = view.findViewById(R.id.key_forward);
        mIdCopy = view.findViewById(R.id.id_copy);

        mIdHome.setOnClickListener(this);
        mIdFresh.setOnClickListener(this);
        mIdBack.setOnClickListener(this);
        mKeyForward.setOnClickListener(this);
        mIdCopy.setOnClickListener(this);
        // For a template whose query is "q=%s" and the keyword "cat", the result ends in "q=cat".
        // The keyword is inserted as is, without URL encoding, and a null keyword makes replace
        // throw.
        mUrl = mSearchEnum.getUrl().replace("%s", mKeyWord);

        loadURL();
        return view;
    }


    /**
     * Rebuilds the address from the new keyword and reloads it when the view exists. Before
     * onCreateView runs, only the keyword changes, and onCreateView later builds the address from
     * it. Any exception is printed and swallowed.
     */
    public void searchKeyWord(String keyword) {
        try {
            mKeyWord = keyword;
            mUrl = mSearchEnum.getUrl().replace("%s", mKeyWord);
            if (null != mIdYywebview) {
                mIdYywebview.reloadURL(mUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void loadURL() {


        // The cast requires mContext to be an Activity. The listener only records the page title
        // in mTitle.
        Activity activity = (Activity) mContext;
        mIdYywebview.init(activity, mUrl, new YYWebView.OnWebListener() {
            @Override
            public void onTitleBack(String title) {
                mTitle = title;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {

            }

            @Override
            public void onPageFinished(WebView webview, String url) {
            }

            @Override
            public boolean onUrlSchemeBack(String url) {
                return false;
            }


            @Override
            public void onHtmlSource(String source) {
            }
        });
    }

    public void onPause() {
        super.onPause();
        mIdYywebview.onPause();
    }

    public void onResume() {
        super.onResume();
        mIdYywebview.onResume();
    }


    /**
     * Copies the web view's current address as plain text; after navigation this may differ from
     * mUrl. Any failure is printed and shown as a failure toast.
     */
    public void setCopyText(Context context) {
        try {
            String text = mIdYywebview.getUrl();
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", text);
            clipboard.setPrimaryClip(clip);
            ToastUtil.success("已复制网址到剪切板！");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.success("复制失败！");
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != mIdYywebview) {
            mIdYywebview.onDestroy();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_copy:
                setCopyText(mContext);
                break;
            case R.id.id_home:
                // Opens BMainActivity and then asks the host to finish itself, so the host must be
                // a SearchMainActivity or the cast throws ClassCastException.
                Intent intent = new Intent(mContext, BMainActivity.class);
                mContext.startActivity(intent);
                ((SearchMainActivity)mContext).finistMethod();
                break;
            case R.id.id_fresh:
                mIdYywebview.fresh();
                break;
            case R.id.id_back:
                mIdYywebview.goBack();
                break;
            case R.id.key_forward:
                mIdYywebview.goForward();
                break;
            default:
                break;
        }
    }
}
