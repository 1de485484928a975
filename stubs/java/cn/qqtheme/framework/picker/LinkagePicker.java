// Stands in for AndroidPicker's (cn.qqtheme.framework) LinkagePicker; not served by any registry.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Two or three wheels where each wheel's items depend on the one before it (DataProvider);
 * reports the picked strings (third null when isOnlyTwo()).
 */
public class LinkagePicker extends WheelPicker {

    public interface DataProvider {
        List<String> provideFirstData();

        List<String> provideSecondData(int firstIndex);

        List<String> provideThirdData(int firstIndex, int secondIndex);

        boolean isOnlyTwo();
    }

    public interface OnStringPickListener {
        void onPicked(String first, String second, String third);
    }

    private final DataProvider provider;
    private int selectedFirstIndex;
    private int selectedSecondIndex;
    private int selectedThirdIndex;
    private NumberPicker secondWheel;
    private NumberPicker thirdWheel;
    private OnStringPickListener onStringPickListener;

    public LinkagePicker(Activity activity, DataProvider provider) {
        super(activity);
        this.provider = provider;
    }

    public void setSelectedIndex(int firstIndex, int secondIndex) {
        selectedFirstIndex = firstIndex;
        selectedSecondIndex = secondIndex;
    }

    public void setOnStringPickListener(OnStringPickListener listener) {
        this.onStringPickListener = listener;
    }

    private List<String> orEmpty(List<String> list) {
        return list == null ? new ArrayList<String>() : list;
    }

    private void refreshSecond() {
        setWheelValues(secondWheel, orEmpty(provider.provideSecondData(selectedFirstIndex)), selectedSecondIndex);
        selectedSecondIndex = secondWheel.getValue();
        refreshThird();
    }

    private void refreshThird() {
        if (thirdWheel != null) {
            setWheelValues(thirdWheel, orEmpty(provider.provideThirdData(selectedFirstIndex, selectedSecondIndex)), selectedThirdIndex);
            selectedThirdIndex = thirdWheel.getValue();
        }
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = row();
        NumberPicker first = makeWheel(orEmpty(provider.provideFirstData()), selectedFirstIndex);
        secondWheel = makeWheel(new ArrayList<String>(), 0);
        thirdWheel = provider.isOnlyTwo() ? null : makeWheel(new ArrayList<String>(), 0);
        refreshSecond();
        first.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedFirstIndex = newVal;
                selectedSecondIndex = 0;
                selectedThirdIndex = 0;
                refreshSecond();
            }
        });
        secondWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedSecondIndex = newVal;
                selectedThirdIndex = 0;
                refreshThird();
            }
        });
        addWheel(row, first);
        addWheel(row, secondWheel);
        if (thirdWheel != null) {
            thirdWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    selectedThirdIndex = newVal;
                }
            });
            addWheel(row, thirdWheel);
        }
        return row;
    }

    private static String at(List<String> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    @Override
    protected void onSubmit() {
        if (onStringPickListener == null) {
            return;
        }
        String first = at(provider.provideFirstData(), selectedFirstIndex);
        String second = at(provider.provideSecondData(selectedFirstIndex), selectedSecondIndex);
        String third = provider.isOnlyTwo() ? null
                : at(provider.provideThirdData(selectedFirstIndex, selectedSecondIndex), selectedThirdIndex);
        onStringPickListener.onPicked(first, second, third);
    }
}
