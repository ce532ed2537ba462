/*
 * Holds typed references to the views of the icon-shape settings screen, so callers reach them as
 * final fields instead of searching the view tree. A concrete subclass finds the views and passes
 * them to the constructor, which stores each one unchanged. The fields cover a preview row, a
 * masking Switch, the GridLayout that holds the shape choices, and the numbered and named shape
 * RadioButtons. ShapeToggle, reached through the shapeToggle field, flips the masking Switch for
 * callers that hold only this binding. The superclass is told there are no observable fields, so
 * nothing here reacts to data changes.
 */
package launcher.note10.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.material.widget.Switch;

/**
 * Abstract so that the layout-specific subclass supplies the view lookup and the ViewDataBinding
 * bookkeeping; this class only stores what it is handed.
 */
public abstract class ActivityIconshapeLayoutBinding extends ViewDataBinding {
	@NonNull
	public final FrameLayout content;

	@NonNull
	public final LinearLayout enableIconShape;

	@NonNull
	public final RelativeLayout fragmentContainer;

	/**
	 * ShapeToggle reads and writes this Switch on every call, so the toggle always acts on
	 * whatever state the Switch holds at that moment.
	 */
	@NonNull
	public final Switch iconThemeMasking;

	@NonNull
	public final LinearLayout previewIcons;

	/**
	 * shape1 to shape27 are declared and passed in string order, so shape10 to shape19 come before
	 * shape2; the subclass must supply its arguments in this same order.
	 */
	@NonNull
	public final RadioButton shape1;

	@NonNull
	public final RadioButton shape10;

	@NonNull
	public final RadioButton shape11;

	@NonNull
	public final RadioButton shape12;

	@NonNull
	public final RadioButton shape13;

	@NonNull
	public final RadioButton shape14;

	@NonNull
	public final RadioButton shape15;

	@NonNull
	public final RadioButton shape16;

	@NonNull
	public final RadioButton shape17;

	@NonNull
	public final RadioButton shape18;

	@NonNull
	public final RadioButton shape19;

	@NonNull
	public final RadioButton shape2;

	@NonNull
	public final RadioButton shape20;

	@NonNull
	public final RadioButton shape21;

	@NonNull
	public final RadioButton shape22;

	@NonNull
	public final RadioButton shape23;

	@NonNull
	public final RadioButton shape24;

	@NonNull
	public final RadioButton shape25;

	@NonNull
	public final RadioButton shape26;

	@NonNull
	public final RadioButton shape27;

	@NonNull
	public final RadioButton shape3;

	@NonNull
	public final RadioButton shape4;

	@NonNull
	public final RadioButton shape5;

	@NonNull
	public final RadioButton shape6;

	@NonNull
	public final RadioButton shape7;

	@NonNull
	public final RadioButton shape8;

	@NonNull
	public final RadioButton shape9;

	@NonNull
	public final RadioButton shapeAmber;

	@NonNull
	public final RadioButton shapeCircle;

	@NonNull
	public final RadioButton shapeDefault;

	/**
	 * Container for the shape RadioButtons; a GridLayout, unlike a RadioGroup, does not itself
	 * uncheck sibling buttons when one is checked.
	 */
	@NonNull
	public final GridLayout shapeGroup;

	@NonNull
	public final RadioButton shapeHeart;

	@NonNull
	public final RadioButton shapeHexagon;

	@NonNull
	public final RadioButton shapeHive;

	@NonNull
	public final RadioButton shapeLemon;

	@NonNull
	public final RadioButton shapeOctagon;

	@NonNull
	public final RadioButton shapeRoundPentagon;

	@NonNull
	public final RadioButton shapeRoundRectangle;

	@NonNull
	public final RadioButton shapeRoundedSquare;

	@NonNull
	public final RadioButton shapeSquare;

	@NonNull
	public final RadioButton shapeSquircle;

	@NonNull
	public final RadioButton shapeStamp;

	@NonNull
	public final RadioButton shapeStar;

	@NonNull
	public final RadioButton shapeTeardrop;

	/**
	 * Every RadioButton parameter has the same type, so an argument in the wrong position still
	 * compiles and silently wires one button into another's field; the order here is the contract
	 * that the subclass's casts must follow.
	 */
	public ActivityIconshapeLayoutBinding(DataBindingComponent component, View view, FrameLayout content, LinearLayout enableIconShape,
			RelativeLayout fragmentContainer, Switch iconThemeMasking, LinearLayout previewIcons, RadioButton shape1, RadioButton shape10,
			RadioButton shape11, RadioButton shape12, RadioButton shape13, RadioButton shape14, RadioButton shape15,
			RadioButton shape16, RadioButton shape17, RadioButton shape18, RadioButton shape19, RadioButton shape2, RadioButton shape20,
			RadioButton shape21, RadioButton shape22, RadioButton shape23, RadioButton shape24, RadioButton shape25,
			RadioButton shape26, RadioButton shape27, RadioButton shape3, RadioButton shape4, RadioButton shape5, RadioButton shape6,
			RadioButton shape7, RadioButton shape8, RadioButton shape9, RadioButton shapeAmber, RadioButton shapeCircle,
			RadioButton shapeDefault, GridLayout shapeGroup, RadioButton shapeHeart, RadioButton shapeHexagon, RadioButton shapeHive,
			RadioButton shapeLemon, RadioButton shapeOctagon, RadioButton shapeRoundPentagon, RadioButton shapeRoundRectangle, RadioButton shapeRoundedSquare,
			RadioButton shapeSquare, RadioButton shapeSquircle, RadioButton shapeStamp, RadioButton shapeStar, RadioButton shapeTeardrop) {
		// The last argument is the number of observable local fields the base class tracks; zero
		// means no listeners are registered for data changes.
		super(component, view, 0);
		this.content = content;
		this.enableIconShape = enableIconShape;
		this.fragmentContainer = fragmentContainer;
		this.iconThemeMasking = iconThemeMasking;
		this.previewIcons = previewIcons;
		this.shape1 = shape1;
		this.shape10 = shape10;
		this.shape11 = shape11;
		this.shape12 = shape12;
		this.shape13 = shape13;
		this.shape14 = shape14;
		this.shape15 = shape15;
		this.shape16 = shape16;
		this.shape17 = shape17;
		this.shape18 = shape18;
		this.shape19 = shape19;
		this.shape2 = shape2;
		this.shape20 = shape20;
		this.shape21 = shape21;
		this.shape22 = shape22;
		this.shape23 = shape23;
		this.shape24 = shape24;
		this.shape25 = shape25;
		this.shape26 = shape26;
		this.shape27 = shape27;
		this.shape3 = shape3;
		this.shape4 = shape4;
		this.shape5 = shape5;
		this.shape6 = shape6;
		this.shape7 = shape7;
		this.shape8 = shape8;
		this.shape9 = shape9;
		this.shapeAmber = shapeAmber;
		this.shapeCircle = shapeCircle;
		this.shapeDefault = shapeDefault;
		this.shapeGroup = shapeGroup;
		this.shapeHeart = shapeHeart;
		this.shapeHexagon = shapeHexagon;
		this.shapeHive = shapeHive;
		this.shapeLemon = shapeLemon;
		this.shapeOctagon = shapeOctagon;
		this.shapeRoundPentagon = shapeRoundPentagon;
		this.shapeRoundRectangle = shapeRoundRectangle;
		this.shapeRoundedSquare = shapeRoundedSquare;
		this.shapeSquare = shapeSquare;
		this.shapeSquircle = shapeSquircle;
		this.shapeStamp = shapeStamp;
		this.shapeStar = shapeStar;
		this.shapeTeardrop = shapeTeardrop;
	}

	/** The "use icon shape" switch (iconThemeMasking) as the toggle its row flips (ClickActionHandler 7). */
	public final ShapeToggle shapeToggle = new ShapeToggle();

	/**
	 * A non-static inner class: each instance keeps its binding and reads iconThemeMasking at call
	 * time, so it works even though the shapeToggle initializer runs before the constructor body
	 * assigns iconThemeMasking.
	 */
	public final class ShapeToggle {
		public void toggle() {
			// Sets the opposite of the current state, so two calls return the Switch to where it
			// began, e.g. unchecked, then checked, then unchecked again.
			iconThemeMasking.setChecked(!iconThemeMasking.isChecked());
		}
	}
}
