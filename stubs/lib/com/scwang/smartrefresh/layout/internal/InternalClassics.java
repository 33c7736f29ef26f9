// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh:SmartRefreshLayout, not served): the row shared by the
// classic header and footer: a small progress wheel beside a state text.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

@SuppressWarnings("unchecked")
public abstract class InternalClassics<T extends InternalClassics<T>> extends LinearLayout implements RefreshInternal {
    protected final TextView mTitleText;
    protected final ProgressBar mProgressView;

    public InternalClassics(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        int pad = dp(20);
        setPadding(0, pad, 0, pad);
        mProgressView = new ProgressBar(context);
        mProgressView.setVisibility(View.GONE);
        LayoutParams lp = new LayoutParams(dp(20), dp(20));
        lp.rightMargin = dp(10);
        addView(mProgressView, lp);
        mTitleText = new TextView(context);
        mTitleText.setTextSize(16);
        mTitleText.setTextColor(0xff666666);
        addView(mTitleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    protected int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            mTitleText.setTextColor(colors[1]);
        }
    }

    /** Size (dp) of the progress wheel beside the text. */
    public T setDrawableSize(float dp) {
        LayoutParams lp = (LayoutParams) mProgressView.getLayoutParams();
        lp.width = lp.height = dp(dp);
        mProgressView.setLayoutParams(lp);
        return (T) this;
    }

    /**
     * Text for a state change: the pull text (progress hidden) for None and the pull state, the release text
     * for the release state, the working text (progress shown) while refreshing or loading.
     */
    protected void showState(RefreshState newState, RefreshState pull, RefreshState release, RefreshState working,
                             String pullText, String releaseText, String workingText) {
        if (newState == RefreshState.None || newState == pull) {
            mTitleText.setText(pullText);
            mProgressView.setVisibility(View.GONE);
        } else if (newState == release) {
            mTitleText.setText(releaseText);
        } else if (newState == working) {
            mTitleText.setText(workingText);
            mProgressView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        mProgressView.setVisibility(View.GONE);
        return 500;
    }
}
