package app.bluetooth.view;

import com.zallelin.libmvpbase.app.view.BaseView;

/**
 * Adds just hideLoading18 and showEmpty to the BaseView contract.
 */
public interface HouseSettingsView extends BaseView{

    void hideLoading18();

    void showEmpty();

}
