/*
 * Retry screen contract offering only showLoading and hideLoading beyond BaseView.
 */
package app.mvp.view;

import com.zallelin.libmvpbase.app.view.BaseView;

public interface RetryView extends BaseView {

    void showLoading();

    void hideLoading();
}
