/*
 * One entry of the sleepDataSyncs list that getSleepDuration returns. Nothing in the SDK or the app
 * reads its values, so it declares none.
 */
package com.ixsanex.sdk.model;

public class SleepDuration {
}
