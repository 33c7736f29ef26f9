/*
 * Binds the bill detail screen's layout. inflate builds the view tree from the layout resource,
 * and bind finds fourteen views by id plus an included header. The constructor stores each one in
 * a final field, so callers reach every view without further lookups. Lookups run in
 * constructor-parameter order, and bind throws at the first null result with that view's name in
 * the message. The header view is handed to PlusPropertyHeadBinding.bind, and only its binding is
 * kept.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusBillDetailBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    /**
     * One of two LinearLayout fields, with payTypeLay; bind casts both of their ids to
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout mainLay;

    @NonNull
    public final TextView managePay;

    @NonNull
    public final TextView otherPay;

    @NonNull
    public final TextView parkPay;

    /**
     * paySure is the only Button here; every other bound leaf view is a TextView.
     */
    @NonNull
    public final Button paySure;

    @NonNull
    public final TextView payType;

    @NonNull
    public final LinearLayout payTypeLay;

    @NonNull
    public final TextView payWater;

    @NonNull
    public final TextView payWaterTime;

    @NonNull
    public final TextView publicPay;

    @NonNull
    public final TextView sumMoney;

    @NonNull
    public final TextView tig;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView timeTig;

    /**
     * Binding object for the included header, not the header View.
     */
    @NonNull
    public final PlusPropertyHeadBinding propertyHead;

    /**
     * Takes sixteen parameters, eleven of them TextView. bind passes them positionally, so
     * reordering parameters here without matching bind would still compile yet store views in the
     * wrong fields.
     */
    public ActivityAjjyPlusBillDetailBinding(@NonNull RelativeLayout root,
            @NonNull LinearLayout mainLay, @NonNull TextView managePay, @NonNull TextView otherPay,
            @NonNull TextView parkPay, @NonNull Button paySure, @NonNull TextView payType,
            @NonNull LinearLayout payTypeLay, @NonNull TextView payWater,
            @NonNull TextView payWaterTime, @NonNull TextView publicPay,
            @NonNull TextView sumMoney, @NonNull TextView tig, @NonNull TextView time,
            @NonNull TextView timeTig, @NonNull PlusPropertyHeadBinding propertyHead) {
        this.root = root;
        this.mainLay = mainLay;
        this.managePay = managePay;
        this.otherPay = otherPay;
        this.parkPay = parkPay;
        this.paySure = paySure;
        this.payType = payType;
        this.payTypeLay = payTypeLay;
        this.payWater = payWater;
        this.payWaterTime = payWaterTime;
        this.publicPay = publicPay;
        this.sumMoney = sumMoney;
        this.tig = tig;
        this.time = time;
        this.timeTig = timeTig;
        this.propertyHead = propertyHead;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityAjjyPlusBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAjjyPlusBillDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflated root is returned. A requested attach happens below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_ajjy_plus_bill_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAjjyPlusBillDetailBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        // Fifteen lookups feed this block, and any null breaks out to the throw with the last
        // assigned name. For example, a layout lacking only the sum view passes the first ten
        // lookups and fails with plusPayDetailSumMoney, leaving tig, time, timeTig and the header
        // unchecked.
        missingId: {
            missingId = "plusPayDetailMainLay";
            LinearLayout mainLay = (LinearLayout) rootView.findViewById(R.id.plus_pay_detail_main_lay);
            if (mainLay == null) {
                break missingId;
            }

            missingId = "plusPayDetailManagePay";
            // The reported name is a fixed string set separately from the R.id reference, so
            // renaming one without the other leaves the message naming a different id.
            TextView managePay = (TextView) rootView.findViewById(R.id.plus_pay_detail_managePay);
            if (managePay == null) {
                break missingId;
            }

            missingId = "plusPayDetailOtherPay";
            TextView otherPay = (TextView) rootView.findViewById(R.id.plus_pay_detail_otherPay);
            if (otherPay == null) {
                break missingId;
            }

            missingId = "plusPayDetailParkPay";
            TextView parkPay = (TextView) rootView.findViewById(R.id.plus_pay_detail_parkPay);
            if (parkPay == null) {
                break missingId;
            }

            missingId = "plusPayDetailPaySure";
            // The cast throws ClassCastException if this id holds something other than a Button.
            Button paySure = (Button) rootView.findViewById(R.id.plus_pay_detail_pay_sure);
            if (paySure == null) {
                break missingId;
            }

            missingId = "plusPayDetailPayType";
            TextView payType = (TextView) rootView.findViewById(R.id.plus_pay_detail_pay_type);
            if (payType == null) {
                break missingId;
            }

            missingId = "plusPayDetailPayTypeLay";
            // The cast requires the element under this id to be a LinearLayout, like mainLay
            // above.
            LinearLayout payTypeLay = (LinearLayout) rootView.findViewById(R.id.plus_pay_detail_pay_type_lay);
            if (payTypeLay == null) {
                break missingId;
            }

            missingId = "plusPayDetailPayWater";
            TextView payWater = (TextView) rootView.findViewById(R.id.plus_pay_detail_pay_water);
            if (payWater == null) {
                break missingId;
            }

            missingId = "plusPayDetailPayWaterTime";
            TextView payWaterTime = (TextView) rootView.findViewById(R.id.plus_pay_detail_pay_water_time);
            if (payWaterTime == null) {
                break missingId;
            }

            missingId = "plusPayDetailPublicPay";
            TextView publicPay = (TextView) rootView.findViewById(R.id.plus_pay_detail_publicPay);
            if (publicPay == null) {
                break missingId;
            }

            missingId = "plusPayDetailSumMoney";
            TextView sumMoney = (TextView) rootView.findViewById(R.id.plus_pay_detail_sum_money);
            if (sumMoney == null) {
                break missingId;
            }

            missingId = "plusPayDetailTig";
            TextView tig = (TextView) rootView.findViewById(R.id.plus_pay_detail_tig);
            if (tig == null) {
                break missingId;
            }

            missingId = "plusPayDetailTime";
            TextView time = (TextView) rootView.findViewById(R.id.plus_pay_detail_time);
            if (time == null) {
                break missingId;
            }

            missingId = "plusPayDetailTimeTig";
            TextView timeTig = (TextView) rootView.findViewById(R.id.plus_pay_detail_time_tig);
            if (timeTig == null) {
                break missingId;
            }

            missingId = "plusPropertyHead";
            View plusPropertyHead = rootView.findViewById(R.id.plus_property_head);
            if (plusPropertyHead == null) {
                break missingId;
            }
            // Reached only after the header view was found, so it is never passed null from here.
            PlusPropertyHeadBinding binding_plusPropertyHead = PlusPropertyHeadBinding.bind(plusPropertyHead);

            // Requires rootView to be a RelativeLayout for the cast to succeed.
            return new ActivityAjjyPlusBillDetailBinding((RelativeLayout) rootView, mainLay,
                    managePay, otherPay, parkPay, paySure, payType, payTypeLay, payWater,
                    payWaterTime, publicPay, sumMoney, tig, time, timeTig, binding_plusPropertyHead);
        }
        // The message is built by concatenation; for example, an absent header gives "Missing
        // required view with ID: plusPropertyHead".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
