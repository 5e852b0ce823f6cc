// Stand-in for Adjust's AdjustEventSuccess (not available here): event-tracking success data; the stand-in never produces one.
package com.adjust.sdk;

/**
 * Empty here, unlike the SDK's class, which carries the response message and details.
 */
public class AdjustEventSuccess {
}
