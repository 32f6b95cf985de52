/*
 * Binds the dialog_edit layout, whose root is a ConstraintLayout, to fields for its background,
 * divider lines, top image, editable title and the cancel, confirm and title texts. inflate
 * creates the layout and hands it to bind. bind resolves each child by ID in order and builds the
 * instance only after all are found; otherwise it throws a NullPointerException with the resource
 * name of the first missing ID. clContent and getRoot refer to the same root object.
 */
package com.norsanor.commonmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norsanor.commonmodule.R;

public final class DialogEditBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgList;

  /**
   * bind assigns the root itself here rather than looking it up, so this is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final EditText etFolderTitle;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineMiddle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogEditBinding(@NonNull ConstraintLayout rootView, @NonNull View bgList,
      @NonNull ConstraintLayout clContent, @NonNull EditText etFolderTitle,
      @NonNull ImageView ivTop, @NonNull View lineBottom, @NonNull View lineMiddle,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgList = bgList;
    this.clContent = clContent;
    this.etFolderTitle = etFolderTitle;
    this.ivTop = ivTop;
    this.lineBottom = lineBottom;
    this.lineMiddle = lineMiddle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; when
    // attachToParent is true the view is added here, and parent must not be null.
    View root = inflater.inflate(R.layout.dialog_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any failed lookup the block is left with id still holding the ID just tried, which the
    // code after the block turns into a resource name for the error.
    missingId: {
      id = R.id.bg_list;
      View bgList = rootView.findViewById(id);
      if (bgList == null) {
        break missingId;
      }

      // No lookup is made for this field, so it can never cause a missing-ID error; the cast fails
      // with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.et_folder_title;
      EditText etFolderTitle = rootView.findViewById(id);
      if (etFolderTitle == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_middle;
      View lineMiddle = rootView.findViewById(id);
      if (lineMiddle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogEditBinding((ConstraintLayout) rootView, bgList, clContent, etFolderTitle,
          ivTop, lineBottom, lineMiddle, tvCancel, tvConfirm, tvTitle);
    }
    // getResourceName returns the package:type/name form, so the message shows which layout ID was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
