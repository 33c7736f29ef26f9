/*
 * View callbacks that mark the start and end of a status refresh.
 */
package app.mvp.view2;

import com.zallelin.libmvpbase.app.view.BaseView;

public interface StatusView extends BaseView {
    void onRefresh();
    void onFinish();
}
