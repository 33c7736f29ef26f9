/*
 * Face screen contract, limited to showLoading and hideLoading on top of BaseView.
 */
package app.mvp.view;

import com.zallelin.libmvpbase.app.view.BaseView;

public interface FaceView extends BaseView {

    void showLoading();

    void hideLoading();
}
