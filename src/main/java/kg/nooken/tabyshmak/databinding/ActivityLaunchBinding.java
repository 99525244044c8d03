/*
 * Gives typed access to the launch screen layout. inflate builds the view tree from
 * R.layout.activity_launch and passes it to bind. bind looks up the icon and text views by id and
 * keeps them, with the root, in an immutable holder. Both child views must be present, otherwise
 * bind throws and no instance is created.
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

public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icIconApp;

  @NonNull
  public final TextView textApp;

  private ActivityLaunchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icIconApp,
      @NonNull TextView textApp) {
    this.rootView = rootView;
    this.icIconApp = icIconApp;
    this.textApp = textApp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build the root's layout params from
    // that parent, and leaves attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ic_icon_app;
      ImageView icIconApp = ViewBindings.findChildViewById(rootView, id);
      if (icIconApp == null) {
        break missingId;
      }

      id = R.id.text_app;
      TextView textApp = ViewBindings.findChildViewById(rootView, id);
      if (textApp == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // fails here with ClassCastException.
      return new ActivityLaunchBinding((RelativeLayout) rootView, icIconApp, textApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
