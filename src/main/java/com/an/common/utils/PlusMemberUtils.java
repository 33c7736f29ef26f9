/*
 * Gates features behind a paid membership. showMemberDialog reads cached membership JSON through
 * PlusMemberResultBean and either lets the caller go on or shows a centered dialog listing
 * member-only items, with close and pay buttons. The inner adapter shows the comma-separated
 * member text as a two-column grid. getInstance keeps one shared instance whose context is
 * replaced on every call, so the dialog and the adapter use whichever context was passed last.
 */
package com.an.common.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welbefen.ajjyplusaarmain.R;
import com.an.common.bean.PlusMemberResultBean;
import com.chenenyu.router.Router;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlusMemberUtils {
    /**
     * Shared instance, created the first time getInstance is called.
     */
    public static PlusMemberUtils memberUtils;
    public Context mContext;
    public static PlusMemberUtils getInstance(Context context) {
        if (memberUtils==null) {
            memberUtils=new PlusMemberUtils();
        }
        // Assigned on every call, not only on creation, so a later caller's context replaces an
        // earlier one.
        memberUtils.mContext=context;
        return memberUtils;
    }
    /**
     * Returns true when the caller may continue: no cached JSON, JSON that parses to null, or
     * paymentStatus true. It returns false only after showing the dialog, which happens when
     * memberText contains message or message is 缴费. Any other unpaid case also returns true.
     */
    public boolean showMemberDialog(String message) {
        PlusMemberResultBean mResultBean= PlusMemberResultBean.getInstance(mContext);
        String memberJson=mResultBean.getJsonData();
        // An empty string means nothing is cached, so the check passes; a null JSON string would
        // throw here.
        if (!memberJson.equals("")){
            Gson gson = new Gson();
            PlusMemberResultBean resultBean=gson.fromJson(memberJson, PlusMemberResultBean.class);
            if (resultBean!=null) {
                if (resultBean.isPaymentStatus()){
                    return true;
                }else if(resultBean.getMemberText().contains(message)||message.equals("缴费")){
                    Dialog dialog = new Dialog(mContext, R.style.BottomDialogTheme);
                    View view = View.inflate(mContext, R.layout.dialog_ajjy_plus_member, null); //获取布局
                    dialog.setContentView(view);

                    Window w = dialog.getWindow();
                    w.setGravity(Gravity.CENTER);
                    w.setWindowAnimations(R.style.main_menu_animStyle);
                    // Sizes the dialog window to its content rather than to the theme's default
                    // size.
                    w.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);


                    RecyclerView recyclerView= dialog.findViewById(R.id.plus_app_member_list);
                    List<String> memberText = new ArrayList<>();
                    // Splitting "A,B,C" gives three grid cells. The items are copied into an
                    // ArrayList so the adapter holds a resizable list, not the fixed-size
                    // Arrays.asList view.
                    String[] strings=resultBean.getMemberText().split(",");
                    List<String> strings1=Arrays.asList(strings);
                    memberText.addAll(strings1);
                    PlusAppMemberListAdapter adapter=new PlusAppMemberListAdapter(memberText);
                    // Two cells per row.
                    GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                    ImageView close= dialog.findViewById(R.id.plus_app_member_close);
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    Button to_pay= dialog.findViewById(R.id.plus_app_member_to_pay);
                    to_pay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PlusMyLogUtils.ShowMsg("前往缴费");
                            // Opens the payment list by route string through Router using
                            // mContext, then closes the dialog.
                            Router.build("pay/PlusMemberPayListActivity").go(mContext);
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                    // False tells the caller to stop, because the member dialog is now showing.
                    return false;
                }

            }
        }
        return true;
    }

    /**
     * A non-static inner class, so onCreateViewHolder can inflate with the outer mContext.
     */
    public class PlusAppMemberListAdapter extends RecyclerView.Adapter<PlusAppMemberListAdapter.MemberListViewHolder>{
        public List<String> list;
        public PlusAppMemberListAdapter(List<String> text) {
            this.list = text;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull  MemberListViewHolder holder, int position) {
            String text = list.get(position);
            holder.plus_app_member_list_item.setText(text);
        }

        @NonNull
        @Override
        public MemberListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Passing false for attachToRoot lets RecyclerView add the item view itself while the
            // view still takes its layout params from parent.
            View view = LayoutInflater.from(mContext).inflate(R.layout.plus_app_member_list_adapter, parent, false);
            MemberListViewHolder selectAddViewHolder = new MemberListViewHolder(view);
            return selectAddViewHolder;
        }

        /**
         * Caches the TextView lookup so that binding only has to set text.
         */
        public class MemberListViewHolder extends RecyclerView.ViewHolder {
            public TextView plus_app_member_list_item;
            public MemberListViewHolder(@NonNull View itemView) {
                super(itemView);
                plus_app_member_list_item = itemView.findViewById(R.id.plus_app_member_list_item);
            }
        }
    }
}
