// Stand-in for Adjust's AdjustAttribution (not available here): attribution data; the stand-in never produces one.
package com.adjust.sdk;

/**
 * Has no fields, unlike the SDK's attribution class, which carries tracker and campaign data.
 */
public class AdjustAttribution {
}
