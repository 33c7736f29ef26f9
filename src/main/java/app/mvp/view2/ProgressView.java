/*
 * View callbacks that mark the start and end of a progress display.
 */
package app.mvp.view2;

import com.zallelin.libmvpbase.app.view.BaseView;

public interface ProgressView extends BaseView {
    void onRefresh();                   // 刷新
    void onFinish();
}
