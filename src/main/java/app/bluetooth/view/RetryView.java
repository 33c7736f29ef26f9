package app.bluetooth.view;

import com.zallelin.libmvpbase.app.view.BaseView;

/**
 * Adds just hideLoading12 and showEmpty to the BaseView contract.
 */
public interface RetryView extends BaseView{

    void hideLoading12();

    void showEmpty();

}
