/*
 * Shows a settings dialog with one on/off toggle and three mutually exclusive text options, then
 * returns both through ITipDialogListener. The constructor seeds select (toggle state) and value
 * (option index); onCreate paints that state, the click handlers rewrite the same fields, and the
 * confirm button sends them. The cancel button only calls clickLeft.
 */
package com.norvivik.smarthome.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.Global;

public class TipRgbwSetDialog extends AlertDialog implements View.OnClickListener{

	/**
	 * 0 means off; onCreate treats any non-zero value as on, while the toggle handler only ever
	 * stores 0 or 1.
	 */
	public int select = 0;
	/**
	 * Option index: 0 and 1 pick the first two options and every other value falls to the third,
	 * e.g. 5 highlights iv_rgbw_set_3 yet is sent back as 5 unless an option is tapped.
	 */
	public int value = 0;
	public TextView iv_rgbw_set_1;
	public TextView iv_rgbw_set_2;
	public TextView iv_rgbw_set_3;
	
	public TipRgbwSetDialog(Context context) {
		super(context);
	}

	public TipRgbwSetDialog(Context context, int select,int value) {
		super(context);
		this.select = select;
		this.value = value;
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
	        tv_name.setText("设置");
	      View view = Global.inflate(R.layout.item_add_rgbw_set);
      	  final  ImageView iv_intel_button_one = view.findViewById(R.id.iv_intel_button_one);
      	  iv_rgbw_set_1 = view.findViewById(R.id.iv_rgbw_set_1);
      	  iv_rgbw_set_2 = view.findViewById(R.id.iv_rgbw_set_2);
      	  iv_rgbw_set_3 = view.findViewById(R.id.iv_rgbw_set_3);
      	  if(select==0){
  			iv_intel_button_one.setSelected(false);
	      	}else{
	      		iv_intel_button_one.setSelected(true);
	      	}
      	  
	  		if(value==0){
	  			iv_rgbw_set_1.setSelected(true);
	  			// -1 is opaque white as an ARGB int; only the chosen option is recoloured here,
	  			// the others keep the layout's own text colour.
	  			iv_rgbw_set_1.setTextColor(-1);
	  		}else if(value==1){
	  			iv_rgbw_set_2.setSelected(true);
	  			iv_rgbw_set_2.setTextColor(-1);
	  		}else{
	  			iv_rgbw_set_3.setSelected(true);
	  			iv_rgbw_set_3.setTextColor(-1);
	  		}
	  		
	        // Added to the container only after its initial selection has been painted.
	        add_item.addView(view);
      	  
	        iv_intel_button_one.setOnClickListener(new View.OnClickListener() {
	        	
	        	@Override
	        	public void onClick(View arg0) {
	        		// Flips based on the view's own selected state, so select matches what is
	        		// shown after every tap.
	        		if(iv_intel_button_one.isSelected()){
	        			iv_intel_button_one.setSelected(false);
	        			select = 0;	
	        		}else{
	        			iv_intel_button_one.setSelected(true);
	        			select = 1;
	        		}
	        	}
	        });
	        
	        iv_rgbw_set_1.setOnClickListener(new View.OnClickListener() {
	        	
	        	@Override
	        	public void onClick(View arg0) {
	        	       initSet(0);
	        	}
	        });
	        
	        iv_rgbw_set_2.setOnClickListener(new View.OnClickListener() {
	        	
	        	@Override
	        	public void onClick(View arg0) {
	        	       initSet(1);
	        	}
	        });

	        iv_rgbw_set_3.setOnClickListener(new View.OnClickListener() {
	        	
	        	@Override
	        	public void onClick(View arg0) {
	        		 initSet(2);
	        	}
	        });
	}
	 
	  /**
	   * Stores the index, resets all three options to gray and unselected, then highlights one, so
	   * exactly one is selected afterwards; any position other than 0 or 1 highlights the third.
	   */
	  private void initSet(int position){
	        value = position;
  			iv_rgbw_set_1.setSelected(false);
  			iv_rgbw_set_2.setSelected(false);
  			iv_rgbw_set_3.setSelected(false);
  			iv_rgbw_set_1.setTextColor(getContext().getResources().getColor(R.color.darker_gray));
  			iv_rgbw_set_2.setTextColor(getContext().getResources().getColor(R.color.darker_gray));
  			iv_rgbw_set_3.setTextColor(getContext().getResources().getColor(R.color.darker_gray));
  			
	  		if(position==0){
	  			iv_rgbw_set_1.setSelected(true);
	  			iv_rgbw_set_1.setTextColor(getContext().getResources().getColor(R.color.white));
	  		}else if(position==1){
	  			iv_rgbw_set_2.setSelected(true);
	  			iv_rgbw_set_2.setTextColor(getContext().getResources().getColor(R.color.white));
	  		}else{
	  			iv_rgbw_set_3.setSelected(true);
	  			iv_rgbw_set_3.setTextColor(getContext().getResources().getColor(R.color.white));
	  		}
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
			// The dismiss comes first; clickRight then receives the option index before the toggle
			// state.
			dismiss();
			if(mListener != null){
				mListener.clickRight(value,select);
			}
      	}
	}

	public interface ITipDialogListener {
		public void clickLeft();
		public void clickRight(int value, int select);
	}
	  
	  
	 public ITipDialogListener mListener;
		
		public void setListener(ITipDialogListener listener) {
			mListener = listener;
		}
	
}
