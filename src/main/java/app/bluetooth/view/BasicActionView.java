package app.bluetooth.view;

import com.zallelin.libmvpbase.app.view.BaseView;

/**
 * Implementors add only hideLoading21 and showEmpty beyond BaseView.
 */
public interface BasicActionView extends BaseView {

    void hideLoading21();

    void showEmpty();
}
