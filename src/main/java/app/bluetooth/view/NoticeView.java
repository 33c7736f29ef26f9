package app.bluetooth.view;

import com.zallelin.libmvpbase.app.view.BaseView;

/**
 * Adds just hideLoading20 and showEmpty to the BaseView contract.
 */
public interface NoticeView extends BaseView{

    void hideLoading20();

    void showEmpty();

}
