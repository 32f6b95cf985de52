/*
 * Gives typed access to the nine views of the dialog_report_type layout under a FrameLayout root:
 * two check boxes, three linear layouts and four text views. Both inflate overloads end in bind,
 * which looks the views up one at a time and builds the instance only when all nine are present.
 * As a result, every public field is non-null once an instance exists, and a layout missing any id
 * produces an exception instead of a partly filled binding.
 */
package com.norsanor.commonmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norsanor.commonmodule.R;

public final class DialogReportTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbTypeSteal;

  @NonNull
  public final CheckBox cbTypeYellow;

  @NonNull
  public final LinearLayout llCommonChoose;

  @NonNull
  public final LinearLayout llTypeSteal;

  @NonNull
  public final LinearLayout llTypeYellow;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvTips;

  private DialogReportTypeBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbTypeSteal,
      @NonNull CheckBox cbTypeYellow, @NonNull LinearLayout llCommonChoose,
      @NonNull LinearLayout llTypeSteal, @NonNull LinearLayout llTypeYellow,
      @NonNull TextView tvContent, @NonNull TextView tvNegative, @NonNull TextView tvPositive,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.cbTypeSteal = cbTypeSteal;
    this.cbTypeYellow = cbTypeYellow;
    this.llCommonChoose = llCommonChoose;
    this.llTypeSteal = llTypeSteal;
    this.llTypeYellow = llTypeYellow;
    this.tvContent = tvContent;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTips = tvTips;
  }

  /**
   * Returns the root; each public field is a descendant of it found by id.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that adding the root stays under this method's control.
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_report_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportTypeBinding bind(@NonNull View rootView) {
    // Look up each required view; break out on the first one missing.
    int id;
    // Lookups run in field order and stop at the first miss. id is reassigned before each lookup,
    // so after a break it names the missing view; for example, if tv_content is absent, the five
    // earlier lookups succeeded and the message names tv_content.
    missingId: {
      id = R.id.cb_type_steal;
      CheckBox cbTypeSteal = rootView.findViewById(id);
      if (cbTypeSteal == null) {
        break missingId;
      }

      id = R.id.cb_type_yellow;
      CheckBox cbTypeYellow = rootView.findViewById(id);
      if (cbTypeYellow == null) {
        break missingId;
      }

      id = R.id.ll_common_choose;
      LinearLayout llCommonChoose = rootView.findViewById(id);
      if (llCommonChoose == null) {
        break missingId;
      }

      id = R.id.ll_type_steal;
      LinearLayout llTypeSteal = rootView.findViewById(id);
      if (llTypeSteal == null) {
        break missingId;
      }

      id = R.id.ll_type_yellow;
      LinearLayout llTypeYellow = rootView.findViewById(id);
      if (llTypeYellow == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Arguments go in constructor order, and swapping two views of the same type would still
      // compile but bind the wrong widgets.
      return new DialogReportTypeBinding((FrameLayout) rootView, cbTypeSteal, cbTypeYellow,
          llCommonChoose, llTypeSteal, llTypeYellow, tvContent, tvNegative, tvPositive, tvTips);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message, and it throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
