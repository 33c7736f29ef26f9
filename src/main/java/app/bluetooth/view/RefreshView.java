package app.bluetooth.view;

import com.zallelin.libmvpbase.app.view.BaseView;

/**
 * Adds just hideLoading5 and showEmpty to the BaseView contract.
 */
public interface RefreshView extends BaseView {

    void hideLoading5();

    void showEmpty();
}
