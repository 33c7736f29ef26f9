/*
 * Fills one home-screen card with air readings from a device record. onFindViews binds eleven text
 * views once, and onRefreshView walks every property of every endpoint, writing each recognised
 * reading into its view. Property types 7, 11, 12 and 13 also get a rating label computed from
 * numeric thresholds, while types 6, 8 and 10 are shown as raw text and any other type is ignored.
 * Views are only ever written here, never cleared, so a reading missing from the record leaves
 * whatever text the view already held.
 */
package com.norvivik.smarthome.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.ui.BaseHolderRV;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;

public class HomeMessage01Holder extends BaseHolderRV {

    /**
     * The num views hold raw readings and the out views hold rating labels. Pairing by type is 7
     * to num_2/out_3, 11 to num_5/out_6, 12 to num_4/out_4 and 13 to num_6/out_5, so the suffixes
     * do not line up.
     */
    public TextView tv_air_num_1;
    public TextView tv_air_num_2;
    public TextView tv_air_out_3;
    public TextView tv_air_num_3;
    public TextView tv_air_out_4;
    public TextView tv_air_num_4;
    public TextView tv_air_out_5;
    public TextView tv_air_num_5;
    public TextView tv_air_num_6;
    public TextView tv_air_out_6;
    public TextView tv_air_num_7;

    public HomeMessage01Holder(Context context, ViewGroup viewGroup, BaseAdapterRV baseAdapterRV, int position) {
        super(context, viewGroup, baseAdapterRV, position, R.layout.item_home_message01);
    }

    @Override
    public void onFindViews(View v) {
        tv_air_num_1 = v.findViewById(R.id.tv_air_num_1);
        tv_air_num_2 = v.findViewById(R.id.tv_air_num_2);
        tv_air_out_3 = v.findViewById(R.id.tv_air_out_3);
        tv_air_num_3 = v.findViewById(R.id.tv_air_num_3);
        tv_air_out_4 = v.findViewById(R.id.tv_air_out_4);
        tv_air_num_4 = v.findViewById(R.id.tv_air_num_4);
        tv_air_out_5 = v.findViewById(R.id.tv_air_out_5);
        tv_air_num_5 = v.findViewById(R.id.tv_air_num_5);
        tv_air_num_6 = v.findViewById(R.id.tv_air_num_6);
        tv_air_out_6 = v.findViewById(R.id.tv_air_out_6);
        tv_air_num_7 = v.findViewById(R.id.tv_air_num_7);
    }

    @Override
    public void onRefreshView(Object recodeInfo, int position) {
        // The cast assumes the adapter hands this holder a DevicelistBean; any other type throws
        // ClassCastException before the null check is reached.
        DevicePropertyBean.DevicelistBean item = (DevicePropertyBean.DevicelistBean) recodeInfo;
        if (item != null) {
            if (item.getEndpoints() != null) {
                // Every endpoint is scanned, so if two endpoints report the same property type,
                // the later one in the list overwrites the earlier text.
                for (int i = 0; i < item.getEndpoints().size(); i++) {
                    DevicePropertyBean.EndpointsBean endpointsBean = item.getEndpoints().get(i);
                    // The type tests are separate if blocks rather than else-if, so each property
                    // is checked against every type, but only one can match since a property has a
                    // single type.
                    for (int j = 0; j < endpointsBean.getProperties().size(); j++) {
                        if (endpointsBean.getProperties().get(j).getProperty_type() == 6) {
                            tv_air_num_1.setText(endpointsBean.getProperties().get(j).getValue().toString());
                        }
                        if (endpointsBean.getProperties().get(j).getProperty_type() == 7) {
                            tv_air_num_2.setText(endpointsBean.getProperties().get(j).getValue().toString());
                            // The rating label is made visible only when its reading is present,
                            // and nothing in this method hides it again.
                            tv_air_out_3.setVisibility(View.VISIBLE);
                            // Type 7 rating: below 75 gives 优, 75 up to and including 115 gives 良,
                            // and above 115 gives 超标. For example, 80 fails the first test and
                            // passes the second, so it shows 良. A non-numeric value makes
                            // Float.parseFloat throw NumberFormatException, and the string is
                            // parsed again for the second test.
                            if (Float.parseFloat(endpointsBean.getProperties().get(j).getValue().toString()) < 75) {
                                tv_air_out_3.setText("优");
                            } else if (Float.parseFloat(endpointsBean.getProperties().get(j).getValue().toString()) <= 115) {
                                tv_air_out_3.setText("良");
                            } else {
                                tv_air_out_3.setText("超标");
                            }
                        }
                        if (endpointsBean.getProperties().get(j).getProperty_type() == 8) {
                            tv_air_num_3.setText(endpointsBean.getProperties().get(j).getValue().toString());
                        }
                        if (endpointsBean.getProperties().get(j).getProperty_type() == 10) {
                            tv_air_num_7.setText(endpointsBean.getProperties().get(j).getValue().toString());
                        }
                        if (endpointsBean.getProperties().get(j).getProperty_type() == 11) {
                            tv_air_num_5.setText(endpointsBean.getProperties().get(j).getValue().toString());
                            tv_air_out_6.setVisibility(View.VISIBLE);
                            // This is the same three-way rating with thresholds 0.2 and 0.6. A
                            // value of 0.5 is not below 0.2 but is at most 0.6, so it gives 良.
                            if (Float.parseFloat(endpointsBean.getProperties().get(j).getValue().toString()) < 0.2) {
                                tv_air_out_6.setText("优");
                            } else if (Float.parseFloat(endpointsBean.getProperties().get(j).getValue().toString()) <= 0.6f) {
                                tv_air_out_6.setText("良");
                            } else {
                                tv_air_out_6.setText("超标");
                            }

                        }
                        if (endpointsBean.getProperties().get(j).getProperty_type() == 12) {
                            tv_air_num_4.setText(endpointsBean.getProperties().get(j).getValue().toString());
                            tv_air_out_4.setVisibility(View.VISIBLE);
                            // Types 12 and 13 share thresholds 0.03 and 0.1. Because the upper
                            // bound is inclusive, 0.1 itself still rates 良, while 0.11 rates 超标.
                            if (Float.parseFloat(endpointsBean.getProperties().get(j).getValue().toString()) < 0.03) {
                                tv_air_out_4.setText("优");
                            } else if (Float.parseFloat(endpointsBean.getProperties().get(j).getValue().toString()) <= 0.1f) {
                                tv_air_out_4.setText("良");
                            } else {
                                tv_air_out_4.setText("超标");
                            }
                        }
                        if (endpointsBean.getProperties().get(j).getProperty_type() == 13) {
                            tv_air_num_6.setText(endpointsBean.getProperties().get(j).getValue().toString());
                            tv_air_out_5.setVisibility(View.VISIBLE);
                            // This uses the same scale as type 12 but writes to tv_air_num_6 and
                            // tv_air_out_5.
                            if (Float.parseFloat(endpointsBean.getProperties().get(j).getValue().toString()) < 0.03) {
                                tv_air_out_5.setText("优");
                            } else if (Float.parseFloat(endpointsBean.getProperties().get(j).getValue().toString()) <= 0.1f) {
                                tv_air_out_5.setText("良");
                            } else {
                                tv_air_out_5.setText("超标");
                            }
                        }

                    }
                }
            }
        }
    }
}
