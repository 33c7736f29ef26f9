/*
 * Lets the user pick a country or region from a string-array resource and returns the chosen name
 * to the caller. initFriendList turns each name into a bean tagged with an uppercase pinyin
 * initial or "#", then sorts the beans with PinyinComparator. The sorted list feeds an adapter
 * drawn with sticky letter headers and dividers. A letter side bar scrolls to the first entry of
 * the touched letter, and each edit of the search box re-filters and re-sorts the list through
 * filterData. initListener uses the adapter built in initView, so it must run after initView.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.util.CharacterParser;
import com.norvivik.smarthome.common.util.PinyinComparator;
import com.norvivik.smarthome.common.util.PinyinUtils;
import com.norvivik.smarthome.model.bean.SelectCountryBean;
import com.norvivik.smarthome.ui.adapter.MainFragment2Adapter;
import com.norvivik.smarthome.ui.expand.StickyRecyclerHeadersDecoration;
import com.norvivik.smarthome.ui.widgets.ClearEditText;
import com.norvivik.smarthome.ui.widgets.DividerDecoration;
import com.norvivik.smarthome.ui.widgets.SideBar;
import com.norvivik.smarthome.ui.widgets.TouchableRecyclerView;
import com.norvivik.smarthome.ui.widgets.ZSideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectCountryActivity extends BaseActivity {

    public TouchableRecyclerView rv_contact_member;
    public SideBar contact_sidebar;
    public TextView contact_dialog;
    public ZSideBar contact_zsidebar;
    public CharacterParser characterParser;
    /**
     * Full sorted list with sort letters set; filterData always filters from it, never from the
     * currently shown subset.
     */
    public List<SelectCountryBean> friendsBeans;
    public PinyinComparator pinyinComparator;
    public MainFragment2Adapter mainFragment2Adapter;
    public ClearEditText clearEditText;
    public RelativeLayout title_left_bg;


    @Override
    public int getLayoutRes() {

        return R.layout.activity_selectcountry;
    }

    @Override
    public void onClick(View v, int resId) {

    }

    @Override
    public void initView() {
        TextView title_tv = findView(R.id.title_tv);
        title_tv.setText("请选择国家/地区");


        // 实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        // Used for the initial sort and again after every filter, so shown results keep the same
        // letter order.
        pinyinComparator = new PinyinComparator();
        title_left_bg = findViewById(R.id.title_left_bg);
        rv_contact_member = findView(R.id.contact_member);
        contact_sidebar = findView(R.id.contact_sidebar);
        contact_zsidebar = findView(R.id.contact_zsidebar);
        clearEditText = findView(R.id.ll_search);
        clearEditText.requestFocus();
        clearEditText.setShakeAnimation();
        contact_dialog = findView(R.id.contact_dialog);

        rv_contact_member.setLayoutManager(new LinearLayoutManager(this));

        //数据
        List<SelectCountryBean> countries = new ArrayList<>();
        // These beans carry only the name; initFriendList builds fresh beans from them with the
        // sort letter added.
        String[] countryNames = getResources().getStringArray(R.array.cities_data);
        for (int i = 0; i < countryNames.length; i++) {
            SelectCountryBean selectCountryBean = new SelectCountryBean();
            selectCountryBean.setCountryName(countryNames[i]);
            countries.add(selectCountryBean);
        }
        // Must come before the adapter is created, because it is what assigns friendsBeans;
        // otherwise the adapter would receive null.
        initFriendList(countries);
        mainFragment2Adapter = new MainFragment2Adapter(this, friendsBeans);
        rv_contact_member.setAdapter(mainFragment2Adapter);

        StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(mainFragment2Adapter);
        rv_contact_member.addItemDecoration(headersDecoration);
        rv_contact_member.addItemDecoration(new DividerDecoration(this));
        contact_zsidebar.setupWithRecycler(rv_contact_member);
        contact_sidebar.setTextView(contact_dialog);
        contact_sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(final String s) {
                if (mainFragment2Adapter != null) {
                    mainFragment2Adapter.closeOpenedSwipeItemLayoutWithAnim();
                }
                // Only the first character of the touched letter is used; a result of -1 means no
                // entry has that section, so the list stays where it is (e.g. touching a letter no
                // country starts with).
                int position = mainFragment2Adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    rv_contact_member.getLayoutManager().scrollToPosition(position);
                }
            }
        });
    }

    @Override
    public void initData() {
        clearEditText.setCursorVisible(false);
        clearEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //根据输入框输入值的改变来过滤搜索
                filterData(s.toString());

            }

            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    public void initListener() {
        // The string the adapter passes back is returned under the "nickName" extra with
        // RESULT_OK, and the screen closes.
        mainFragment2Adapter.setListener(new MainFragment2Adapter.OnClickListener() {
            @Override
            public void onClick(String nickName) {
                //处理点击事件
                Intent data = new Intent();
                data.putExtra("nickName", nickName);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * An entry matches if its name contains the text, or if its getFirstSpell value starts with
     * the text as-is, lowercased or uppercased. The input itself is never case-converted: if
     * getFirstSpell gives "ZG", then "zg" matches through the lowercase branch, but "Zg" matches
     * none of the three.
     */
    private void filterData(String filterStr) {
        List<SelectCountryBean> filterDateList = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            // For empty input the full list object itself is used, so the sort below reorders
            // friendsBeans in place. It is already sorted, so the order does not change.
            filterDateList = friendsBeans;
        } else {
            filterDateList.clear();
            for (SelectCountryBean friendsBean : friendsBeans) {
                if (friendsBean.getCountryName().indexOf(filterStr.toString()) != -1 || PinyinUtils.getFirstSpell(friendsBean.getCountryName()).startsWith(filterStr.toString())
                        || PinyinUtils.getFirstSpell(friendsBean.getCountryName()).toLowerCase().startsWith(filterStr.toString())
                        || PinyinUtils.getFirstSpell(friendsBean.getCountryName()).toUpperCase().startsWith(filterStr.toString())) {
                    filterDateList.add(friendsBean);
                }
            }
        }
        Collections.sort(filterDateList, pinyinComparator);
        // The adapter receives a new list on every keystroke, or the shared full list when the box
        // is emptied.
        mainFragment2Adapter.updateList(filterDateList);
    }

    /**
     * getSelling must return at least one character, since substring(0, 1) throws on an empty
     * string. Example: pinyin starting "b" gives sort letter "B", while one starting with a digit
     * or symbol gives "#".
     */
    private void initFriendList(List<SelectCountryBean> countryBeans) {
        friendsBeans = new ArrayList<>();
        for (int i = 0; i < countryBeans.size(); i++) {
            SelectCountryBean friendsBean = new SelectCountryBean();

            String pinyin = characterParser.getSelling(countryBeans.get(i).getCountryName());
            String sortString = pinyin.substring(0, 1).toUpperCase();
            friendsBean.setCountryName(countryBeans.get(i).getCountryName());
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                friendsBean.setSortLetters(sortString);
            } else {
                friendsBean.setSortLetters("#");
            }
            friendsBeans.add(friendsBean);
        }
        // 根据a-z进行排序源数据
        Collections.sort(friendsBeans, pinyinComparator);
    }

}
