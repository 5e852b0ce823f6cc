/*
 * Picks the generated data-binding class for each of three pricing layouts by matching a layout
 * resource id, then the view's tag, to a constructor. getDataBinder first turns the resource id
 * into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, and then builds the binding only when
 * the root view's tag is the expected "layout/<name>_0" string. getLayoutId does the reverse
 * lookup from tag to resource id, and convertBrIdToString names binding variables by their numeric
 * id. Layouts that this mapper does not know fall through to null, so the base-adapters mapper
 * returned by collectDependencies can be consulted.
 */
package air.com.musclemotion;

import air.com.musclemotion.databinding.BasePricingPlanFragmentBindingImpl;
import air.com.musclemotion.databinding.PlansTypeSelectorViewBindingImpl;
import air.com.musclemotion.databinding.PricingFeaturesItemBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_BASEPRICINGPLANFRAGMENT = 1;

  private static final int LAYOUT_PLANSTYPESELECTORVIEW = 2;

  private static final int LAYOUT_PRICINGFEATURESITEM = 3;

  /**
   * Maps R.layout ids to the local constants 1 to 3; SparseIntArray.get yields 0 for an absent
   * key, which is why 0 is left unused here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(air.com.musclemotion.R.layout.base_pricing_plan_fragment, LAYOUT_BASEPRICINGPLANFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(air.com.musclemotion.R.layout.plans_type_selector_view, LAYOUT_PLANSTYPESELECTORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(air.com.musclemotion.R.layout.pricing_features_item, LAYOUT_PRICINGFEATURESITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0, fails the check below and returns null, without looking at the
    // view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to a layout variant, so this is an error rather
      // than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BASEPRICINGPLANFRAGMENT: {
          // Only the "_0" tag variant is accepted; any other tag on a known layout throws instead
          // of returning null.
          if ("layout/base_pricing_plan_fragment_0".equals(tag)) {
            return new BasePricingPlanFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_pricing_plan_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PLANSTYPESELECTORVIEW: {
          if ("layout/plans_type_selector_view_0".equals(tag)) {
            return new PlansTypeSelectorViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plans_type_selector_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PRICINGFEATURESITEM: {
          if ("layout/pricing_features_item_0".equals(tag)) {
            return new PricingFeaturesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pricing_features_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 both for a null tag and for a tag missing from InnerLayoutIdLookup, so 0 means
    // "not handled here".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for an id outside 0 to 18; for example id 9 gives "pricingModel".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable ids in table order, with 0 reserved for "_all".
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bannerBottom");
      sKeys.put(2, "bannerChangeListener");
      sKeys.put(3, "bannerLog");
      sKeys.put(4, "bannerWithoutBotton");
      sKeys.put(5, "billedInfo");
      sKeys.put(6, "defaultPricingModel");
      sKeys.put(7, "featureModel");
      sKeys.put(8, "planChangeListener");
      sKeys.put(9, "pricingModel");
      sKeys.put(10, "pricingPlansModel");
      sKeys.put(11, "selectorView");
      sKeys.put(12, "tariffListItem");
      sKeys.put(13, "tariffMonthForSavingValue");
      sKeys.put(14, "textButtonBannerBottom");
      sKeys.put(15, "textDescriptionBannerBottom");
      sKeys.put(16, "textDescriptionBannerTop");
      sKeys.put(17, "textTittleBannerTop");
      sKeys.put(18, "urlBuyNow");
    }

    private InnerBrLookup() {}
  }

  /**
   * Inverse of the tag checks in getDataBinder: each accepted tag maps back to its layout resource
   * id.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/base_pricing_plan_fragment_0", air.com.musclemotion.R.layout.base_pricing_plan_fragment);
      sKeys.put("layout/plans_type_selector_view_0", air.com.musclemotion.R.layout.plans_type_selector_view);
      sKeys.put("layout/pricing_features_item_0", air.com.musclemotion.R.layout.pricing_features_item);
    }

    private InnerLayoutIdLookup() {}
  }
}
