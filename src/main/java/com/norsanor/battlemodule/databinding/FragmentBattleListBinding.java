package com.norsanor.battlemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsanor.battlemodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of fragment_battle_list. The layout has no bindable variables.
 */
public abstract class FragmentBattleListBinding extends ViewDataBinding {

    @NonNull
    public final View includeEmpty;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvNewest;

    protected FragmentBattleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull View includeEmpty, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvNewest) {
      super(_bindingComponent, _root, _localFieldCount);
      this.includeEmpty = includeEmpty;
      this.refreshLayout = refreshLayout;
      this.rvNewest = rvNewest;
    }

  @NonNull
  public static FragmentBattleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBattleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBattleListBinding>inflateInternal(inflater, R.layout.fragment_battle_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBattleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBattleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBattleListBinding>inflateInternal(inflater, R.layout.fragment_battle_list, null, false, component);
  }

  public static FragmentBattleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBattleListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBattleListBinding)bind(component, view, R.layout.fragment_battle_list);
  }
}
