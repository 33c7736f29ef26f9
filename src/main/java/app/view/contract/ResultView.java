/*
 * A view told only of success or error, plus loading state.
 */
package app.view.contract;

import com.zallelin.libmvpbase.app.view.BaseView;

public interface ResultView extends BaseView {
    void onSuccess();
    void onError();
    void onLoading();
    void hideLoading();
}
