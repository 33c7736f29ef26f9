/*
 * Collects options-picker settings into one PickerConfig through chained setters and hands that
 * object to a new OptionsPickerView on build. The constructor fixes the config type, context and
 * data source; every setter writes one or more config fields and returns the same builder, so
 * calls chain in any order, a later call overwriting a field written earlier. Fields never set
 * keep whatever PickerConfig assigns.
 */
package app.wheel.builder;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;

import com.contrarywind.view.WheelView;

import app.wheel.config.PickerConfig;
import app.wheel.listener.ItemLabelFormatter;
import app.wheel.listener.ItemSelectListener;
import app.wheel.listener.PickerDataSource;
import app.wheel.view.OptionsPickerView;

public class OptionsPickerBuilder {
    /**
     * Public, so code holding the builder can read or change the config directly, bypassing the
     * setters.
     */
    public PickerConfig config;

    /**
     * Context and data source are required up front; TYPE_OPTIONS distinguishes this config from
     * those built with TYPE_TIME.
     */
    public OptionsPickerBuilder(Context context, PickerDataSource dataSource) {
        config = new PickerConfig(PickerConfig.TYPE_OPTIONS);
        config.context = context;
        config.dataSource = dataSource;
    }

    public OptionsPickerBuilder setTitleText(String titleText) {
        config.titleText = titleText;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String textContentCancel) {
        config.cancelText = textContentCancel;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String textContentConfirm) {
        config.submitText = textContentConfirm;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int textColorConfirm) {
        config.submitColor = textColorConfirm;
        return this;
    }

    public OptionsPickerBuilder setCyclic(boolean cyclic) {
        config.cyclic = cyclic;
        return this;
    }

    public OptionsPickerBuilder setTextSize(int textSize) {
        config.textSize = textSize;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        config.textColorCenter = textColorCenter;
        return this;
    }

    /**
     * Writes dividerPaddingStart, the field setDividerPadding and setDividerPaddingAll also write,
     * so whichever of these runs last decides its value.
     */
    public OptionsPickerBuilder setLineSpacing(int lineSpacing) {
        config.dividerPaddingStart = lineSpacing;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int textSize) {
        config.contentTextSize = textSize;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        config.dividerColor = dividerColor;
        return this;
    }

    public OptionsPickerBuilder setTextColorOut(int textColorOut) {
        config.textColorOut = textColorOut;
        return this;
    }


    /**
     * Expects a packed ARGB color int, as the ColorInt annotation signals, not a color resource
     * id.
     */
    public OptionsPickerBuilder setBackgroundColor(@ColorInt int backgroundColor) {
        config.backgroundColor = backgroundColor;
        return this;
    }

    public OptionsPickerBuilder setPaddingSize(int paddingSize) {
        config.paddingSize = paddingSize;
        return this;
    }

    public OptionsPickerBuilder setSelectedIndexBoost(int selectedIndex) {
        config.selectedIndexBoost = selectedIndex;
        return this;
    }

    public OptionsPickerBuilder setDecorationColor(int decorationColor) {
        config.decorationColor = decorationColor;
        return this;
    }


    /**
     * Only stored here; nothing in the builder invokes the listener.
     */
    public OptionsPickerBuilder setConfirmClickListener(View.OnClickListener confirmBtnClick) {
        config.confirmClickListener = confirmBtnClick;
        return this;
    }

    public OptionsPickerBuilder setItemCount(int itemCount) {
        config.itemCount = itemCount;
        return this;
    }

    public OptionsPickerBuilder setLooping(boolean looping) {
        config.looping = looping;
        return this;
    }

    public OptionsPickerBuilder setDrawDivider(boolean show) {
        config.drawDivider = show;
        return this;
    }


    public OptionsPickerBuilder setDividerShadowColor(@ColorInt int color) {
        config.dividerShadowColor = color;
        return this;
    }

    /**
     * Writes the same field as setTextColorCenter, so the later of the two calls wins.
     */
    @Deprecated
    public OptionsPickerBuilder setTextColorFocus(int textColorCenter) {
        config.textColorCenter = textColorCenter;
        return this;
    }

    /**
     * Parameter order is Y, X, Z; each value goes to the field of the same letter, so
     * setOffsets(5, 0, 0) sets offsetY to 5 and the other two to 0.
     */
    public OptionsPickerBuilder setOffsets(int offsetY, int offsetX, int offsetZ) {
        config.offsetY = offsetY;
        config.offsetX = offsetX;
        config.offsetZ = offsetZ;
        return this;
    }

    public OptionsPickerBuilder setGravityOffset(int gravityOffset) {
        config.gravityOffset = gravityOffset;
        return this;
    }

    public OptionsPickerBuilder setDecorView(ViewGroup decorView) {
        config.decorView = decorView;
        return this;
    }


    /**
     * Level and formatter are stored as a pair; a second call replaces both.
     */
    public OptionsPickerBuilder setLabelFormatter(int level, ItemLabelFormatter formatter) {
        config.labelLevel = level;
        config.labelFormatter = formatter;
        return this;
    }

    public OptionsPickerBuilder setCenterLabel(boolean centerLabel) {
        config.centerLabel = centerLabel;
        return this;
    }


    /**
     * All three labels are replaced on each call; a null argument stores null for that label.
     */
    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
        config.label1 = label1;
        config.label2 = label2;
        config.label3 = label3;
        return this;
    }


    public OptionsPickerBuilder setItemSpacing(float itemSpacing) {
        config.itemSpacing = itemSpacing;
        return this;
    }

    public OptionsPickerBuilder setDividerType(WheelView.DividerType dividerType) {
        config.dividerType = dividerType;
        return this;
    }

    public OptionsPickerBuilder setTypeface(Typeface wheelViewTypeface) {
        config.typeface = wheelViewTypeface;
        return this;
    }

    /**
     * All three flags are written every time, so one cannot be changed here without restating the
     * other two.
     */
    public OptionsPickerBuilder setLinkage(boolean option1, boolean option2, boolean option3) {
        config.linkage1 = option1;
        config.linkage2 = option2;
        config.linkage3 = option3;
        return this;
    }

    public OptionsPickerBuilder setDividerPadding(int paddingStart, int paddingEnd) {
        config.dividerPaddingStart = paddingStart;
        config.dividerPaddingEnd = paddingEnd;
        return this;
    }

    /**
     * Same as setDividerPadding plus delPadding; it also overwrites any value from setLineSpacing.
     */
    public OptionsPickerBuilder setDividerPaddingAll(int paddingStart, int paddingEnd, int delPadding) {
        config.dividerPaddingStart = paddingStart;
        config.dividerPaddingEnd = paddingEnd;
        config.delPadding = delPadding;
        return this;
    }

    public OptionsPickerBuilder setHighlightSelected(boolean highlightSelected) {
        config.highlightSelected = highlightSelected;
        return this;
    }


    public OptionsPickerBuilder setOnItemSelectListener(ItemSelectListener listener) {
        config.itemSelectListener = listener;
        return this;
    }


    /**
     * T is chosen by the caller's assignment target and is not checked against the data source;
     * the builder's own config object is passed to the view.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(config);
    }

}
