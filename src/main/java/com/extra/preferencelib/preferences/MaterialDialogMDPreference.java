/*
 * A tap builds and shows a fresh Material dialog each time, with three hooks for subclasses:
 * onBindDialogView fills the inflated layout, onPrepareDialogBuilder changes the builder just
 * before it shows, and onDialogClosed hears the outcome. The button listener only records which
 * button was pressed. The result is reported from the dismiss listener, so a dialog closed by back
 * or an outside tap, with no button press, reports false.
 */
package com.extra.preferencelib.preferences;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.preference.DialogPreference;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import unnamed.MaterialDialogThemeResolver;

/**
 * A dialog preference that opens its own Material dialog on a tap: the dialog layout of the XML
 * (android:dialogLayout) is bound in onBindDialogView, the builder is prepared in
 * onPrepareDialogBuilder, and mWhichButtonClicked holds the button that closed it.
 */
public class MaterialDialogMDPreference extends DialogPreference
        implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener {
    public CharSequence mPositiveText;
    public CharSequence mNegativeText;
    public int mWhichButtonClicked;

    public MaterialDialogMDPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPositiveText = getPositiveButtonText();
        mNegativeText = getNegativeButtonText();
    }

    @Override
    protected void onClick() {
        // Reset on every showing, so a dialog dismissed without a button press reports false
        // instead of the previous dialog's button.
        mWhichButtonClicked = DialogInterface.BUTTON_NEGATIVE;
        Context context = getContext();
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context,
                MaterialDialogThemeResolver.resolveDialogTheme(context));
        builder.setTitle(getDialogTitle()).setIcon(getDialogIcon())
                .setPositiveButton(mPositiveText, this).setNegativeButton(mNegativeText, this);
        // An id of 0 means no dialog layout was given, so the message text is shown instead of an
        // inflated view.
        if (getDialogLayoutResource() != 0) {
            View view = LayoutInflater.from(context).inflate(getDialogLayoutResource(), null);
            onBindDialogView(view);
            builder.setView(view);
        } else {
            builder.setMessage(getDialogMessage());
        }
        // Runs after title, icon, buttons and content are set, so a subclass can override any of
        // them.
        onPrepareDialogBuilder(builder);
        builder.setOnDismissListener(this);
        builder.show();
    }

    public void onBindDialogView(View view) {
    }

    public void onPrepareDialogBuilder(MaterialAlertDialogBuilder builder) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        mWhichButtonClicked = which;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        onDialogClosed(mWhichButtonClicked == DialogInterface.BUTTON_POSITIVE);
    }

    public void onDialogClosed(boolean positiveResult) {
    }
}
