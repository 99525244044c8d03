/*
 * Wraps the dialog_get_reward layout so callers reach its two text buttons, close image,
 * description text and three RelativeLayouts through final fields instead of repeated lookups.
 * Both inflate overloads end in bind, which finds each required child by id and builds the one
 * immutable instance; the private constructor leaves bind as the only way to get one. A missing
 * child makes bind throw a NullPointerException naming the first absent id. The root must be a
 * RelativeLayout, and that same object is returned by getRoot and held as layoutWin.
 */
package kg.nooken.tabyshmak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kg.nooken.tabyshmak.R;

public final class DialogGetRewardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnGetReward;

  @NonNull
  public final TextView btnNotNow;

  @NonNull
  public final RelativeLayout layoutWin;

  @NonNull
  public final RelativeLayout layoutWinBody;

  @NonNull
  public final RelativeLayout layoutWinContent;

  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvHelpDescription;

  private DialogGetRewardBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnGetReward,
      @NonNull TextView btnNotNow, @NonNull RelativeLayout layoutWin,
      @NonNull RelativeLayout layoutWinBody, @NonNull RelativeLayout layoutWinContent,
      @NonNull ImageView tvClose, @NonNull TextView tvHelpDescription) {
    this.rootView = rootView;
    this.btnGetReward = btnGetReward;
    this.btnNotNow = btnNotNow;
    this.layoutWin = layoutWin;
    this.layoutWinBody = layoutWinBody;
    this.layoutWinContent = layoutWinContent;
    this.tvClose = tvClose;
    this.tvHelpDescription = tvHelpDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static DialogGetRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the inflater can still build layout params from parent,
   * then adds the view itself only on request; attachToParent true therefore needs a non-null
   * parent.
   */
  @NonNull
  public static DialogGetRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_get_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six lookups run in field order and the first one that comes back null leaves the labelled
   * block before the constructor call.
   */
  @NonNull
  public static DialogGetRewardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_get_reward;
      TextView btnGetReward = ViewBindings.findChildViewById(rootView, id);
      if (btnGetReward == null) {
        break missingId;
      }

      id = R.id.btn_not_now;
      TextView btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      // The root serves as layoutWin, so no search is made for it; a root of another type fails
      // here with ClassCastException.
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

      id = R.id.tv_help_description;
      TextView tvHelpDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpDescription == null) {
        break missingId;
      }

      return new DialogGetRewardBinding((RelativeLayout) rootView, btnGetReward, btnNotNow,
          layoutWin, layoutWinBody, layoutWinContent, tvClose, tvHelpDescription);
    }
    // id still holds the last id tried, so the message names the view that was missing: if
    // btn_get_reward is found but btn_not_now is not, it reports the resource name of btn_not_now.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
