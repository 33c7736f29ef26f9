package app.wheel.listener;

/**
 * Turns an item of the wheel the formatter is set for (PickerConfig.labelLevel, 0 = first wheel)
 * into the text shown for it.
 */
public interface ItemLabelFormatter {
    String format(Object item, int position);
}
