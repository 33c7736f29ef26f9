/*
 * View callbacks for a screen whose only states are refreshing and done.
 */
package app.mvp.view2;

import com.zallelin.libmvpbase.app.view.BaseView;

public interface RefreshView extends BaseView {
    void onRefresh();               // 刷新
    void onFinish();                // 结束刷新
}
