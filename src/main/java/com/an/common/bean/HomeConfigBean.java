/*
 * Keeps the ordered list of home-screen tiles, each with a title, a drawable picked from images by
 * imageIndex, and a route string. One shared instance builds a default list and reorders it by a
 * JSON array of default positions saved in preferences. It then merges the result with the default
 * list again, so missing tiles get inserted. saveConfig writes the current order back.
 */
package com.an.common.bean;

import android.content.Context;

import androidx.annotation.DrawableRes;

import com.welbefen.ajjyplusaarmain.R;
import com.an.common.utils.PreferenceHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class HomeConfigBean implements Serializable {

    public static final int VERSION = 1;

    public static HomeConfigBean mInstance;
    public static final String DATA_FILE_NAME = "HomeConfigBean";
    public static final String KEY_VERSION = "version";

    public static final String KEY_DATA = "data";
    public boolean enableFace = false, enableElevator = false, enableMember = false;
    /**
     * Read through Item.imageIndex, so every imageIndex used below must fall within these 16
     * entries.
     */
    public int[] images = {
            R.drawable.plus_home_visitor,
            R.drawable.plus_home_smart_phone,
            R.drawable.plus_home_visitor,
            R.drawable.plus_home_car_lock,
            R.drawable.plus_home_property_pay,
            R.drawable.plus_home_car_to_pay,
            R.drawable.plus_home_property_pay,
            R.drawable.plus_home_maintenance,
            R.drawable.plus_home_elevator,
            R.drawable.plus_home_car_search,
            R.drawable.plus_home_face,
            R.drawable.plus_home_car,
            R.drawable.plus_home_proprety,
            R.drawable.plus_home_member,
            R.drawable.plus_extension_item,
            R.drawable.plus_short_item

    };
    public List<Item> collection = new ArrayList<>();
    public List<Item> list = new ArrayList<>();

    public HomeConfigBean(Context context) {
        loadUserConfig(context);
    }

    /**
     * The context is used only on the first call; later calls return the existing instance.
     */
    public static HomeConfigBean getInstance(Context context) {
        if (mInstance == null) {
            synchronized (HomeConfigBean.class) {
                if (mInstance == null) {
                    mInstance = new HomeConfigBean(context);
                }
            }
        }
        return mInstance;
    }


    /**
     * Clears and refills collection, adding the three optional tiles only when their flags are
     * set, then stamps each index with its position. With every flag false this gives six tiles
     * with indexes 0 to 5.
     */
    private void loadDefaultConfig() {
        collection.clear();
        collection.add(new Item("访客邀请", 0, "", "visitor/AjjyPlusVisitorsActivity"));
        collection.add(new Item("手机开门", 1, "", "openDoor/AjjyPlusSmartPhoneOpenActivity"));
        collection.add(new Item("物业维护", 12, "", "home/AjjyPlusPropertyListActivity"));
        if (enableFace) {
            collection.add(new Item("人脸注册", 10, "", "home/AjjyPlusFaceActivity"));
        }
        collection.add(new Item("车辆查询", 9, "", "home/AjjyPlusCarQueryActivity"));
        if (enableMember) {
            collection.add(new Item("会员缴费", 13, "", "pay/PlusMemberPayListActivity"));
        }
        collection.add(new Item("物业缴费", 4, "", "pay/AjjyPlusPayHouseListActivity"));
        if (enableElevator) {
            collection.add(new Item("呼叫电梯", 8, "", "home/AjjyPlusEleDevicesListActivity"));
        }
        collection.add(new Item("短期通行证", 15, "", "openDoor/PlusShortPassSelectActivity"));
        for (int i = 0; i < collection.size(); i++) {
            collection.get(i).index = i;
        }
    }

    private void loadUserConfig(Context context) {
        loadDefaultConfig();
        try {
            PreferenceHelper.readInt(context, DATA_FILE_NAME, KEY_VERSION, 0);
            // Each saved number is a position in the default list. Valid first occurrences are
            // kept in saved order, while out-of-range and repeated numbers are dropped.
            String string_data = PreferenceHelper.readString(context, DATA_FILE_NAME, KEY_DATA, "[]");
            JSONArray jsonArray = new JSONArray(string_data);
            List<Item> userCollection = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                int index = jsonArray.getInt(i);
                if (index >= 0 && index < collection.size()){
                    if (!userCollection.contains(collection.get(index))){
                        userCollection.add(collection.get(index));
                    }
                }
            }
            // Unsaved tiles go back to their default position if the list is long enough, or else
            // to the end. For example, with defaults 0 to 5 and saved [3, 0], tile 1 goes in at 1
            // and tile 2 at 2, then tiles 4 and 5 are appended, giving [3, 1, 2, 0, 4, 5].
            collection.removeAll(userCollection);
            for (Item item : collection) {
                if (userCollection.size() > item.index) {
                    userCollection.add(item.index, item);
                } else {
                    userCollection.add(item);
                }
            }
            collection.clear();
            collection.addAll(userCollection);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        removeDisable();
    }

    /**
     * The copy must be taken first because loadDefaultConfig clears collection. Each fresh default
     * tile missing from the copy is then inserted at its default index or appended, and matching
     * uses Item.equals, so old and new instances with the same title count as one.
     */
    private void removeDisable() {
        List<Item> temp = new ArrayList<>(collection);
        loadDefaultConfig();
        for (int i = 0; i < collection.size(); i++) {
            Item item = collection.get(i);
            if (!item.enable) {
                temp.remove(item);
            } else if (!temp.contains(item)) {
                if (temp.size() > item.index) {
                    temp.add(item.index, item);
                } else {
                    temp.add(item);
                }
            }
        }
        collection.clear();
        collection.addAll(temp);
    }

    public void reloadConfig(Context context) {
        loadUserConfig(context);
    }

    public void resetConfig(Context context) {
        loadDefaultConfig();
        removeDisable();
    }

    /**
     * collection.toString() yields each item's index, such as "[3, 1, 2, 0, 4, 5]", which
     * loadUserConfig parses back as a JSON array.
     */
    public void saveConfig(Context context) {
        PreferenceHelper.write(context, DATA_FILE_NAME, KEY_DATA, collection.toString());
        PreferenceHelper.write(context, DATA_FILE_NAME, KEY_VERSION, VERSION);
    }

    /**
     * The new flags reach collection at once through removeDisable but are not written to
     * preferences.
     */
    public void setEnableFace(boolean enableFace, boolean enableElevator, boolean enableMember) {
        this.enableFace = enableFace;
        this.enableElevator = enableElevator;
        this.enableMember = enableMember;
        removeDisable();
    }

    public class Item {
        public String title;
        /**
         * Default position set by loadDefaultConfig. It is not updated when the tile moves, and it
         * is the value that gets saved.
         */
        public int index;
        @DrawableRes
        public int image;
        public String subtitle;
        public String url;
        public int imageIndex;
        public boolean enable;


        public Item(String title, int imageIndex, String subtitle, String url) {
            this(title, imageIndex, subtitle, url, true);
        }

        public Item(String title, int imageIndex, String subtitle, String url, boolean enable) {
            this.title = title;
            this.image = images[imageIndex];
            this.subtitle = subtitle;
            this.url = url;
            this.imageIndex = imageIndex;
            this.enable = enable;
        }

        @Override
        public boolean equals(Object obj) {
            // Items count as equal when they are the same object or share a title; contains,
            // remove and removeAll depend on this.
            return super.equals(obj) || (obj instanceof Item && this.title.equals(((Item) obj).title));
        }

        @Override
        public int hashCode() {
            return imageIndex;
        }

        @Override
        public String toString() {
            // Must stay the bare index, because saveConfig stores the list's string form as JSON.
            return index + "";
        }
    }


}
