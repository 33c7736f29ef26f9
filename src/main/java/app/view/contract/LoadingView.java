/*
 * A view with only start, finish and loading-state callbacks.
 */
package app.view.contract;

import com.zallelin.libmvpbase.app.view.BaseView;

public interface LoadingView extends BaseView {
    void onStart();
    void onFinish();
    void onLoading();
    void hideLoading();
}
