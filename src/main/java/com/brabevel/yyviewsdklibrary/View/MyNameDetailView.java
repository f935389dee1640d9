/*
 * Settings-style row with an optional tinted icon, a name, an optional detail line and, on the
 * right, either a switch or an enter arrow. The constructor reads all of this from XML attributes
 * and wires clicks for one of two modes. In switch mode both the row and the switch report the new
 * checked state through onChecked; otherwise a row click goes to onItemClick. showSwitch rebuilds
 * the same wiring at runtime by replacing the click listeners, while the setters only change text,
 * image or switch state.
 */
package com.brabevel.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brabevel.yyviewsdklibrary.R;

public class MyNameDetailView extends LinearLayout {

    private TextView mDetail;
    private TextView mName;
    private ImageView mImg;
    private Context mContext;
    private SwitchCompat mSwitchCompat;
    private boolean mShowSwitch;
    private boolean mShowEnter;
    private ImageView mEnter;
    /**
     * Root returned by inflate, which with attachToRoot true is this view; the row's click
     * listeners are set on it.
     */
    private View mInflate;

    /**
     * Only one callback fires per click, chosen by the mode set in the constructor or by
     * showSwitch; onChecked always carries the state after the click.
     */
    public interface onItemClickListener {
        void onItemClick(View view);

        void onChecked(boolean isChecked);

    }

    private onItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public MyNameDetailView(Context context) {
        this(context, null);
    }

    public MyNameDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyNameDetailView);
        // Defaults: a built-in close icon, the colorAccent color resource as tint, switch hidden,
        // image hidden and enter arrow shown.
        int imgRes = typedArray.getResourceId(R.styleable.MyNameDetailView_imgSrc, R.drawable.view_close);
        String name = typedArray.getString(R.styleable.MyNameDetailView_viewName);
        String detail = typedArray.getString(R.styleable.MyNameDetailView_viewDetail);
        int tinColor = typedArray.getColor(R.styleable.MyNameDetailView_tintColor, context.getResources().getColor(R.color.colorAccent));
        mShowSwitch = typedArray.getBoolean(R.styleable.MyNameDetailView_showSwitch, false);
        boolean showImg = typedArray.getBoolean(R.styleable.MyNameDetailView_showImg, false);
        mShowEnter = typedArray.getBoolean(R.styleable.MyNameDetailView_showEnter, true);
        typedArray.recycle();
        mContext = context;
        mInflate = LayoutInflater.from(context).inflate(R.layout.view_name_detail, this, true);
        mImg = mInflate.findViewById(R.id.id_img);
        mName = mInflate.findViewById(R.id.id_name);
        mDetail = mInflate.findViewById(R.id.id_detail);
        mSwitchCompat = mInflate.findViewById(R.id.id_switch);
        mEnter = mInflate.findViewById(R.id.id_enter);
        // An empty name leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(name)) {
            mName.setText(name);
        }
        if (!TextUtils.isEmpty(detail)) {
            mDetail.setVisibility(VISIBLE);
            mDetail.setText(detail);
        } else {
            mDetail.setVisibility(GONE);
        }
        if (showImg) {
            mImg.setVisibility(VISIBLE);
            // Glide loads the drawable asynchronously; the tint set next applies to whatever image
            // ends up in the view.
            Glide.with(context).load(imgRes).into(mImg);
            mImg.setColorFilter(tinColor);
        } else {
            mImg.setVisibility(GONE);
        }
        if (mShowSwitch) {
            mSwitchCompat.setVisibility(VISIBLE);
            mEnter.setVisibility(GONE);
            // A tap on the row flips the switch from code and reports the new value, e.g. checked
            // true becomes false and onChecked(false) fires.
            mInflate.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSwitchCompat.isChecked()) {
                        mSwitchCompat.setChecked(false);
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onChecked(false);
                        }
                    } else {
                        mSwitchCompat.setChecked(true);
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onChecked(true);
                        }
                    }

                }
            });
            // SwitchCompat toggles itself before its click listener runs, so isChecked already
            // holds the new state here and is reported as is.
            mSwitchCompat.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSwitchCompat.isChecked()) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onChecked(true);
                        }
                    } else {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onChecked(false);
                        }

                    }
                }
            });
        } else {
            mSwitchCompat.setVisibility(GONE);
            if (mShowEnter) {
                mEnter.setVisibility(VISIBLE);
            } else {
                mEnter.setVisibility(GONE);
            }
            // Non-switch mode: the enter arrow follows the showEnter attribute and the row reports
            // plain clicks.
            mInflate.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v);
                    }
                }
            });
        }

    }

    /**
     * @param show 是否可以switch点击使用
     */

    public void showSwitch(boolean show) {
        // Turning the switch off forces the enter arrow on, overriding the showEnter attribute
        // read in the constructor.
        mShowSwitch = show;
        mShowEnter = !show;
        if (mShowSwitch) {
            mSwitchCompat.setVisibility(VISIBLE);
            mEnter.setVisibility(GONE);
            // Each call installs fresh listeners, replacing the ones set in the constructor or by
            // an earlier call, so the mode can be switched back and forth.
            mInflate.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSwitchCompat.isChecked()) {
                        mSwitchCompat.setChecked(false);
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onChecked(false);
                        }
                    } else {
                        mSwitchCompat.setChecked(true);
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onChecked(true);
                        }
                    }

                }
            });
            mSwitchCompat.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSwitchCompat.isChecked()) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onChecked(true);
                        }
                    } else {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onChecked(false);
                        }

                    }
                }
            });
        } else {
            mSwitchCompat.setVisibility(GONE);
            if (mShowEnter) {
                mEnter.setVisibility(VISIBLE);
            } else {
                mEnter.setVisibility(GONE);
            }
            mInflate.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v);
                    }
                }
            });
        }
    }

    public void setTitle(String title) {
        if (mName != null) {
            mName.setText(title);
        }
    }

    /**
     * Shows the detail line even for an empty string, unlike the constructor, which hides it when
     * the attribute is empty.
     */
    public void setDetail(String detail) {
        if (mDetail != null) {
            mDetail.setVisibility(VISIBLE);
            mDetail.setText(detail);
        }
    }

    /**
     * Replaces the image without changing its visibility or tint, so nothing shows if the icon was
     * hidden by the showImg attribute.
     */
    public void setSrcRes(int srcRes) {
        if (mImg != null) {
            Glide.with(mContext).load(srcRes).into(mImg);
        }
    }

    public void setSrcBitmap(Bitmap bitmap) {
        if (mImg != null) {
            Glide.with(mContext).load(bitmap).into(mImg);
        }
    }

    /**
     * Changes the switch from code only; no check-change listener is set, so onChecked is not
     * called.
     */
    public void setChecked(boolean checked) {
        if (mSwitchCompat != null) {
            mSwitchCompat.setChecked(checked);
        }
    }

}
