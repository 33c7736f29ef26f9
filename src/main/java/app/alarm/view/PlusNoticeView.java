package app.alarm.view;

import com.zallelin.libmvpbase.app.view.BaseView;

/**
 * Adds only the loading pair to BaseView; no data callback is declared here.
 */
public interface PlusNoticeView extends BaseView {

    void showLoading();

    void hideLoading();
}
