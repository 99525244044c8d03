/*
 * Binds the main game screen layout to a holder with one final field for each of the twenty-one
 * required child views plus the root. Either inflate overload builds the tree from
 * R.layout.activity_main, optionally adds it to a parent, and then passes it to bind. bind
 * resolves every id in a fixed order and builds the holder only when all of them are found.
 * Otherwise it throws, naming the first id it could not find. The holder never changes after
 * construction.
 */
package kg.nooken.tabyshmak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kg.nooken.tabyshmak.R;

/**
 * The constructor is private, so instances come only from bind. Every field is final, so a holder
 * always refers to the views found at bind time.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final LinearLayout answerRow;

  @NonNull
  public final ImageView btnHelp;

  @NonNull
  public final ImageView btnRewardAd;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final ImageView icBackground;

  @NonNull
  public final RelativeLayout layoutLetters;

  @NonNull
  public final RelativeLayout layoutWin;

  @NonNull
  public final RelativeLayout layoutWinBody;

  @NonNull
  public final RelativeLayout layoutWinContent;

  @NonNull
  public final LinearLayout layoutWinDiamond;

  @NonNull
  public final LinearLayout linearGameMenu;

  @NonNull
  public final ImageView sweepingWord;

  @NonNull
  public final TextView tvDiamondsEarned;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvStartEarned;

  @NonNull
  public final TextView tvWinAnswer;

  @NonNull
  public final TextView tvWinRewardDiamond;

  @NonNull
  public final TextView tvWinRewardStar;

  @NonNull
  public final ImageView volumeEnable;

  /**
   * Parameters arrive in the same order in which bind resolves the views. Adding or reordering a
   * view means changing this signature and its single call in bind together.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull LinearLayout answerRow,
      @NonNull ImageView btnHelp, @NonNull ImageView btnRewardAd, @NonNull TextView btnText,
      @NonNull ImageView icBackground, @NonNull RelativeLayout layoutLetters,
      @NonNull RelativeLayout layoutWin, @NonNull RelativeLayout layoutWinBody,
      @NonNull RelativeLayout layoutWinContent, @NonNull LinearLayout layoutWinDiamond,
      @NonNull LinearLayout linearGameMenu, @NonNull ImageView sweepingWord,
      @NonNull TextView tvDiamondsEarned, @NonNull TextView tvLevel, @NonNull TextView tvQuestion,
      @NonNull TextView tvStartEarned, @NonNull TextView tvWinAnswer,
      @NonNull TextView tvWinRewardDiamond, @NonNull TextView tvWinRewardStar,
      @NonNull ImageView volumeEnable) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.answerRow = answerRow;
    this.btnHelp = btnHelp;
    this.btnRewardAd = btnRewardAd;
    this.btnText = btnText;
    this.icBackground = icBackground;
    this.layoutLetters = layoutLetters;
    this.layoutWin = layoutWin;
    this.layoutWinBody = layoutWinBody;
    this.layoutWinContent = layoutWinContent;
    this.layoutWinDiamond = layoutWinDiamond;
    this.linearGameMenu = linearGameMenu;
    this.sweepingWord = sweepingWord;
    this.tvDiamondsEarned = tvDiamondsEarned;
    this.tvLevel = tvLevel;
    this.tvQuestion = tvQuestion;
    this.tvStartEarned = tvStartEarned;
    this.tvWinAnswer = tvWinAnswer;
    this.tvWinRewardDiamond = tvWinRewardDiamond;
    this.tvWinRewardStar = tvWinRewardStar;
    this.volumeEnable = volumeEnable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout params come only from its
    // own XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView separately gives the same result
    // as attaching during inflation. The parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several ids are absent the exception names the
      // earliest one. For example, if both tv_level and volume_enable are missing, only tv_level
      // is reported.
      id = R.id.ad_view_container;
      // findChildViewById searches views at any depth below the root, but not the root itself. Its
      // generic return type is cast to the declared type, so if the layout uses a different widget
      // class for this id, the assignment throws ClassCastException instead of reporting a missing
      // view.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.answer_row;
      LinearLayout answerRow = ViewBindings.findChildViewById(rootView, id);
      if (answerRow == null) {
        break missingId;
      }

      id = R.id.btn_help;
      ImageView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btn_reward_ad;
      ImageView btnRewardAd = ViewBindings.findChildViewById(rootView, id);
      if (btnRewardAd == null) {
        break missingId;
      }

      id = R.id.btn_text;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.ic_background;
      ImageView icBackground = ViewBindings.findChildViewById(rootView, id);
      if (icBackground == null) {
        break missingId;
      }

      id = R.id.layout_letters;
      RelativeLayout layoutLetters = ViewBindings.findChildViewById(rootView, id);
      if (layoutLetters == null) {
        break missingId;
      }

      // The four win containers are looked up separately. How they are nested inside each other in
      // the layout does not affect the search.
      id = R.id.layout_win;
      RelativeLayout layoutWin = ViewBindings.findChildViewById(rootView, id);
      if (layoutWin == null) {
        break missingId;
      }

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

      id = R.id.layout_win_diamond;
      LinearLayout layoutWinDiamond = ViewBindings.findChildViewById(rootView, id);
      if (layoutWinDiamond == null) {
        break missingId;
      }

      id = R.id.linear_game_menu;
      LinearLayout linearGameMenu = ViewBindings.findChildViewById(rootView, id);
      if (linearGameMenu == null) {
        break missingId;
      }

      id = R.id.sweeping_word;
      ImageView sweepingWord = ViewBindings.findChildViewById(rootView, id);
      if (sweepingWord == null) {
        break missingId;
      }

      id = R.id.tv_diamonds_earned;
      TextView tvDiamondsEarned = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondsEarned == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_start_earned;
      TextView tvStartEarned = ViewBindings.findChildViewById(rootView, id);
      if (tvStartEarned == null) {
        break missingId;
      }

      id = R.id.tv_win_answer;
      TextView tvWinAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvWinAnswer == null) {
        break missingId;
      }

      id = R.id.tv_win_reward_diamond;
      TextView tvWinRewardDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvWinRewardDiamond == null) {
        break missingId;
      }

      id = R.id.tv_win_reward_star;
      TextView tvWinRewardStar = ViewBindings.findChildViewById(rootView, id);
      if (tvWinRewardStar == null) {
        break missingId;
      }

      id = R.id.volume_enable;
      ImageView volumeEnable = ViewBindings.findChildViewById(rootView, id);
      if (volumeEnable == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. The cast requires the layout's root
      // element to be a RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, adViewContainer, answerRow,
          btnHelp, btnRewardAd, btnText, icBackground, layoutLetters, layoutWin, layoutWinBody,
          layoutWinContent, layoutWinDiamond, linearGameMenu, sweepingWord, tvDiamondsEarned,
          tvLevel, tvQuestion, tvStartEarned, tvWinAnswer, tvWinRewardDiamond, tvWinRewardStar,
          volumeEnable);
    }
    // getResourceName returns the full package:type/entry form. A missing tv_question therefore
    // produces the message "Missing required view with ID: kg.nooken.tabyshmak:id/tv_question".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing before construction means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
