/*
 * Binds an AccessModel to a ProgressView and makes no requests itself; onViewDestroy releases the
 * model only when one is set.
 */
package app.elevator.presenter;

import app.elevator.model.AccessModel;
import app.mvp.view2.ProgressView;
import com.zallelin.libmvpbase.app.presenter.BasePresenter;

public class SettingPresenter extends BasePresenter<AccessModel,ProgressView>
{

    public void releaseModel()
    {

    }

    @Override
    public void onViewDestroy()
    {
        if(model != null)
        {
            model.release();
        }
    }
}
