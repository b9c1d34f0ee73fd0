/*
 * Lists the two deployment targets, development and production, as enum constants.
 */
package com.ixsanex.sdk.model;

public enum DeploymentType {
    DEVELOPMENT,
    PRODUCTION
}
