package app.plus.bluetooth.view;

import com.zallelin.libmvpbase.app.view.BaseView;

/**
 * Adds just showEmpty to the BaseView contract.
 */
public interface ShortPassSelectView extends BaseView{

    void showEmpty();

}
