/*
 * Binds the dialog_help layout to typed fields: two LinearLayout buttons, the texts showing their
 * costs, a description, a close image and three RelativeLayouts. inflate creates the view tree and
 * hands it to bind; bind can also be called on a tree that already exists. bind searches the tree
 * for every required child and throws a NullPointerException naming the first id it cannot find,
 * so a built instance always holds all nine views. The root must be a RelativeLayout and appears
 * twice, as the private rootView and as layoutWin.
 */
package kg.nooken.tabyshmak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kg.nooken.tabyshmak.R;

public final class DialogHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnDeleteLetter;

  @NonNull
  public final LinearLayout btnOpenLetter;

  @NonNull
  public final RelativeLayout layoutWin;

  @NonNull
  public final RelativeLayout layoutWinBody;

  @NonNull
  public final RelativeLayout layoutWinContent;

  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvDeleteLetterCost;

  @NonNull
  public final TextView tvHelpDescription;

  @NonNull
  public final TextView tvOpenLetterCost;

  private DialogHelpBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnDeleteLetter, @NonNull LinearLayout btnOpenLetter,
      @NonNull RelativeLayout layoutWin, @NonNull RelativeLayout layoutWinBody,
      @NonNull RelativeLayout layoutWinContent, @NonNull ImageView tvClose,
      @NonNull TextView tvDeleteLetterCost, @NonNull TextView tvHelpDescription,
      @NonNull TextView tvOpenLetterCost) {
    this.rootView = rootView;
    this.btnDeleteLetter = btnDeleteLetter;
    this.btnOpenLetter = btnOpenLetter;
    this.layoutWin = layoutWin;
    this.layoutWinBody = layoutWinBody;
    this.layoutWinContent = layoutWinContent;
    this.tvClose = tvClose;
    this.tvDeleteLetterCost = tvDeleteLetterCost;
    this.tvHelpDescription = tvHelpDescription;
    this.tvOpenLetterCost = tvOpenLetterCost;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with a null parent and no attaching, leaving the root without container
   * layout params.
   */
  @NonNull
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told never to attach, but still receives parent so it can size the root's
   * layout params for it. Attaching is done here by addView only when attachToParent is true,
   * which fails if parent is null.
   */
  @NonNull
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eight child lookups run in field order and all must succeed; each null result breaks out of
   * the labelled block with id set to the id that failed.
   */
  @NonNull
  public static DialogHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_delete_letter;
      LinearLayout btnDeleteLetter = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteLetter == null) {
        break missingId;
      }

      id = R.id.btn_open_letter;
      LinearLayout btnOpenLetter = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenLetter == null) {
        break missingId;
      }

      // layoutWin needs no lookup because it is the root itself; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout layoutWin = (RelativeLayout) rootView;

      id = R.id.layout_win_body;
      RelativeLayout layoutWinBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutWinBody == null) {
        break missingId;
      }

      id = R.id.layout_win_content;
      RelativeLayout layoutWinContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutWinContent == null) {
        break missingId;
      }

      id = R.id.tv_close;
      ImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_delete_letter_cost;
      TextView tvDeleteLetterCost = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteLetterCost == null) {
        break missingId;
      }

      id = R.id.tv_help_description;
      TextView tvHelpDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpDescription == null) {
        break missingId;
      }

      id = R.id.tv_open_letter_cost;
      TextView tvOpenLetterCost = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLetterCost == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the root is cast again, giving the same
      // object as layoutWin.
      return new DialogHelpBinding((RelativeLayout) rootView, btnDeleteLetter, btnOpenLetter,
          layoutWin, layoutWinBody, layoutWinContent, tvClose, tvDeleteLetterCost,
          tvHelpDescription, tvOpenLetterCost);
    }
    // Turns the failing id into its resource name for the message; for example, if only
    // tv_open_letter_cost is absent, the last lookup breaks with that id and the exception names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
