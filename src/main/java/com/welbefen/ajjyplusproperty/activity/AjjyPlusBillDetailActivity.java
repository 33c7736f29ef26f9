/*
 * Shows one property bill from the launching intent's extras and, for an unpaid bill, hands it on
 * to the payment submit screen. init first wires the title bar and confirm button, then
 * fillBillDetail picks a branch from the "type" extra. A "history" bill is a PlusPayBillYearBean
 * shown with its payment method, serial number and pay time, and its confirm button is hidden. A
 * "waitPay" bill is a PlusPayBillBean, which is kept in payBill together with the house object.
 * goToPaySubmit acts only when payBill is set, so only the "waitPay" path can lead to payment.
 */
package com.welbefen.ajjyplusproperty.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.contract.model.BlankModel;

import com.welbefen.ajjyplusproperty.databinding.ActivityAjjyPlusBillDetailBinding;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.PlusPayBillBean;
import com.an.common.bean.PlusPayBillYearBean;
import com.an.common.utils.QRCodeHelperUtils;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

import app.car.presenter.BlankPresenter;
import app.mvp.view.LoadingView;
import app.plus.data.PlusHomeApiImpl;

@Route(value = "pay/AjjyPlusBillDetailActivity")
public class AjjyPlusBillDetailActivity extends BaseMvpActivity<BlankModel, LoadingView, BlankPresenter>
    implements LoadingView
{
    /**
     * Assigned in initContentView; setupViews and fillBillDetail both dereference it, so it must
     * be set before init runs.
     */
    public ActivityAjjyPlusBillDetailBinding binding;
    public QRCodeHelperUtils qrCodeHelper = null;
    /**
     * Set only in the "waitPay" branch; its null check in goToPaySubmit makes the confirm button
     * do nothing for any other type.
     */
    public PlusPayBillBean payBill = null;
    /**
     * Read from the "houseDetailData" extra without a null check, so it may be null when passed on
     * to the submit screen.
     */
    public HouseInfoBean houseInfo = null;
    /**
     * Copied from whichever bean was shown; stays 0 when the type is neither "history" nor
     * "waitPay".
     */
    public float accountPay = 0;
    public String shareType = "plusShare";

    public static final String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    //标题栏及按钮事件
    private void setupViews()
    {
        binding.propertyHead.centerText.setText("账单详情");

        binding.propertyHead.leftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //返回
                onBackClick();
            }
        });

        binding.paySureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //确认缴费
                goToPaySubmit();
            }
        });
    }

    //填充数据
    private void fillBillDetail()
    {
        Intent intent = getIntent();
        if(intent != null)
        {
            Bundle bundle = intent.getExtras();
            // Defaults to "" so the equals calls below are safe when there are no extras;
            // getString's default also covers a missing key. Any other value matches no branch and
            // leaves the layout's default texts.
            String typeStr = "";
            if(bundle != null)
            {
                typeStr = bundle.getString("type", "");
            }

            if(typeStr.equals("history"))
            {
                //历史缴费数据
                PlusPayBillYearBean bean = (PlusPayBillYearBean) getIntent().getSerializableExtra("payBillDetailData");

                // bean is not null-checked, so the "payBillDetailData" extra must be present
                // whenever the type is "history".
                binding.time.setText(bean.getBillTime());

                // Appending "" or "元" turns each amount into text whatever its numeric type, so
                // setText always receives a string.
                binding.sumMoney.setText(bean.getAccountPay() + "元");
                binding.managePay.setText(bean.getManagePay() + "");
                binding.parkPay.setText(bean.getParkPay() + "");
                binding.publicPay.setText(bean.getPublicPay() + "");
                binding.otherPay.setText(bean.getOtherPay() + "");

                binding.payTypeLayout.setVisibility(View.VISIBLE);
                String payMenthodStr = "支付宝支付";
                // Only code 1 shows WeChat; every other value, 0 included, falls back to the
                // Alipay label.
                if(bean.getPayMenthod() == 1)
                {
                    payMenthodStr = "微信支付";
                }

                binding.payType.setText(payMenthodStr + "");
                binding.payWater.setText(bean.getSerialNo() + "");
                binding.payWaterTime.setText(bean.getPayTime() + "");

                // With the button gone, goToPaySubmit cannot be reached for a history bill.
                binding.paySureButton.setVisibility(View.GONE);

                accountPay = bean.getAccountPay();
            }
            else if(typeStr.equals("waitPay"))
            {
                payBill = (PlusPayBillBean) getIntent().getSerializableExtra("payBillDetailData");

                binding.time.setText(payBill.getBillTime());

                binding.sumMoney.setText(payBill.getAccountPay() + "元");
                binding.managePay.setText(payBill.getManagePay() + "");
                binding.parkPay.setText(payBill.getParkPay() + "");
                binding.publicPay.setText(payBill.getPublicPay() + "");
                binding.otherPay.setText(payBill.getOtherPay() + "");

                // An unpaid bill has no method, serial or pay time to show, so the whole
                // payment-type section is hidden.
                binding.payTypeLayout.setVisibility(View.GONE);
                accountPay = payBill.getAccountPay();

                //专门要处理房屋的对象
                houseInfo = (HouseInfoBean) getIntent().getSerializableExtra("houseDetailData");
            }
        }

    }

    private void setupEmpty()
    {


    }

    @Override
    public void showLoading() {
        finish();
    }

    public void onComplete() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 初始化所有的View
     */
    @Override
    public void init()
    {
        this.presenter.release();
        this.setupEmpty();

        setupViews();

        fillBillDetail();
    }

    @Override
    public void onLoading() {

    }

    /**
     * 初始化布局xml
     */
    @Override
    public void initContentView(Bundle savedInstanceState)
    {
        binding = ActivityAjjyPlusBillDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    //返回事件处理
    public void onBackClick()
    {
        finish();
    }

    public void goToPaySubmit()
    {
        if(payBill != null)
        {
            // Forwards the same extra keys this screen reads, with type "waitPay", so the submit
            // screen gets the bill and the house object unchanged.
            Router.build("pay/AjjyPlusPaySubmitActivity").with("type", "waitPay").with("houseDetailData", houseInfo).with("payBillDetailData", payBill).go(getApplicationContext());
        }
    }

    @Override
    public BlankModel createModel() {
        // The model is the shared home API implementation typed as BlankModel; this screen loads
        // nothing through it.
        return new PlusHomeApiImpl();
    }

    @Override
    public LoadingView createView() {
        return this;
    }

    @Override
    public BlankPresenter createPresenter() {
        return new BlankPresenter();
    }
}
