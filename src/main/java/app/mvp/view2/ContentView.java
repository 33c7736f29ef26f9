/*
 * View callbacks that mark the start and end of a content refresh.
 */
package app.mvp.view2;

import com.zallelin.libmvpbase.app.view.BaseView;

public interface ContentView extends BaseView {
    void onRefresh();
    void onFinish();
}
