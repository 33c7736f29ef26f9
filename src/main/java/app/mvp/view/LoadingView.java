/*
 * View contract exposing only the showLoading and hideLoading calls beyond BaseView.
 */
package app.mvp.view;

import com.zallelin.libmvpbase.app.view.BaseView;

public interface LoadingView extends BaseView {

    void showLoading();

    void hideLoading();
}
