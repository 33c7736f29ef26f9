/*
 * Sets up a RecyclerView with an expandable adapter that maps each item's class to a row view:
 * home data to company rows, departments to department rows and employees to employee rows. The
 * adapter starts with an empty item list. createCompany builds a sample company tree of the kind
 * such a list holds.
 */
package com.norvivik.smarthome.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseFragment;
import com.norvivik.smarthome.model.bean.Company;
import com.norvivik.smarthome.model.bean.CompanyItem;
import com.norvivik.smarthome.model.bean.Department;
import com.norvivik.smarthome.model.bean.DepartmentItem;
import com.norvivik.smarthome.model.bean.Employee;
import com.norvivik.smarthome.model.bean.EmployeeItem;
import com.norvivik.smarthome.model.bean.QuryWanofHomeBean;
import com.zaihuishou.expandablerecycleradapter.adapter.BaseExpandableAdapter;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractAdapterItem;

import java.util.ArrayList;
import java.util.List;

public class TextFragment extends BaseFragment {


    public TextView mStickyView;

    /**
     * Builds a company with 10 departments of 10 employees each, 100 employees in all, named
     * "Department:0" to "Department:9" and "Employee:0" to "Employee:9". The expanded flag is
     * applied to the company and to every department.
     */
    @NonNull
    private Company createCompany(String name, boolean expanded) {
        Company company = new Company();
        company.name = name;
        List<Department> mDepartments = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            Department mDepartment = new Department();
            mDepartment.name = "Department:" + i;
            mDepartment.setExpanded(expanded);
            List<Employee> mEmployees = new ArrayList<>();
            for (int k = 0; k < 10; k++) {
                Employee employee = new Employee();
                employee.name = "Employee:" + k;
                mEmployees.add(employee);
            }
            mDepartment.mEmployees = mEmployees;
            mDepartments.add(mDepartment);
        }
        company.mDepartments = mDepartments;
        company.mExpanded = expanded;
        return company;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_text;
    }

    @Override
    public void initView() {
        RecyclerView rv_text = (RecyclerView) findView(R.id.rv_text);


        List<String> types = new ArrayList<>();

        for (int i = 0; i < 100; i++) {
            String msg = "--" + i;
            types.add(msg);
        }

        List<Object> items = new ArrayList<>();
        // getItemViewType picks a number for each item, and getItemView turns that number into the
        // row view that renders it.
        BaseExpandableAdapter indexAdapter = new BaseExpandableAdapter(items) {
            @NonNull
            @Override
            public AbstractAdapterItem<Object> getItemView(Object type) {

                // The type arrives as the boxed Integer returned by getItemViewType; -1 and any
                // other unmatched number fall to the default employee row.
                switch ((int) type) {
                    case 0:
                        return new CompanyItem();
                    case 1:
                        return new DepartmentItem();
                    case 2:
                        return new EmployeeItem();
                    default:
                        return new EmployeeItem();
                }
            }

            @Override
            public Object getItemViewType(Object t) {
                // Items of type QuryWanofHomeBean.DatasBean get type 0 and so a CompanyItem row.
                if (t instanceof QuryWanofHomeBean.DatasBean) {
                    return 0;
                } else if (t instanceof Department)
                    return 1;
                else if (t instanceof Employee)
                    return 2;

                return -1;
            }
        };
        rv_text.setAdapter(indexAdapter);
    }

    @Override
    public void initData() {


    }

    @Override
    public void onClick(View v, int viewTag) {

    }

    @Override
    public void initListener() {

    }
}
