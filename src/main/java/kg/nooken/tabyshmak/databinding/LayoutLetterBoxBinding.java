/*
 * Binds the layout_letter_box layout, a RelativeLayout root with one TextView, to final fields.
 * inflate creates the tree and passes it to bind, which requires the tv_letter_box child and
 * throws a NullPointerException naming it when it is absent.
 */
package kg.nooken.tabyshmak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kg.nooken.tabyshmak.R;

public final class LayoutLetterBoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvLetterBox;

  private LayoutLetterBoxBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvLetterBox) {
    this.rootView = rootView;
    this.tvLetterBox = tvLetterBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the root has no container layout params.
   */
  @NonNull
  public static LayoutLetterBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; parent only supplies layout params, and addView runs here when
   * attachToParent is true, so parent must be non-null in that case.
   */
  @NonNull
  public static LayoutLetterBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_letter_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLetterBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_letter_box;
      TextView tvLetterBox = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterBox == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a missing tv_letter_box is reported
      // before a wrong root type would raise ClassCastException.
      return new LayoutLetterBoxBinding((RelativeLayout) rootView, tvLetterBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
