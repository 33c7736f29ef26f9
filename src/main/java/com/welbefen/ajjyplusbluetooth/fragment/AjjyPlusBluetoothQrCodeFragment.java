/*
 * Fragment that supplies BaseMvpFragment with a BluetoothQrCodeModelImpl model, an
 * ElevatorPresenter and itself as the view, and inflates
 * activity_ajjy_plus_bluetooth_qr_code_fragment as its content. Two optional strings travel in the
 * arguments Bundle: newInstance writes them and onCreate copies them into public fields. init
 * calls the presenter's release and logs a fixed message; the loading, empty and close callbacks
 * have empty bodies.
 */
package com.welbefen.ajjyplusbluetooth.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.module.bluetooth.impl.BluetoothQrCodeModelImpl;
import app.bluetooth.model.ElevatorModel;
import app.bluetooth.presenter.ElevatorPresenter;
import app.bluetooth.view.BasicActionView;

import com.welbefen.ajjyplusaarmain.R;
import com.an.common.utils.PlusMyLogUtils;
import com.zallelin.libmvpbase.app.fragment.BaseMvpFragment;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link AjjyPlusBluetoothQrCodeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AjjyPlusBluetoothQrCodeFragment extends BaseMvpFragment<ElevatorModel, BasicActionView, ElevatorPresenter>implements BasicActionView{
    /**
     * Keys shared by newInstance and onCreate; changing one side alone makes onCreate read null.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    public String param1;
    public String param2;

    public AjjyPlusBluetoothQrCodeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AjjyPlusBluetoothQrCodeFragment.
     */
    public static AjjyPlusBluetoothQrCodeFragment newInstance(String param1, String param2) {
        AjjyPlusBluetoothQrCodeFragment fragment = new AjjyPlusBluetoothQrCodeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Arguments set here survive the system recreating the fragment through its no-argument
        // constructor, unlike values passed to a constructor.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init() {
        presenter.release();
        PlusMyLogUtils.ShowMsg("手机开门二维码...");
    }

    @Override
    public View initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself;
        // true would give it a parent twice.
        return inflater.inflate(R.layout.activity_ajjy_plus_bluetooth_qr_code_fragment, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as after the bare constructor, both fields stay null.
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public ElevatorModel createModel() {
        return new BluetoothQrCodeModelImpl();
    }

    @Override
    public ElevatorPresenter createPresenter() {
        return new ElevatorPresenter();
    }

    @Override
    public BasicActionView createView() {
        // The fragment acts as its own BasicActionView.
        return this;
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void onLoading() {

    }

    public void closeView() {

    }

    @Override
    public void hideLoading() {

    }
}
