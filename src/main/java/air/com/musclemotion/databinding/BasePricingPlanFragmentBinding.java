/*
 * Declares the public view references and the eleven bindable variables of the pricing plan
 * screen. The getters here only return the stored fields; the concrete binding supplies every
 * setter, which stores the value, marks it changed and schedules a rebind. The views arrive
 * through the constructor already resolved from the inflated layout. Setting a variable never
 * touches a view directly: the change shows only when the binding next executes its pending
 * bindings.
 */
package air.com.musclemotion.databinding;

import air.com.musclemotion.entities.pricing.PricingModel;
import air.com.musclemotion.entities.pricing.TariffListItemModel;
import air.com.musclemotion.view.custom.PlansTypeSelectorView;
import air.com.musclemotion.view.custom.RobotoTextView;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of base_pricing_plan_fragment: the plan type selector, the selected tariff's price, the
 * feature list, the buy button and the two promo banners.
 */
public abstract class BasePricingPlanFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button bannerBottomButton;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final RobotoTextView costValueView;

  @NonNull
  public final RobotoTextView currencyCodeView;

  @NonNull
  public final RecyclerView featuresList;

  @NonNull
  public final PlansTypeSelectorView plansTypeSelector;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RobotoTextView savingValueView;

  @NonNull
  public final RobotoTextView valueBreakdownView;

  /**
   * Only its plans field is read, and it is handed to plansTypeSelector; a null model sends null
   * plans.
   */
  @Nullable
  protected PricingModel mPricingModel;

  /**
   * Feeds the cost, currency-code and value-breakdown views together, all three from this one
   * tariff.
   */
  @Nullable
  protected TariffListItemModel mTariffListItem;

  /**
   * Goes alone to the saving-value view and has its own change bit, so it may be a different
   * tariff from tariffListItem.
   */
  @Nullable
  protected TariffListItemModel mTariffMonthForSavingValue;

  /**
   * Handed to plansTypeSelector on each rebind where it changed, null included.
   */
  @Nullable
  protected PlansTypeSelectorView.PlanChangeListener mPlanChangeListener;

  /**
   * No view receives this listener. The bottom banner button's click reads it at click time, so a
   * new value takes effect on the next click without waiting for a rebind.
   */
  @Nullable
  protected PlansTypeSelectorView.BannerGetTheAppChangeListener mBannerChangeListener;

  /**
   * True makes the Impl's tag-9 container VISIBLE; false makes it GONE.
   */
  protected boolean mBannerBottom;

  /**
   * True makes the Impl's tag-1 container VISIBLE; false makes it GONE.
   */
  protected boolean mBannerWithoutBotton;

  /**
   * Shown on bannerBottomButton.
   */
  @Nullable
  protected String mTextButtonBannerBottom;

  /**
   * Shown by the Impl's tag-10 text view.
   */
  @Nullable
  protected String mTextDescriptionBannerBottom;

  /**
   * Shown by the Impl's tag-3 text view.
   */
  @Nullable
  protected String mTextDescriptionBannerTop;

  /**
   * Shown by the Impl's tag-2 text view.
   */
  @Nullable
  protected String mTextTittleBannerTop;

  /**
   * The 0 tells ViewDataBinding that this layout observes no observable objects. The views must be
   * passed in the order the concrete binding casts them from its bindings array.
   */
  protected BasePricingPlanFragmentBinding(Object _bindingComponent, View _root, Button bannerBottomButton,
      Button buyButton, RobotoTextView costValueView, RobotoTextView currencyCodeView, RecyclerView featuresList,
      PlansTypeSelectorView plansTypeSelector, ProgressBar progress, RobotoTextView savingValueView,
      RobotoTextView valueBreakdownView) {
    super(_bindingComponent, _root, 0);
    this.bannerBottomButton = bannerBottomButton;
    this.buyButton = buyButton;
    this.costValueView = costValueView;
    this.currencyCodeView = currencyCodeView;
    this.featuresList = featuresList;
    this.plansTypeSelector = plansTypeSelector;
    this.progress = progress;
    this.savingValueView = savingValueView;
    this.valueBreakdownView = valueBreakdownView;
  }

  /**
   * Implementations must store the value in mPricingModel, because getPricingModel reads only that
   * field; the same holds for every setter and getter pair below.
   */
  public abstract void setPricingModel(@Nullable PricingModel pricingModel);

  @Nullable
  public PricingModel getPricingModel() {
    return mPricingModel;
  }

  public abstract void setTariffListItem(@Nullable TariffListItemModel tariffListItem);

  @Nullable
  public TariffListItemModel getTariffListItem() {
    return mTariffListItem;
  }

  public abstract void setTariffMonthForSavingValue(@Nullable TariffListItemModel tariffMonthForSavingValue);

  @Nullable
  public TariffListItemModel getTariffMonthForSavingValue() {
    return mTariffMonthForSavingValue;
  }

  public abstract void setPlanChangeListener(@Nullable PlansTypeSelectorView.PlanChangeListener planChangeListener);

  @Nullable
  public PlansTypeSelectorView.PlanChangeListener getPlanChangeListener() {
    return mPlanChangeListener;
  }

  public abstract void setBannerChangeListener(@Nullable PlansTypeSelectorView.BannerGetTheAppChangeListener bannerChangeListener);

  @Nullable
  public PlansTypeSelectorView.BannerGetTheAppChangeListener getBannerChangeListener() {
    return mBannerChangeListener;
  }

  public abstract void setBannerBottom(boolean bannerBottom);

  public boolean getBannerBottom() {
    return mBannerBottom;
  }

  public abstract void setBannerWithoutBotton(boolean bannerWithoutBotton);

  public boolean getBannerWithoutBotton() {
    return mBannerWithoutBotton;
  }

  public abstract void setTextButtonBannerBottom(@Nullable String textButtonBannerBottom);

  @Nullable
  public String getTextButtonBannerBottom() {
    return mTextButtonBannerBottom;
  }

  public abstract void setTextDescriptionBannerBottom(@Nullable String textDescriptionBannerBottom);

  @Nullable
  public String getTextDescriptionBannerBottom() {
    return mTextDescriptionBannerBottom;
  }

  public abstract void setTextDescriptionBannerTop(@Nullable String textDescriptionBannerTop);

  @Nullable
  public String getTextDescriptionBannerTop() {
    return mTextDescriptionBannerTop;
  }

  public abstract void setTextTittleBannerTop(@Nullable String textTittleBannerTop);

  @Nullable
  public String getTextTittleBannerTop() {
    return mTextTittleBannerTop;
  }
}
