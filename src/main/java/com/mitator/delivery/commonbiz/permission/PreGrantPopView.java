/*
 * Shows a centred popup with a hint text before a permission is requested, with an agree button
 * and a close button. Agreeing sets a flag, runs the supplied click listener and then dismisses;
 * closing only dismisses. When the popup is dismissed any other way than through agree and a
 * callback was supplied, onDismiss reports deny() to it.
 */
package com.mitator.delivery.commonbiz.permission;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.mitator.delivery.commonbiz.R;

/**
 * description: 权限授予前得提示框
 */
public class PreGrantPopView extends CenterPopupView {
    private String mHint;
    private View.OnClickListener mHintOnclickListener;
    /**
     * Set only by the agree button, and before dismiss(), so onDismiss can tell agreement apart
     * from any other dismissal.
     */
    private boolean mIsAgreeToDissmiss = false;
    private PermissionHelper.PermissionCallBack mPermissonCallBack;

    /**
     * With no callback, no dismissal reports a denial.
     */
    public PreGrantPopView(@NonNull Context context, String hint, View.OnClickListener listener) {
        super(context);
        mHint = hint;
        mHintOnclickListener = listener;
    }

    public PreGrantPopView(@NonNull Context context, String hint, PermissionHelper.PermissionCallBack callBack, View.OnClickListener listener) {
        super(context);
        mHint = hint;
        mHintOnclickListener = listener;
        mPermissonCallBack = callBack;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_pre_grant_permission;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView textView = findViewById(R.id.tvPreGrantHint);
        textView.setText(mHint);

        findViewById(R.id.flAgree).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mIsAgreeToDissmiss = true;
                // The listener is called without a null check, so a click on agree needs a
                // non-null listener from either constructor.
                mHintOnclickListener.onClick(view);
                dismiss();
            }
        });

        findViewById(R.id.ifClose).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (!mIsAgreeToDissmiss && mPermissonCallBack != null) {
            mPermissonCallBack.deny();
        }
    }

    @Override
    protected int getMaxWidth() {
        // Width is 72% of the screen, truncated: a 1080 px screen gives 777.6, cast to 777.
        return (int) (ScreenUtils.getScreenWidth() * 0.72);
    }
}
