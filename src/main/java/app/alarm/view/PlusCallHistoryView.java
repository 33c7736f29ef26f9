package app.alarm.view;

import com.an.common.bean.PlusCallHistoryListBean;
import com.zallelin.libmvpbase.app.view.BaseView;

/**
 * Loading errors, delete outcomes and read marking have separate callbacks, so each can be shown
 * differently.
 */
public interface PlusCallHistoryView extends BaseView {

    void showCallHistory(PlusCallHistoryListBean plusCallHistoryListBean);

    void showLoading();

    void showError(String errorInfo);

    void hideLoading();

    /**
     * Delete outcomes use their own pair, apart from the list-loading error.
     */
    void showDeleteSuccess(String result);

    void showDeleteError(String errorInfo);

    void showReadMarked(String result);
}
