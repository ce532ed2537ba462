/*
 * Shows a centred dialog whose two text lines are filled with a user label. The constructor
 * inflates the layout and wires the OK button to dismiss, onCreate sizes the window, and
 * show(String) fills in the text before showing.
 */
package launcher.note10.launcher.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;

public final class ParallelSpaceAttentionDialog extends Dialog
{

    private final TextView mInfomation;
    private final TextView mStep3;

    public ParallelSpaceAttentionDialog(@NonNull Launcher context)
    {
        super(context, R.style.quick_option_dialog);
        setContentView(R.layout.parallel_space_attention_dialog);
        mInfomation = findViewById(R.id.attention_infomation);
        mStep3 = findViewById(R.id.attention_step3);
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // The width is 7/8 of the shorter screen side, so it fits in either orientation. For 1080
        // x 2340 that is 945px.
        layoutParams.width = (displayMetrics.widthPixels < displayMetrics.heightPixels ?
            displayMetrics.widthPixels : displayMetrics.heightPixels) * 7 / 8;

        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.CENTER);
    }

    public void show(String userLabel)
    {
        mInfomation.setText(String.format(getContext().getResources().getString(R.string.attention_infomation), userLabel));
        // The step label is wrapped in bold tags that Html.fromHtml turns into styled text.
        // userLabel is inserted into both strings by String.format.
        String sStep3 = "<b>" + getContext().getResources().getString(R.string.step3) + "</b> " + String.format(getContext().getResources().getString(R.string.attention_step3), userLabel);
        mStep3.setText(Html.fromHtml(sStep3));
        show();
    }
}
