/*
 * Web screen contract: BaseView plus loading, hide-loading, data-fill and back callbacks.
 */
package app.plus.mvp.view;

import com.zallelin.libmvpbase.app.view.BaseView;

/**
 * 网页界面的View
 */
public interface TertiaryView extends BaseView {
    void onLoading();
    void hideLoading();
    void setData();
    void back();
}
