/*
 * Binds the dialog_rate_app layout, a LinearLayout root holding a title and three text buttons, to
 * typed final fields. inflate builds the view tree and passes it to bind, which finds the four
 * children by id and fails with a NullPointerException on the first one that is missing. The root
 * is kept both as rootView and as dialogImageMethodChooser.
 */
package kg.nooken.tabyshmak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kg.nooken.tabyshmak.R;

public final class DialogRateAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRate;

  @NonNull
  public final TextView btnRateLater;

  @NonNull
  public final TextView btnRateNever;

  @NonNull
  public final LinearLayout dialogImageMethodChooser;

  @NonNull
  public final TextView dialogTitle;

  private DialogRateAppBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRate,
      @NonNull TextView btnRateLater, @NonNull TextView btnRateNever,
      @NonNull LinearLayout dialogImageMethodChooser, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.btnRate = btnRate;
    this.btnRateLater = btnRateLater;
    this.btnRateNever = btnRateNever;
    this.dialogImageMethodChooser = dialogImageMethodChooser;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and the root gets no container layout
   * params.
   */
  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false for the inflater, with parent used only for layout params; the
   * view is added to parent here when attachToParent is true, which needs parent to be non-null.
   */
  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_rate;
      TextView btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.btn_rate_later;
      TextView btnRateLater = ViewBindings.findChildViewById(rootView, id);
      if (btnRateLater == null) {
        break missingId;
      }

      id = R.id.btn_rate_never;
      TextView btnRateNever = ViewBindings.findChildViewById(rootView, id);
      if (btnRateNever == null) {
        break missingId;
      }

      // The root is this field, so there is no lookup; if it is not a LinearLayout the cast throws
      // ClassCastException.
      LinearLayout dialogImageMethodChooser = (LinearLayout) rootView;

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new DialogRateAppBinding((LinearLayout) rootView, btnRate, btnRateLater, btnRateNever,
          dialogImageMethodChooser, dialogTitle);
    }
    // id holds the id whose lookup broke out, so if btn_rate_never is missing the message carries
    // its resource name rather than that of an earlier, found view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
