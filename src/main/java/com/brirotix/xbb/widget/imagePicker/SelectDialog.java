/*
 * Shows names as a full-width list pinned to the bottom of the window. onCreate binds an
 * ArrayAdapter that can recolour rows. Tapping a row dismisses the dialog and then reports the
 * row's position, which indexes names; Cancel only dismisses.
 */
package com.brirotix.xbb.widget.imagePicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brirotix.xbb.R;

import java.util.List;

/**
 * A list of choices at the bottom of the screen; a choice is reported and closes the dialog.
 */
public class SelectDialog extends Dialog {
    private final SelectDialogListener listener;
    private final List<String> names;
    /**
     * 0, the int default, means setItemColor was not called, and rows keep the layout's text
     * colour.
     */
    private int firstItemColor;
    private int otherItemColor;

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public SelectDialog(Activity activity, int theme, SelectDialogListener listener, List<String> names) {
        super(activity, theme);
        this.listener = listener;
        this.names = names;
    }

    /**
     * Both colours are read each time a row is bound, so a call takes effect on rows bound after
     * it.
     */
    public void setItemColor(int firstItemColor, int otherItemColor) {
        this.firstItemColor = firstItemColor;
        this.otherItemColor = otherItemColor;
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select);
        getWindow().setGravity(Gravity.BOTTOM);
        // Applied after setContentView so the window spans the full width and grows only as tall
        // as its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.item_select, R.id.tvName, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // setItemColor(red, gray) paints row 0 red and every other row gray. A first
                // colour of 0 turns recolouring off for all rows, even when the other colour is
                // non-zero.
                if (firstItemColor != 0) {
                    ((TextView) view.findViewById(R.id.tvName)).setTextColor(position == 0 ? firstItemColor : otherItemColor);
                }
                return view;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed first, then the listener receives the position; the
                // listener is called without a null check, so it must be non-null.
                dismiss();
                listener.onItemClick(parent, view, position, id);
            }
        });
        // Cancel closes the dialog without calling the listener.
        findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
