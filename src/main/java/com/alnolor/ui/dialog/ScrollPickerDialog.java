package com.alnolor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alnolor.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 滚轮选择对话框。kind：17 生日（年、月、日），18 所在地（省、市），19 身高，20 体重，21 职业。
 * 点确定后把各滚轮选中的值按顺序交给 OnChooseListener：生日为数字，身高体重为数字，
 * 职业为在职业列表中的序号，所在地为省名和市名。
 */
public class ScrollPickerDialog extends Dialog {

    public interface OnChooseListener {
        void onChoose(List<String> list);
    }

    static final int KIND_BIRTHDAY = 17;
    static final int KIND_LOCATION = 18;
    static final int KIND_HEIGHT = 19;
    static final int KIND_WEIGHT = 20;

    static final int MIN_YEAR = 1930;
    static final int MIN_HEIGHT = 140, MAX_HEIGHT = 220;
    static final int MIN_WEIGHT = 35, MAX_WEIGHT = 150;

    final Context mContext;
    final int kind;
    OnChooseListener chooseListener;
    private String[] defaults = new String[0];

    NumberPicker yearPicker, monthPicker, dayPicker, provincePicker, cityPicker, singlePicker;
    String[] provinces;

    public ScrollPickerDialog(Context context, int theme, int kind) {
        super(context, theme);
        mContext = context;
        this.kind = kind;
    }

    public ScrollPickerDialog setOnChooseListener(OnChooseListener chooseListener) {
        this.chooseListener = chooseListener;
        return this;
    }

    /**
     * 各滚轮的初始值，顺序同回调；为空或不在范围内的值用默认位置。
     */
    public ScrollPickerDialog setDefault(String... values) {
        this.defaults = values;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_scroll_picker);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);

        yearPicker = (NumberPicker) findViewById(R.id.wv_year);
        monthPicker = (NumberPicker) findViewById(R.id.wv_month);
        dayPicker = (NumberPicker) findViewById(R.id.wv_day);
        provincePicker = (NumberPicker) findViewById(R.id.wv_province);
        cityPicker = (NumberPicker) findViewById(R.id.wv_city);
        singlePicker = (NumberPicker) findViewById(R.id.wv_single);
        TextView titleView = (TextView) findViewById(R.id.scroll_picker_title);

        switch (kind) {
            case KIND_BIRTHDAY: {
                titleView.setText(R.string.choose_birthday);
                int thisYear = Calendar.getInstance().get(Calendar.YEAR);
                setRange(yearPicker, MIN_YEAR, thisYear, defaultInt(0, 0), 1990);
                setRange(monthPicker, 1, 12, defaultInt(1, 0), 1);
                setRange(dayPicker, 1, 31, defaultInt(2, 0), 1);
                ScrollPickerChangeListener dateListener = new ScrollPickerChangeListener(this);
                yearPicker.setOnValueChangedListener(dateListener);
                monthPicker.setOnValueChangedListener(dateListener);
                updateDays();
                show(yearPicker, monthPicker, dayPicker);
                break;
            }
            case KIND_LOCATION: {
                titleView.setText(R.string.choose_city);
                provinces = mContext.getResources().getStringArray(R.array.work_location_array);
                setValues(provincePicker, provinces, indexOf(provinces, defaultString(0)));
                provincePicker.setOnValueChangedListener(new ScrollPickerChangeListener(this));
                updateCities(defaultString(1));
                show(provincePicker, cityPicker);
                break;
            }
            case KIND_HEIGHT:
                titleView.setText(R.string.choose_height);
                setUnitValues(MIN_HEIGHT, MAX_HEIGHT, "厘米", defaultInt(0, 0), 170);
                show(singlePicker);
                break;
            case KIND_WEIGHT:
                titleView.setText(R.string.choose_weight);
                setUnitValues(MIN_WEIGHT, MAX_WEIGHT, "公斤", defaultInt(0, 0), 55);
                show(singlePicker);
                break;
            default:
                titleView.setText(R.string.choose_career);
                String[] careers = mContext.getResources().getStringArray(R.array.profile_career_array);
                setValues(singlePicker, careers, defaultInt(0, 0));
                show(singlePicker);
                break;
        }

        findViewById(R.id.scroll_picker_ok).setOnClickListener(new ScrollPickerOkListener(this));
        findViewById(R.id.scroll_picker_cancel).setOnClickListener(new DismissClickListener(this));
    }

    /**
     * 按当前年月重设日的范围（闰年二月 29 天）。
     */
    void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = Math.min(dayPicker.getValue(), max);
        dayPicker.setMaxValue(max);
        dayPicker.setValue(day);
    }

    /**
     * 换成当前省份的城市列表，选中名为 city 的城市（没有则第一个）。
     */
    void updateCities(String city) {
        int id = mContext.getResources().getIdentifier("work_location_name_array_" + provincePicker.getValue(),
                "array", mContext.getPackageName());
        String[] cities = id == 0 ? new String[0] : mContext.getResources().getStringArray(id);
        if (cities.length == 0) {
            // 直辖市等没有下级列表的，城市就是省名本身
            cities = new String[]{provinces[provincePicker.getValue()]};
        }
        setValues(cityPicker, cities, indexOf(cities, city));
    }

    /**
     * 各可见滚轮当前选中的值，顺序同回调。
     */
    List<String> getChosen() {
        List<String> list = new ArrayList<String>();
        switch (kind) {
            case KIND_BIRTHDAY:
                list.add(String.valueOf(yearPicker.getValue()));
                list.add(String.valueOf(monthPicker.getValue()));
                list.add(String.valueOf(dayPicker.getValue()));
                break;
            case KIND_LOCATION:
                list.add(provincePicker.getDisplayedValues()[provincePicker.getValue()]);
                list.add(cityPicker.getDisplayedValues()[cityPicker.getValue()]);
                break;
            case KIND_HEIGHT:
                list.add(String.valueOf(MIN_HEIGHT + singlePicker.getValue()));
                break;
            case KIND_WEIGHT:
                list.add(String.valueOf(MIN_WEIGHT + singlePicker.getValue()));
                break;
            default:
                list.add(String.valueOf(singlePicker.getValue()));
                break;
        }
        return list;
    }

    private void show(NumberPicker... pickers) {
        for (NumberPicker picker : pickers) {
            picker.setVisibility(View.VISIBLE);
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        }
    }

    private void setUnitValues(int min, int max, String unit, int value, int fallback) {
        String[] labels = new String[max - min + 1];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = (min + i) + unit;
        }
        setValues(singlePicker, labels, (value < min || value > max ? fallback : value) - min);
    }

    private static void setRange(NumberPicker picker, int min, int max, int value, int fallback) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value < min || value > max ? fallback : value);
    }

    private static void setValues(NumberPicker picker, String[] values, int index) {
        // 先清掉旧的显示值，否则缩短列表时 NumberPicker 会越界
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, values.length - 1));
        picker.setDisplayedValues(values.length == 0 ? null : values);
        picker.setValue(index < 0 || index >= values.length ? 0 : index);
        picker.setWrapSelectorWheel(false);
    }

    private static int indexOf(String[] values, String value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(value)) return i;
        }
        return -1;
    }

    private String defaultString(int i) {
        return i < defaults.length && defaults[i] != null ? defaults[i] : "";
    }

    private int defaultInt(int i, int fallback) {
        try {
            return Integer.parseInt(defaultString(i).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
