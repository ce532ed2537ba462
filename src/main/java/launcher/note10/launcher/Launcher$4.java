/*
 * Initialization task run by an async manager, with its behaviour chosen by mode. Mode 0 runs the
 * launcher's deferred init. Mode 1 copies cell, icon and label metrics from the launcher's device
 * profile into static fields of ShortcutStyleWidgetView. Any other mode handles the first-run
 * hold-background cling, driven by a default SharedPreferences flag. Once the flag is false,
 * leftover cling views are removed a single time, guarded by the launcher's mRemoveCling field.
 * While it is true, the hold-background cling is shown and three phrases in its description are
 * made black and bold.
 */
package launcher.note10.launcher;

import android.graphics.Color;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dalnorio.lib.base.ShortcutStyleWidgetView;

import launcher.note10.launcher.desktopguide.Cling;

final class Launcher$4 implements AsyncInitializationManager$InitializationTask {

	/**
	 * Selects the branch in execute. Only 0 and 1 are named cases; any other value falls through
	 * to the cling handling.
	 */
	public final int mode;
	final Launcher launcher;

	public Launcher$4(int mode, Launcher launcher) {
        this.mode = mode;
		this.launcher = launcher;
    }

	// Every mode runs on the main thread
	@Override
	public final boolean requiresMainThread() {

		switch (mode) {
		case 0:
			return true;
		case 1:
		default:
			return true;
		}
	}

	@Override
	public final void execute() {

		final int mode = this.mode;

		switch (mode) {

		case 1:

			int adsBarSize = ShortcutStyleWidgetView.maxIconSize;
           // Note the pairing: cell width becomes defaultIconSize, cell height becomes
           // maxIconSize, and the profile's icon size becomes iconSize. These fields are static,
           // so every later reader of that class sees these values.
           DeviceProfile deviceProfile = launcher.mDeviceProfile;
           int iconSize = deviceProfile.cellWidthPx;
           int maxIconSize = deviceProfile.cellHeightPx;
           int iconSize2 = deviceProfile.iconSizePx;
           int padding = deviceProfile.edgeMarginPx;
           float iconTextSize = deviceProfile.iconTextSizePx;
           boolean iconTextVisible = deviceProfile.iconTextVisible;
           boolean iconTextShadow = deviceProfile.iconTextShadow;
           int iconLabelColor = deviceProfile.iconLabelColor;
           float iconDrawablePadding = deviceProfile.iconDrawablePaddingPx;
           ShortcutStyleWidgetView.defaultIconSize = iconSize;
           ShortcutStyleWidgetView.maxIconSize = maxIconSize;
           ShortcutStyleWidgetView.iconSize = iconSize2;
           ShortcutStyleWidgetView.padding = padding;
           ShortcutStyleWidgetView.textSize = iconTextSize;
           ShortcutStyleWidgetView.showText = iconTextVisible;
           ShortcutStyleWidgetView.shadowEnabled = iconTextShadow;
           ShortcutStyleWidgetView.textColor = iconLabelColor;
           ShortcutStyleWidgetView.drawablePadding = iconDrawablePadding;
			return;

		case 0:
			// Delegates to a static launcher helper and passes the launcher explicitly.
			Launcher.runDeferredInit(launcher);
			return;

		default:
			Boolean needRestart = Launcher.mNeedRestart;

			// The flag defaults to true, so when no value is stored yet the show-cling branch
			// runs.
			boolean isFirst = PreferenceManager.getDefaultSharedPreferences(launcher).getBoolean("pref_first_run_show_hold_background_cling", true);

			if (!isFirst) {

				// remove leftover clings once
				if (!launcher.mRemoveCling) {

					// Either cling may already be gone. Each one is removed only if findViewById
					// finds it, and its parent is cast to ViewGroup so removeView can be called.
					Cling clingHold = (Cling) launcher.findViewById(R.id.cling_hold_background);

					if (clingHold != null) {

						ViewGroup pClingHold = (ViewGroup) clingHold.getParent();
						pClingHold.removeView(clingHold);
					}

					Cling clingLongClick = (Cling) launcher.findViewById(R.id.cling_long_click_icon);

					if (clingLongClick != null) {

						ViewGroup pClingLongClick = (ViewGroup) clingLongClick.getParent();
						pClingLongClick.removeView(clingLongClick);
					}

					launcher.mRemoveCling = true;
				}

			} else {

				// show the hold-background cling
				Cling clingHold = (Cling) launcher.findViewById(R.id.cling_hold_background);

				if (clingHold != null) {

					// Marks the launcher as showing a cling before the view is raised and made
					// visible.
					launcher.isClingShowing = true;
					clingHold.bringToFront();
					clingHold.setVisibility(View.VISIBLE);
					clingHold.updateTouchLocation(launcher, null);

					Button btnOk = (Button) clingHold.findViewById(R.id.cling_button);

					TextView desc = (TextView) clingHold.findViewById(R.id.hold_background_explain);
					// Span positions come from searching the displayed description text for each
					// resource phrase.
					String sDesc = desc.getText().toString();

					String part1 = launcher.getResources().getString(R.string.cling_hold_part_widget);
					String part2 = launcher.getResources().getString(R.string.cling_hold_part_wallpaper);
					String part3 = launcher.getResources().getString(R.string.cling_hold_part_setting);

					// The end offset is exclusive. For a phrase of length 9 found at offset 20,
					// the span covers characters 20 through 28, with end 29.
					int iWallpaper = sDesc.indexOf(part2);
					int eWallpaper = iWallpaper + part2.length();

					SpannableStringBuilder spannable = new SpannableStringBuilder(sDesc);
					// wallpaper - part 2
					ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(Color.parseColor("#FF000000"));
					// With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the range's end joins the
					// span and text inserted at its start does not. All six spans use this same
					// flag.
					spannable.setSpan(foregroundSpan, iWallpaper, eWallpaper, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					// Colour and bold are separate span objects. Each phrase gets a fresh pair
					// because setSpan on an already attached span moves it instead of copying it.
					StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
					spannable.setSpan(boldSpan, iWallpaper, eWallpaper, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

					// widget - part 1
					int iWidget = sDesc.indexOf(part1);
					int eWidget = iWidget + part1.length();
					spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF000000")), iWidget, eWidget, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					spannable.setSpan(new StyleSpan(Typeface.BOLD), iWidget, eWidget, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

					// setting - part 3
					int iSetting = sDesc.indexOf(part3);
					int eSetting = iSetting + part3.length();
					spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF000000")), iSetting, eSetting, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					spannable.setSpan(new StyleSpan(Typeface.BOLD), iSetting, eSetting, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

					// Replaces the plain description with the styled copy.
					desc.setText(spannable);

					// The OK button's click handler receives the launcher and this cling view.
					btnOk.setOnClickListener(new Launcher$10(launcher, clingHold));
				}
			}
			return;
		}
	}
}
