/*
 * An activity that shows upgrade_prime_layout with upgrade and latter buttons and a
 * don't-show-again check box. onCreate wires upgrade to PrimeRateDialog$2 and latter to
 * PrimeRateDialog$1, both with action 1, so those handlers treat this activity as their owner. The
 * static getter lets them read the private check box.
 */
package launcher.note10.launcher.billing;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import launcher.note10.launcher.R;

/**
 * not use
 */
@Deprecated
public class UpgradePrimeDialogActivity extends AppCompatActivity {
    private CheckBox noShowCheckBox;
    private TextView upgrade;
    private TextView latter;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upgrade_prime_layout);
        // This view must exist, because both handlers call isChecked on it without a null check.
        noShowCheckBox = (CheckBox) findViewById(R.id.no_show_popup_prime);
        upgrade = (TextView) findViewById(R.id.upgrade);
        latter = (TextView) findViewById(R.id.latter);
        upgrade.setOnClickListener(new PrimeRateDialog$2(this, 1));
        latter.setOnClickListener(new PrimeRateDialog$1(this, 1));
    }

    public static CheckBox getNoShowCheckBox(UpgradePrimeDialogActivity activity) {
        return activity.noShowCheckBox;
    }
}
