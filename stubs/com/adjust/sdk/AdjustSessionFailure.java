// Stand-in for Adjust's AdjustSessionFailure (not available here): session-tracking failure data; the stand-in never produces one.
package com.adjust.sdk;

/**
 * Empty here, unlike the SDK's class, which carries the failure message and details.
 */
public class AdjustSessionFailure {
}
