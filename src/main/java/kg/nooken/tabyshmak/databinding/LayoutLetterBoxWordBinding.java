/*
 * Binds the layout_letter_box_word layout, whose RelativeLayout root holds a single TextView, to
 * final fields. Both inflate overloads end in bind, the only way to build an instance; bind looks
 * up tv_letter_box_word and throws a NullPointerException with that resource name when the view is
 * not found.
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

public final class LayoutLetterBoxWordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvLetterBoxWord;

  private LayoutLetterBoxWordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvLetterBoxWord) {
    this.rootView = rootView;
    this.tvLetterBoxWord = tvLetterBoxWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached and without container layout params.
   */
  @NonNull
  public static LayoutLetterBoxWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, so parent only shapes layout params; attachToParent
   * true adds the root by addView and then needs a non-null parent.
   */
  @NonNull
  public static LayoutLetterBoxWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_letter_box_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLetterBoxWordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_letter_box_word;
      TextView tvLetterBoxWord = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterBoxWord == null) {
        break missingId;
      }

      // Reached only once the TextView is found; the root is cast to RelativeLayout here, and any
      // other root type throws ClassCastException.
      return new LayoutLetterBoxWordBinding((RelativeLayout) rootView, tvLetterBoxWord);
    }
    // With one lookup, id can only be R.id.tv_letter_box_word here, so that is the name the
    // message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
