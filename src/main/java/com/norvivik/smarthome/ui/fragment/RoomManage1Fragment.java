/*
 * Lists every room of a home and opens the add-room screen. The room list arrives as a sticky
 * EventBus event; it is stored in roomsBean and given to the adapter once the adapter exists. The
 * home id comes from the host RoomManageActivity in onAttach, and the activity also gets a
 * listener that refreshes the adapter. Clicking the add row starts AddRoomActivity with the home
 * id and the current room list.
 */
package com.norvivik.smarthome.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseFragment;
import com.norvivik.smarthome.model.bean.GetRoomBean;
import com.norvivik.smarthome.presenter.AddRoomPresenter;
import com.norvivik.smarthome.ui.activity.AddRoomActivity;
import com.norvivik.smarthome.ui.activity.RoomManageActivity;
import com.norvivik.smarthome.ui.adapter.RoomManage1Adapter;
import com.norvivik.smarthome.ui.listeners.Listener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 显示所有房间的fragment
 */
public class RoomManage1Fragment extends BaseFragment {
    /**
     * Latest room list from the sticky event, kept so that initView can show it if it arrived
     * before the adapter was created.
     */
    public List<GetRoomBean.DatasBean.ResultListBean> roomsBean = new ArrayList<>();
    public RecyclerView mRecyclerViewRoom;
    public RoomManage1Adapter roomManageAdapter;
    public RelativeLayout rl_addpepo;

    public AddRoomPresenter addRoomPresenter;
    public List listRoomName;
    /**
     * Home id copied from the host activity in onAttach and passed on to AddRoomActivity.
     */
    public String homeId = "";

    @Override
    public void initView() {
        rl_addpepo = findView(R.id.rl_addpepo);
        mRecyclerViewRoom = findView(R.id.rv_roommang1);
        mRecyclerViewRoom.setLayoutManager(new LinearLayoutManager(getActivity()));
        roomManageAdapter = new RoomManage1Adapter(getActivity(), null);
        mRecyclerViewRoom.setAdapter(roomManageAdapter);
        // A sticky list delivered during registration in onCreate comes before this adapter
        // exists, so it is applied here.
        if (roomsBean != null) {
            roomManageAdapter.setDatas(roomsBean);
        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_roommanage;
    }

    @Override
    public void initData() {
        addRoomPresenter = new AddRoomPresenter(this);
    }

    @Override
    public void initListener() {
        rl_addpepo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), AddRoomActivity.class);
                intent.putExtra("home_id", homeId);
                // The cast needs the posted list to be an ArrayList, so that it can be put into
                // the Intent as a Serializable extra.
                ArrayList<GetRoomBean.DatasBean.ResultListBean> datalist = (ArrayList<GetRoomBean.DatasBean.ResultListBean>) roomsBean;
                intent.putExtra("data", datalist);
                // The request is started from the host activity with request code 4, so the result
                // goes to that activity rather than to this fragment.
                mActivity.startActivityForResult(intent, 4);
            }
        });
    }

    @Override
    public void onClick(View v, int layoutpostion) {
    }

    /**
     * The host must be a RoomManageActivity, or the cast throws.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        RoomManageActivity activity = (RoomManageActivity) context;
        homeId = activity.getHomeId();
        // The activity calls this listener to refresh the room rows; it relies on initView having
        // created the adapter.
        activity.setLinstenr(new Listener() {
            @Override
            public void listener() {
                roomManageAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onHttpSuccess(int netWorkTag, Message msg) {
        super.onHttpSuccess(netWorkTag, msg);

    }

    /**
     * Replaces the stored room list and shows it at once if the adapter already exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void EventBus(List<GetRoomBean.DatasBean.ResultListBean> resultListBeans) {
        roomsBean = resultListBeans;
        if (roomManageAdapter != null) {
            roomManageAdapter.setDatas(resultListBeans);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
