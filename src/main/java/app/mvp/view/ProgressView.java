/*
 * View contract with only showLoading and hideLoading added to BaseView.
 */
package app.mvp.view;

import com.zallelin.libmvpbase.app.view.BaseView;

public interface ProgressView extends BaseView {

    void showLoading();

    void hideLoading();
}
