/*
 * Screen contract extending BaseView with loading, hide-loading, data-fill and back callbacks.
 */
package app.plus.mvp.view;

import com.zallelin.libmvpbase.app.view.BaseView;

/**
 * 更多菜单界面的View
 */
public interface SecondaryView extends BaseView {
    void onLoading();
    void hideLoading();
    void setData();
    void back();
}
