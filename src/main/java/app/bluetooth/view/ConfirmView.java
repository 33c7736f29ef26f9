package app.bluetooth.view;

import com.zallelin.libmvpbase.app.view.BaseView;

/**
 * Adds just hideLoading7 and showEmpty to the BaseView contract.
 */
public interface ConfirmView extends BaseView{

    void hideLoading7();

    void showEmpty();

}
