package app.alarm.view;

import com.zallelin.libmvpbase.app.view.BaseView;

/**
 * Adds the loading pair and a view refresh to BaseView; no data callback is declared here.
 */
public interface PlusCarView extends BaseView {

    void showLoading();

    void hideLoading();

    void refreshView();
}
