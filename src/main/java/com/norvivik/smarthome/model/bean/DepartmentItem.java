/*
 * Binds one department row of an expandable list whose children are shown in an inner RecyclerView
 * rather than as separate rows. An arrow click either hands the department's child list to a
 * MultipleChildAdapter or clears it, tracked by the type flag, and turns the arrow to match. Every
 * rebind resets the flag, clears the grid and stores the new Department. The settings icon opens a
 * dialog with a transparent background. department is set only in onUpdateViews, so the arrow
 * click needs a bind to have happened first.
 */
package com.norvivik.smarthome.model.bean;

import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.ui.adapter.MultipleChildAdapter;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractExpandableAdapterItem;

import java.util.ArrayList;
import java.util.List;

public class DepartmentItem extends AbstractExpandableAdapterItem implements View.OnClickListener {


    public RecyclerView rv;
    public ImageView arrow_two;
    public List list;
    public MultipleChildAdapter multipleChildAdapter;
    public ImageView iv_setting;

    public int getLayoutResId() {
        return R.layout.item_alltabeqipment_two;
    }

    public void onBindViews(View root) {
        rv = (RecyclerView) root.findViewById(R.id.rv);
        arrow_two = (ImageView) root.findViewById(R.id.arrow_two);
        iv_setting = (ImageView) root.findViewById(R.id.iv_setting);
        list = new ArrayList<>();
        // The inner adapter starts with no data; only the arrow click fills it.
        multipleChildAdapter = new MultipleChildAdapter(root.getContext(), null, null);
        rv.setAdapter(multipleChildAdapter);

        arrow_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Children come from the department stored at the last rebind, and a null list is
                // treated as empty.
                List childItemList = department.getChildItemList();
                if (childItemList == null) {
                    childItemList = new ArrayList<>();
                }
                List<Employee> employees = new ArrayList<>();


                //创建一个GridLayoutManager布局管理器
                GridLayoutManager gm = new GridLayoutManager(root.getContext(), Math.max(1, childItemList.size()));
                //设置为纵向
                gm.setOrientation(LinearLayoutManager.VERTICAL);
                //设置RecyclerView布局管理器为GridLayoutManager
                rv.setLayoutManager(gm);


                // The grid's span count equals the number of children, with a floor of 1, so all
                // children sit in one row: 4 children give 4 columns and an empty list gives 1.
                // While type is true the grid is showing, so one click hides it and the next shows
                // it.
                if (type) {
                    multipleChildAdapter.setDatas(null);
                    type=false;
                    onExpansionToggled(false);
                }else {
                    multipleChildAdapter.setDatas(childItemList);
                    type=true;
                    onExpansionToggled(true);
                }

            }
        });

        iv_setting.setOnClickListener(new View.OnClickListener() {
            public AlertDialog dialog;

            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(root.getContext());
                AlertDialog dialog = builder.create();
                 View layout = LayoutInflater.from(root.getContext()).inflate(R.layout.dialog_settings, null);
                 RelativeLayout rl_r = (RelativeLayout) layout.findViewById(R.id.rl_r);
                 dialog.setView(layout);
                 dialog.show();
                 // The background is set after show, and the transparent drawable lets the
                 // inflated layout alone define what is seen.
                 dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                rl_r.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(root.getContext(),"123",Toast.LENGTH_LONG).show();
                        // Closes the dialog created in this click, once the short toast is shown.
                        dialog.dismiss();
                    }
                });
            }
        });

    }

    //第一次是不展开
    public boolean type = false;

    @Override
    public void onClick(View v) {
        // Rows without a child list ignore this toggle, the same guard the gateway row uses.
        if (getExpandableListItem() == null || getExpandableListItem().getChildItemList() == null) {
            return;
        }
        if (getExpandableListItem().isExpanded()) {
            collapseView();
        } else {
            expandView();
        }
    }


    /**
     * A duration of 0 makes the turn immediate, ending at 180 degrees when expanded and 0 when
     * collapsed.
     */
    public void onExpansionToggled(boolean expanded) {
        //关键代码　旋转角度
        float rotationStart = 0;
        float rotationEnd = 180;
        if (!expanded) { //是否展开
            rotationStart = 180;
            rotationEnd = 0;
        }
        ObjectAnimator oa = ObjectAnimator.ofFloat(arrow_two, View.ROTATION, rotationStart, rotationEnd);
        oa.setDuration(0);
        oa.start();
    }

    /**
     * Set from the model on each rebind and null before the first one.
     */
    public Department department;

    @Override
    public void onUpdateViews(Object model, int position) {
        super.onUpdateViews(model, position);
        onSetViews();
        // Resetting type and clearing the adapter on every rebind stops a recycled view from
        // showing the previous department's grid. The arrow is then set from the list item's own
        // expanded flag, which is separate from type.
        type = false;
        multipleChildAdapter.setDatas(null);
        onExpansionToggled(getExpandableListItem().isExpanded());
        // Stored after the reset, so later arrow clicks read this row's children.
        this.department = (Department) model;
    }

    public void onSetViews() {

    }
}
