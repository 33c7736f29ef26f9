package app.bluetooth.view;

import com.zallelin.libmvpbase.app.view.BaseView;

/**
 * Adds just hideLoading19 and showEmpty to the BaseView contract.
 */
public interface ParkingView extends BaseView{

    void hideLoading19();

    void showEmpty();

}
