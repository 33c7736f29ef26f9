package app.bluetooth.view;

import com.zallelin.libmvpbase.app.view.BaseView;

/**
 * Implementors add only showEmpty beyond BaseView.
 */
public interface BasicActionView extends BaseView {

    void showEmpty();
}
