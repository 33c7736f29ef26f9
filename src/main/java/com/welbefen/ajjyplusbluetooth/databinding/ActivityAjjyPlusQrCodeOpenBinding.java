/*
 * Binds the QR code open layout's thirteen child views and its shared head include to typed final
 * fields. inflate loads the layout and passes the root to bind. bind binds the head first, then
 * looks up the thirteen children by id in a fixed order, and throws on the first absent one. Only
 * when all succeed does it pass everything by position to the constructor. getRoot returns the
 * RelativeLayout root. The fields are final and filled once, so a binding always refers to the
 * view tree it was built from.
 */
package com.welbefen.ajjyplusbluetooth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusQrCodeOpenBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView plusSmartQrCodeAboutTig;

    @NonNull
    public final RelativeLayout plusSmartQrCodeAboutTigRel;

    @NonNull
    public final RelativeLayout plusSmartQrCodeEffectiveOffRel;

    @NonNull
    public final TextView plusSmartQrCodeEffectiveTig;

    @NonNull
    public final TextView plusSmartQrCodeEffectiveTime;

    @NonNull
    public final RelativeLayout plusSmartQrCodeEffectiveTimeRel;

    @NonNull
    public final TextView plusSmartQrCodeEffectiveTimeTig;

    @NonNull
    public final LinearLayout plusSmartQrCodeNumberLay;

    @NonNull
    public final TextView plusSmartQrCodeShowAboutText;

    @NonNull
    public final ImageView plusSmartQrCodeShowImg;

    @NonNull
    public final ImageView plusSmartQrCodeTopImg;

    @NonNull
    public final RelativeLayout plusSmartQrCodeTopImgRel;

    @NonNull
    public final TextView plusSmartQrCodeTopTextMsg;

    /**
     * Holds the nested binding for the head include; its children are reached through it, not
     * through fields here.
     */
    @NonNull
    public final PlusOpenHeadBinding plusOpenHead;

    /**
     * The head binding comes second here although its field is declared last; bind passes
     * arguments in this parameter order, so any change must be mirrored there.
     */
    public ActivityAjjyPlusQrCodeOpenBinding(@NonNull RelativeLayout rootView,
            @NonNull PlusOpenHeadBinding plusOpenHead,
            @NonNull TextView plusSmartQrCodeAboutTig, @NonNull RelativeLayout plusSmartQrCodeAboutTigRel,
            @NonNull RelativeLayout plusSmartQrCodeEffectiveOffRel, @NonNull TextView plusSmartQrCodeEffectiveTig,
            @NonNull TextView plusSmartQrCodeEffectiveTime, @NonNull RelativeLayout plusSmartQrCodeEffectiveTimeRel,
            @NonNull TextView plusSmartQrCodeEffectiveTimeTig, @NonNull LinearLayout plusSmartQrCodeNumberLay,
            @NonNull TextView plusSmartQrCodeShowAboutText, @NonNull ImageView plusSmartQrCodeShowImg,
            @NonNull ImageView plusSmartQrCodeTopImg, @NonNull RelativeLayout plusSmartQrCodeTopImgRel,
            @NonNull TextView plusSmartQrCodeTopTextMsg) {
        // Each reference is stored as given; the constructor itself checks nothing, so the
        // non-null guarantee comes from bind.
        this.rootView = rootView;
        this.plusOpenHead = plusOpenHead;
        this.plusSmartQrCodeAboutTig = plusSmartQrCodeAboutTig;
        this.plusSmartQrCodeAboutTigRel = plusSmartQrCodeAboutTigRel;
        this.plusSmartQrCodeEffectiveOffRel = plusSmartQrCodeEffectiveOffRel;
        this.plusSmartQrCodeEffectiveTig = plusSmartQrCodeEffectiveTig;
        this.plusSmartQrCodeEffectiveTime = plusSmartQrCodeEffectiveTime;
        this.plusSmartQrCodeEffectiveTimeRel = plusSmartQrCodeEffectiveTimeRel;
        this.plusSmartQrCodeEffectiveTimeTig = plusSmartQrCodeEffectiveTimeTig;
        this.plusSmartQrCodeNumberLay = plusSmartQrCodeNumberLay;
        this.plusSmartQrCodeShowAboutText = plusSmartQrCodeShowAboutText;
        this.plusSmartQrCodeShowImg = plusSmartQrCodeShowImg;
        this.plusSmartQrCodeTopImg = plusSmartQrCodeTopImg;
        this.plusSmartQrCodeTopImgRel = plusSmartQrCodeTopImgRel;
        this.plusSmartQrCodeTopTextMsg = plusSmartQrCodeTopTextMsg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAjjyPlusQrCodeOpenBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the root gets no container layout params until it is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAjjyPlusQrCodeOpenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the layout's own root; parent is
        // still passed so layout params can be built from it. Attaching, when requested, is done
        // by hand below.
        View root = inflater.inflate(R.layout.activity_ajjy_plus_qr_code_open, parent, false);
        if (attachToParent) {
            // Reached only with attachToParent true, which requires a non-null parent; a null
            // parent fails here before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAjjyPlusQrCodeOpenBinding bind(@NonNull View rootView) {
        // Each lookup records its view name so the exception reports the first missing one.
        String missingId;
        missingId: {
            missingId = "plusOpenHead";
            View plusOpenHead = rootView.findViewById(R.id.plus_open_head);
            if (plusOpenHead == null) {
                break missingId;
            }
            // The head is bound before any other lookup, so a head layout that fails its own
            // binding surfaces before the thirteen children are checked.
            PlusOpenHeadBinding binding_plusOpenHead = PlusOpenHeadBinding.bind(plusOpenHead);

            missingId = "plusSmartQrCodeAboutTig";
            TextView plusSmartQrCodeAboutTig = rootView.findViewById(R.id.plus_smart_qr_code_about_tig);
            if (plusSmartQrCodeAboutTig == null) {
                break missingId;
            }

            missingId = "plusSmartQrCodeAboutTigRel";
            // findViewById searches the whole subtree under rootView, so this view may sit at any
            // depth; a duplicated id resolves to whichever match the traversal reaches first.
            RelativeLayout plusSmartQrCodeAboutTigRel = rootView.findViewById(R.id.plus_smart_qr_code_about_tig_rel);
            if (plusSmartQrCodeAboutTigRel == null) {
                break missingId;
            }

            missingId = "plusSmartQrCodeEffectiveOffRel";
            RelativeLayout plusSmartQrCodeEffectiveOffRel = rootView.findViewById(R.id.plus_smart_qr_code_effective_off_rel);
            if (plusSmartQrCodeEffectiveOffRel == null) {
                break missingId;
            }

            missingId = "plusSmartQrCodeEffectiveTig";
            TextView plusSmartQrCodeEffectiveTig = rootView.findViewById(R.id.plus_smart_qr_code_effective_tig);
            if (plusSmartQrCodeEffectiveTig == null) {
                break missingId;
            }

            missingId = "plusSmartQrCodeEffectiveTime";
            TextView plusSmartQrCodeEffectiveTime = rootView.findViewById(R.id.plus_smart_qr_code_effective_time);
            if (plusSmartQrCodeEffectiveTime == null) {
                break missingId;
            }

            missingId = "plusSmartQrCodeEffectiveTimeRel";
            RelativeLayout plusSmartQrCodeEffectiveTimeRel = rootView.findViewById(R.id.plus_smart_qr_code_effective_time_rel);
            if (plusSmartQrCodeEffectiveTimeRel == null) {
                break missingId;
            }

            missingId = "plusSmartQrCodeEffectiveTimeTig";
            TextView plusSmartQrCodeEffectiveTimeTig = rootView.findViewById(R.id.plus_smart_qr_code_effective_time_tig);
            if (plusSmartQrCodeEffectiveTimeTig == null) {
                break missingId;
            }

            missingId = "plusSmartQrCodeNumberLay";
            // Bound as a LinearLayout, unlike the RelativeLayout containers around it, so the view
            // with this id must be a LinearLayout or a subclass, or the assignment fails with
            // ClassCastException.
            LinearLayout plusSmartQrCodeNumberLay = rootView.findViewById(R.id.plus_smart_qr_code_number_lay);
            if (plusSmartQrCodeNumberLay == null) {
                break missingId;
            }

            missingId = "plusSmartQrCodeShowAboutText";
            TextView plusSmartQrCodeShowAboutText = rootView.findViewById(R.id.plus_smart_qr_code_show_about_text);
            if (plusSmartQrCodeShowAboutText == null) {
                break missingId;
            }

            missingId = "plusSmartQrCodeShowImg";
            ImageView plusSmartQrCodeShowImg = rootView.findViewById(R.id.plus_smart_qr_code_show_img);
            if (plusSmartQrCodeShowImg == null) {
                break missingId;
            }

            missingId = "plusSmartQrCodeTopImg";
            ImageView plusSmartQrCodeTopImg = rootView.findViewById(R.id.plus_smart_qr_code_top_img);
            if (plusSmartQrCodeTopImg == null) {
                break missingId;
            }

            missingId = "plusSmartQrCodeTopImgRel";
            RelativeLayout plusSmartQrCodeTopImgRel = rootView.findViewById(R.id.plus_smart_qr_code_top_img_rel);
            if (plusSmartQrCodeTopImgRel == null) {
                break missingId;
            }

            missingId = "plusSmartQrCodeTopTextMsg";
            // Last of the thirteen lookups; a layout missing only this view still binds the head
            // and the twelve others before throwing.
            TextView plusSmartQrCodeTopTextMsg = rootView.findViewById(R.id.plus_smart_qr_code_top_text_msg);
            if (plusSmartQrCodeTopTextMsg == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root, raising ClassCastException otherwise; the
            // arguments follow the constructor's parameter order, with the head binding second.
            return new ActivityAjjyPlusQrCodeOpenBinding((RelativeLayout) rootView, binding_plusOpenHead,
                    plusSmartQrCodeAboutTig, plusSmartQrCodeAboutTigRel, plusSmartQrCodeEffectiveOffRel,
                    plusSmartQrCodeEffectiveTig, plusSmartQrCodeEffectiveTime, plusSmartQrCodeEffectiveTimeRel,
                    plusSmartQrCodeEffectiveTimeTig, plusSmartQrCodeNumberLay, plusSmartQrCodeShowAboutText,
                    plusSmartQrCodeShowImg, plusSmartQrCodeTopImg, plusSmartQrCodeTopImgRel,
                    plusSmartQrCodeTopTextMsg);
        }
        // Only a break reaches this line, so missingId names the view that was absent; for
        // example, a layout without plus_smart_qr_code_top_img gives "Missing required view with
        // ID: plusSmartQrCodeTopImg".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
