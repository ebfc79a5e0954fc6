/*
 * Connects MineFragment to its inflated layout. The constructor looks up each annotated view in
 * the source view and stores it in the fragment's fields. It attaches, for each of the ten
 * clickable ids, a listener that forwards to onItemClick. The clicked views are also kept here so
 * unbind can detach their listeners, after which unbind clears every fragment view field. Lookups
 * use the required-view helpers, so a missing id fails during construction rather than on first
 * use, and unbind may run only once because a second call throws.
 */
package com.calterio.shipping.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gongwen.marqueen.SimpleMarqueeView;
import com.calterio.shipping.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what marks the bindings as already cleared.
   */
  private MineFragment target;

  /**
   * Kept only so unbind can remove each click listener; btnLoginOut and llNotifyInfo are also
   * fragment fields, while the other eight views are click targets only.
   */
  private View btnLoginOutClickView;
  private View llNotifyInfoClickView;
  private View tvShipManagerClickView;
  private View tvCrewManagerClickView;
  private View tvFindGoodsClickView;
  private View tvReservationServiceClickView;
  private View tvCreditRatingClickView;
  private View tvContactServiceClickView;
  private View tvSettingClickView;
  private View llBankCardListClickView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each view that needs a listener, with or without a fragment field.
    View view;
    target.vFill = Utils.findRequiredView(source, R.id.v_fill, "field 'vFill'");
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvMobileNo = Utils.findRequiredViewAsType(source, R.id.tvMobileNo, "field 'tvMobileNo'", TextView.class);
    target.userLevelTxt = Utils.findRequiredViewAsType(source, R.id.userLevelTxt, "field 'userLevelTxt'", TextView.class);
    target.userStatusTxt = Utils.findRequiredViewAsType(source, R.id.userStatusTxt, "field 'userStatusTxt'", TextView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    // The description names both the field and the method, so the error for a missing id points at
    // both uses.
    view = Utils.findRequiredView(source, R.id.btnLoginOut, "field 'btnLogout' and method 'onItemClick'");
    // castView checks that the found view is a Button before it is stored in the fragment field.
    target.btnLogout = Utils.castView(view, R.id.btnLoginOut, "field 'btnLogout'", Button.class);
    btnLoginOutClickView = view;
    // The debouncing listener ignores a click that arrives before the previous click's re-enable
    // has run, so quick repeat taps reach onItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and onItemClick switches on its id.
        target.onItemClick(p0);
      }
    });
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.simpleMarqueeView, "field 'marqueeView'", SimpleMarqueeView.class);
    view = Utils.findRequiredView(source, R.id.llNotifyInfo, "field 'llNotifyInfo' and method 'onItemClick'");
    target.llNotifyInfo = Utils.castView(view, R.id.llNotifyInfo, "field 'llNotifyInfo'", LinearLayout.class);
    llNotifyInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tvNotify, "field 'tvNotify'", TextView.class);
    // From here on the views have no fragment field; only the view is kept so its listener can be
    // cleared.
    view = Utils.findRequiredView(source, R.id.tvShipManager, "method 'onItemClick'");
    tvShipManagerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCrewManager, "method 'onItemClick'");
    tvCrewManagerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFindGoods, "method 'onItemClick'");
    tvFindGoodsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReservationService, "method 'onItemClick'");
    tvReservationServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCreditRating, "method 'onItemClick'");
    tvCreditRatingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvContactService, "method 'onItemClick'");
    tvContactServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSetting, "method 'onItemClick'");
    tvSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBankCardList, "method 'onItemClick'");
    llBankCardListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing the field, so the rest of the method can still
    // reach the fragment.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the fragment's references to the view tree, so the views can
    // be collected while the fragment object lives on.
    target.vFill = null;
    target.tvUserName = null;
    target.tvMobileNo = null;
    target.userLevelTxt = null;
    target.userStatusTxt = null;
    target.imgHeader = null;
    target.btnLogout = null;
    target.marqueeView = null;
    target.llNotifyInfo = null;
    target.tvNotify = null;

    // Each listener is removed and its stored view dropped, because the anonymous listeners
    // capture target and would otherwise keep the fragment reachable from the views.
    btnLoginOutClickView.setOnClickListener(null);
    btnLoginOutClickView = null;
    llNotifyInfoClickView.setOnClickListener(null);
    llNotifyInfoClickView = null;
    tvShipManagerClickView.setOnClickListener(null);
    tvShipManagerClickView = null;
    tvCrewManagerClickView.setOnClickListener(null);
    tvCrewManagerClickView = null;
    tvFindGoodsClickView.setOnClickListener(null);
    tvFindGoodsClickView = null;
    tvReservationServiceClickView.setOnClickListener(null);
    tvReservationServiceClickView = null;
    tvCreditRatingClickView.setOnClickListener(null);
    tvCreditRatingClickView = null;
    tvContactServiceClickView.setOnClickListener(null);
    tvContactServiceClickView = null;
    tvSettingClickView.setOnClickListener(null);
    tvSettingClickView = null;
    llBankCardListClickView.setOnClickListener(null);
    llBankCardListClickView = null;
  }
}
