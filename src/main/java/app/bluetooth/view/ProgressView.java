package app.bluetooth.view;

import com.zallelin.libmvpbase.app.view.BaseView;

/**
 * Adds just hideLoading10 and showEmpty to the BaseView contract.
 */
public interface ProgressView extends BaseView{

    void hideLoading10();

    void showEmpty();

}
