/*
 * Resolves layout resource ids to binding classes for the data-binding runtime and answers the
 * reverse lookups. The static block fills three tables through add(), keyed by layout id and by
 * root tag, and after class initialization they are only read. getDataBinder checks that the
 * inflated root carries the expected tag, then creates the binding by reflection through a
 * (DataBindingComponent, View) constructor.
 */
package com.example.confide;

import android.util.SparseArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's DataBinding mapper, which the data-binding compiler would generate: a layout id whose root carries the
 * tag "layout/<name>_0" maps to its *BindingImpl. The Impl classes are looked up by name, so the mapper does not
 * depend on which of them are in the build.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseArray<String> IMPL = new SparseArray<String>();
  private static final SparseArray<String> TAG = new SparseArray<String>();
  private static final HashMap<String, Integer> LAYOUT_BY_TAG = new HashMap<String, Integer>();
  /**
   * Index i holds the name of BR constant i, so the order must stay _all, content, inputLayout to
   * match the values 0, 1, 2.
   */
  private static final String[] BR_NAMES = {"_all", "content", "inputLayout"};

  /**
   * Writes one tag string to both the forward and reverse tables, e.g. layout_input gives
   * "layout/layout_input_0"; a repeated layout id or name overwrites the earlier entry.
   */
  private static void add(int layoutId, String name, String impl) {
    IMPL.put(layoutId, impl);
    TAG.put(layoutId, "layout/" + name + "_0");
    LAYOUT_BY_TAG.put("layout/" + name + "_0", layoutId);
  }

  static {
    add(R.layout.activity_bind_phone, "activity_bind_phone", "ActivityBindPhoneBindingImpl");
    add(R.layout.activity_complaint, "activity_complaint", "ActivityComplaintBindingImpl");
    add(R.layout.activity_consultant_introduction, "activity_consultant_introduction", "ActivityConsultantIntroductionBindingImpl");
    add(R.layout.activity_feedback, "activity_feedback", "ActivityFeedbackBindingImpl");
    add(R.layout.activity_login, "activity_login", "ActivityLoginBindingImpl");
    add(R.layout.activity_state_release, "activity_state_release", "ActivityStateReleaseBindingImpl");
    add(R.layout.activity_user_complaint, "activity_user_complaint", "ActivityUserComplaintBindingImpl");
    add(R.layout.item_new_user, "item_new_user", "ItemNewUserBindingImpl");
    add(R.layout.layout_input, "layout_input", "LayoutInputBindingImpl");
    add(R.layout.look_friend_activity, "look_friend_activity", "LookFriendActivityBindingImpl");
    add(R.layout.look_release_activity, "look_release_activity", "LookReleaseActivityBindingImpl");
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    String impl = IMPL.get(layoutId);
    if (impl == null) {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // TAG has an entry whenever IMPL does, since add fills both; a tag that is not an equal String
    // fails here.
    if (!TAG.get(layoutId).equals(tag)) {
      throw new IllegalArgumentException("The tag for " + impl + " is invalid. Received: " + tag);
    }
    try {
      // For item_new_user this loads com.example.confide.databinding.ItemNewUserBindingImpl; a
      // missing class or constructor surfaces as an IllegalStateException carrying the class name.
      return (ViewDataBinding) Class.forName("com.example.confide.databinding." + impl)
          .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(impl, e);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for every layout, so no multi-root layout is mapped here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unregistered tag maps to 0; "layout/activity_login_0" maps to
    // R.layout.activity_login.
    Integer id = tag == null ? null : LAYOUT_BY_TAG.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0..2 give null, e.g. 1 gives "content" and 3 gives null.
    return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
