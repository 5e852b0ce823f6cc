package air.com.musclemotion.entities;

import androidx.annotation.Nullable;

/**
 * Holder of subscription-purchase properties. Every value is fixed in the constructor and only
 * getters follow.
 */
@SuppressWarnings("unused")
public class IapProperty {

	/**
	 * Subscription plan
	 */
	private String plan;

	/**
	 * Subscription name
	 */
	private String subscription;

	/**
	 * plan is a free trial?
	 */
	private boolean freeTrial;

	/**
	 * plan has a one time offer?
	 */
	private boolean oneTimeOffer;

	/**
	 * Specifies what triggered the one time offer
	 */
	private String oneTimeOfferTrigger;

	/**
	 * Number of screens viewed by user for the one time offer
	 */
	private int oneTimeOfferScreensViewedCount;

	/**
	 * Whether the plan is an upgrade
	 */
	private boolean upgrade;

	/**
	 * Specifies the point in the app from which the subscription plan was launched.
	 */
	private String entryPoint;

	/**
	 * Specifies the lock type of the item that launched the current event
	 */
	private String itemLockType;

	/**
	 * Specifies id of the item that launched the current event
	 */
	private String itemId;

	/**
	 * Specifies name of the item that launched the current event
	 */
	private String itemName;

	/**
	 * Specifies the text of the subscription button that was clicked
	 */
	private String buttonText;

	/**
	 * Parameter order differs from field order: entryPoint is third and buttonText eighth. Since
	 * most arguments are Strings or booleans, a swapped argument still compiles. Nullable
	 * arguments are stored as given.
	 */
	public IapProperty(String plan,
					   String subscription,
					   String entryPoint,
					   boolean isFreeTrial,
					   boolean isOneTimeOffer,
					   @Nullable String oneTimeOfferTrigger,
					   int oneTimeOfferScreensViewedCount,
					   @Nullable String buttonText,
					   boolean isUpgrade,
					   @Nullable String itemLockType,
					   @Nullable String itemId,
					   @Nullable String itemName) {
		this.plan = plan;
		this.subscription = subscription;
		this.freeTrial = isFreeTrial;
		this.oneTimeOffer = isOneTimeOffer;
		this.oneTimeOfferTrigger = oneTimeOfferTrigger;
		this.oneTimeOfferScreensViewedCount = oneTimeOfferScreensViewedCount;
		this.upgrade = isUpgrade;
		this.entryPoint = entryPoint;
		this.itemLockType = itemLockType;
		this.itemId = itemId;
		this.itemName = itemName;
		this.buttonText = buttonText;
	}

	public String getButtonText() {
		return buttonText;
	}

	public String getEntryPoint() {
		return entryPoint;
	}

	public String getItemId() {
		return itemId;
	}

	public String getItemLockType() {
		return itemLockType;
	}

	public String getItemName() {
		return itemName;
	}

	/**
	 * Zero when no screens were counted. The constructor accepts any int, negatives included.
	 */
	public int getOneTimeOfferScreensViewedCount() {
		return oneTimeOfferScreensViewedCount;
	}

	public String getOneTimeOfferTrigger() {
		return oneTimeOfferTrigger;
	}

	public String getPlan() {
		return plan;
	}

	public String getSubscription() {
		return subscription;
	}

	public boolean isFreeTrial() {
		return freeTrial;
	}

	public boolean isOneTimeOffer() {
		return oneTimeOffer;
	}

	public boolean isUpgrade() {
		return upgrade;
	}

	/**
	 * Prints every field and quotes the Strings. A null String prints as 'null' inside the quotes.
	 */
	@Override
	public String toString() {
		return "IapProperty{" +
				"plan='" + plan + '\'' +
				", subscription='" + subscription + '\'' +
				", freeTrial=" + freeTrial +
				", oneTimeOffer=" + oneTimeOffer +
				", oneTimeOfferTrigger='" + oneTimeOfferTrigger + '\'' +
				", oneTimeOfferScreensViewedCount=" + oneTimeOfferScreensViewedCount +
				", upgrade=" + upgrade +
				", entryPoint='" + entryPoint + '\'' +
				", itemLockType='" + itemLockType + '\'' +
				", itemId='" + itemId + '\'' +
				", itemName='" + itemName + '\'' +
				", buttonText='" + buttonText + '\'' +
				'}';
	}
}
