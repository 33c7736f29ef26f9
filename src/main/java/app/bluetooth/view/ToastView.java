package app.bluetooth.view;

import com.zallelin.libmvpbase.app.view.BaseView;

/**
 * Adds just hideLoading11 and showEmpty to the BaseView contract.
 */
public interface ToastView extends BaseView{

    void hideLoading11();

    void showEmpty();

}
