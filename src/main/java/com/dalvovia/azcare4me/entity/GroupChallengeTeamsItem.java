package com.dalvovia.azcare4me.entity;

import java.io.Serializable;

/**
 * One entry of GroupChallengeTeams' "Teams" list.
 */
public class GroupChallengeTeamsItem implements Serializable {
}
