/*
 * Main screen contract: BaseView plus loading, data-fill and back callbacks.
 */
package app.view;

import com.zallelin.libmvpbase.app.view.BaseView;

/**
 * 主界面的View
 */
public interface AuxiliaryView extends BaseView {
    void onLoading();
    void hideLoading();
    void setData();
    void back();
}
