package app.bluetooth.view;

import com.zallelin.libmvpbase.app.view.BaseView;

/**
 * Adds just showEmpty to the BaseView contract.
 */
public interface RetryView extends BaseView{

    void showEmpty();

}
