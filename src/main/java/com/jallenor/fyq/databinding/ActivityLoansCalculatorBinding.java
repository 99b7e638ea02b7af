/*
 * Gives typed access to the views of the activity_loans_calculator layout, namely edit fields,
 * labels, units, an image and a bottom bar, and provides static factories that inflate or bind
 * that layout. No data variable is declared, so values move in and out by reading and writing the
 * EditText and TextView fields directly. Each field is assigned once in the constructor from the
 * concrete binding and cannot be replaced afterwards.
 */
package com.jallenor.fyq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenor.fyq.R;

public abstract class ActivityLoansCalculatorBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final EditText etCommercialLoan;

  @NonNull
  public final EditText etCommercialLoan2;

  @NonNull
  public final EditText etLoanAgeLimit;

  @NonNull
  public final EditText etLoanAgeLimit2;

  @NonNull
  public final ImageView ivQ;

  @NonNull
  public final TextView tvDownPayment;

  @NonNull
  public final TextView tvDownPayment1;

  /**
   * Typed as EditText even though its name starts with tv, so it takes input just like the et
   * fields.
   */
  @NonNull
  public final EditText tvDownPayment6;

  /**
   * Also an EditText, not a TextView.
   */
  @NonNull
  public final EditText tvDownPayment8;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle6;

  @NonNull
  public final TextView tvTitle7;

  @NonNull
  public final TextView tvTitle8;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnit1;

  @NonNull
  public final TextView tvUnit2;

  @NonNull
  public final TextView tvUnit3;

  @NonNull
  public final TextView tvUnit4;

  @NonNull
  public final TextView tvUnit5;

  @NonNull
  public final TextView tvUnit6;

  @NonNull
  public final TextView tvUnit7;

  /**
   * Many parameters share the EditText or TextView type, so the argument order in the subclass
   * must match this order exactly; a swap would compile and wire the wrong view.
   */
  protected ActivityLoansCalculatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bottomBar, EditText etCommercialLoan,
      EditText etCommercialLoan2, EditText etLoanAgeLimit, EditText etLoanAgeLimit2, ImageView ivQ,
      TextView tvDownPayment, TextView tvDownPayment1, EditText tvDownPayment6,
      EditText tvDownPayment8, TextView tvTitle, TextView tvTitle1, TextView tvTitle2,
      TextView tvTitle4, TextView tvTitle6, TextView tvTitle7, TextView tvTitle8, TextView tvUnit,
      TextView tvUnit1, TextView tvUnit2, TextView tvUnit3, TextView tvUnit4, TextView tvUnit5,
      TextView tvUnit6, TextView tvUnit7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.etCommercialLoan = etCommercialLoan;
    this.etCommercialLoan2 = etCommercialLoan2;
    this.etLoanAgeLimit = etLoanAgeLimit;
    this.etLoanAgeLimit2 = etLoanAgeLimit2;
    this.ivQ = ivQ;
    this.tvDownPayment = tvDownPayment;
    this.tvDownPayment1 = tvDownPayment1;
    this.tvDownPayment6 = tvDownPayment6;
    this.tvDownPayment8 = tvDownPayment8;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle4 = tvTitle4;
    this.tvTitle6 = tvTitle6;
    this.tvTitle7 = tvTitle7;
    this.tvTitle8 = tvTitle8;
    this.tvUnit = tvUnit;
    this.tvUnit1 = tvUnit1;
    this.tvUnit2 = tvUnit2;
    this.tvUnit3 = tvUnit3;
    this.tvUnit4 = tvUnit4;
    this.tvUnit5 = tvUnit5;
    this.tvUnit6 = tvUnit6;
    this.tvUnit7 = tvUnit7;
  }

  @NonNull
  public static ActivityLoansCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root and attachToRoot follow the usual LayoutInflater
    // rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoansCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_loans_calculator and binds it, so all view fields are set on return.
    return ViewDataBinding.<ActivityLoansCalculatorBinding>inflateInternal(inflater, R.layout.activity_loans_calculator, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoansCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view tree is detached and has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoansCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoansCalculatorBinding>inflateInternal(inflater, R.layout.activity_loans_calculator, null, false, component);
  }

  public static ActivityLoansCalculatorBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoansCalculatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base build the matching binding; the cast fails for a view from
    // another layout.
    return (ActivityLoansCalculatorBinding)bind(component, view, R.layout.activity_loans_calculator);
  }
}
