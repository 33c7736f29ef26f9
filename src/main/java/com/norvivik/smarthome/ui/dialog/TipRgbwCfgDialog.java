/*
 * Presents a scroll picker built from parallel arrays of names and ids and returns the choice
 * through ITipDialogListener. onCreate turns each name[i]/id_2[i] pair into a PickersBean,
 * preselects an entry, and the picker's select listener keeps value (the shown text) and select
 * (the bean's id) current. The left button reports cancellation, the right one sends value and
 * select; both dismiss first.
 */
package com.norvivik.smarthome.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.Global;
import com.norvivik.smarthome.model.bean.PickersBean;
import com.norvivik.smarthome.ui.util.PickerScrollView;

import java.util.ArrayList;
import java.util.List;

public class TipRgbwCfgDialog extends AlertDialog implements View.OnClickListener{

	public PickerScrollView pv_show;
	public List<PickersBean> list;
	/**
	 * Empty until the user scrolls the picker, so confirming without touching it sends an empty
	 * string.
	 */
	public String value = "";
	/**
	 * Starts as the list position given to the constructor, but after a picker selection it holds
	 * the bean's showId, not a position.
	 */
	public int select = 0;
	/**
	 * name and id_2 are parallel; onCreate needs name set and id_2 at least as long, and the two
	 * shorter constructors leave both null.
	 */
	public String [] name;
	public int [] id_2 ;

	public TipRgbwCfgDialog(Context context) {
		super(context);
	}

	public TipRgbwCfgDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public TipRgbwCfgDialog(Context context, String[] name, int[] id_2,int select) {
		super(context);
		this.name = name;
		this.id_2 = id_2;
		this.select = select;
	}

	 @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.item_add_air_base);
	      LinearLayout add_item = findViewById(R.id.ll_add_item);
	        TextView tv_left = findViewById(R.id.tv_item_left);
	        TextView tv_right = findViewById(R.id.tv_item_right);
	        TextView tv_name = findViewById(R.id.tv_name);
	        tv_left.setOnClickListener(this);
	        tv_right.setOnClickListener(this);
	        tv_name.setText("选择场景");
	        
	        View view = Global.inflate(R.layout.item_add_air_two);
	        pv_show = view.findViewById(R.id.pv_show);
	        
	        list = new ArrayList<PickersBean>();
	        
	       		for (int i = 0; i < name.length; i++) {
	        		PickersBean pickersBean = new PickersBean();
	        		pickersBean.setShowConetnt(name[i]);
	        		pickersBean.setShowId(id_2[i]);
	        		list.add(pickersBean);
	        		// Re-selects the entry whose text equals value; on a first showing value is
	        		// empty, so the constructor's select stands unless some name is itself empty.
	        		if(value.equals(name[i])){
	        			select = i;
	        		}
				}
	            pv_show.setData(list);
	            // Here select is treated as a position in list.
	            pv_show.setSelected(select);

	    	    pv_show.setOnSelectListener(new PickerScrollView.onSelectListener(){
	    			
	    			@Override
	    			public void onSelect(PickersBean pickers) {
	    				value = pickers.getShowConetnt();
	    				select = pickers.getShowId();
	    			}
	    		});
	    		
	       
	        // The picker lives in a separately inflated view that is appended to the base layout's
	        // container.
	        add_item.addView(view);
	}
      @Override
      public void onClick(View v) {
      	int viewId = v.getId();
      	if (viewId == R.id.tv_item_left) {
			dismiss();
			if(mListener != null){
				mListener.clickLeft();
			}
      	} else if (viewId == R.id.tv_item_right) {
			dismiss();
			if(mListener != null){
				mListener.clickRight(value,select);
			}
      	}
	}

	public interface ITipDialogListener {
		public void clickLeft();
		public void clickRight(String value, int select);
	}
	  
	  
	 public ITipDialogListener mListener;
		
		public void setListener(ITipDialogListener listener) {
			mListener = listener;
		}
	
}
