package app.alarm.view;

import com.an.common.bean.PlusCallHistoryListBean;
import com.zallelin.libmvpbase.app.view.BaseView;

/**
 * Load, submit and data failures have separate callbacks, so each can be shown differently.
 */
public interface PlusCallHistoryView extends BaseView {

    void showCallHistory(PlusCallHistoryListBean plusCallHistoryListBean);

    void showLoading();

    void showError(String errorInfo);

    void hideLoading();

    /**
     * Submit outcomes use their own pair, apart from the list-loading error.
     */
    void showSubmitError(String errorInfo);

    void showSubmitSuccess(String successInfo);

    void showDataError(String errorInfo);
}
