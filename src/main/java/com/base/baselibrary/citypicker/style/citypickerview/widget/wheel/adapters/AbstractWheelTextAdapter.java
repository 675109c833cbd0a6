/*
 * Turns row indexes into text rows for a wheel. getItem and getEmptyItem both reuse convertView or
 * build one through createView, then find the label through getTextView and fill it: getItemText
 * supplies the text for real rows, and padding rows get an empty string. The two resource ids are
 * read on every call, so set them before the wheel asks for rows; 0 means an id is not set.
 */
package com.base.baselibrary.citypicker.style.citypickerview.widget.wheel.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel adapter whose rows show text. A row comes from the layout set with setItemResource (its
 * text view found by setItemTextResource, or the whole row when that is 0); without a layout a plain
 * centred TextView is made.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    /**
     * Layout inflated for each row; with 0, createView builds a plain centred TextView instead.
     */
    protected int itemResourceId;
    /**
     * Id of the label inside the row layout; with 0, the row view itself must be the TextView.
     */
    protected int itemTextResourceId;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The text shown on row index.
     */
    protected abstract CharSequence getItemText(int index);

    public void setItemResource(int itemResourceId) {
        this.itemResourceId = itemResourceId;
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // An out-of-range index returns no view and never reaches getItemText, so subclasses only
        // see 0 to getItemsCount()-1.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        if (convertView == null) {
            convertView = createView(parent);
        }
        TextView textView = getTextView(convertView);
        if (textView != null) {
            CharSequence text = getItemText(index);
            // A null text is shown as empty so a reused row never keeps its previous label.
            textView.setText(text == null ? "" : text);
        }
        return convertView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createView(parent);
        }
        TextView textView = getTextView(convertView);
        if (textView != null) {
            textView.setText("");
        }
        return convertView;
    }

    private View createView(ViewGroup parent) {
        if (itemResourceId != 0) {
            // attachToRoot is false because the wheel adds the row itself; parent only supplies
            // layout params.
            return inflater.inflate(itemResourceId, parent, false);
        }
        TextView textView = new TextView(context);
        // 8 dp converted to pixels for the current density, e.g. 16 px at density 2.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        textView.setPadding(0, padding, 0, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(0xFF333333);
        textView.setLines(1);
        return textView;
    }

    private TextView getTextView(View view) {
        if (itemTextResourceId != 0) {
            View textView = view.findViewById(itemTextResourceId);
            // A missing id or a match that is not a TextView gives null, and callers then leave
            // the row's text unchanged.
            return textView instanceof TextView ? (TextView) textView : null;
        }
        return view instanceof TextView ? (TextView) view : null;
    }
}
