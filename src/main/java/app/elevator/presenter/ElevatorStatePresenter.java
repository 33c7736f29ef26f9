/*
 * Binds a StatusModel to a StatusView and makes no requests itself; onViewDestroy releases the
 * model only when one is set.
 */
package app.elevator.presenter;

import app.elevator.model.StatusModel;
import app.mvp.view2.StatusView;
import com.zallelin.libmvpbase.app.presenter.BasePresenter;

public class ElevatorStatePresenter extends BasePresenter<StatusModel,StatusView>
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
