// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Shows the options as a list dialog; tapping a row closes it and reports that row's position
 * (options1) to the listener. The list given to setPicker is read again on every show, so changes
 * made to it in place appear the next time.
 */
public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<T> options;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<T> options) {
        this.options = options;
    }

    public void show() {
        int count = options == null ? 0 : options.size();
        CharSequence[] labels = new CharSequence[count];
        for (int i = 0; i < count; i++) {
            labels[i] = String.valueOf(options.get(i));
        }
        new AlertDialog.Builder(context)
                .setItems(labels, (d, which) ->
                        listener.onOptionsSelect(which, 0, 0, ((AlertDialog) d).getListView()))
                .setNegativeButton("取消", null)
                .show();
    }
}
