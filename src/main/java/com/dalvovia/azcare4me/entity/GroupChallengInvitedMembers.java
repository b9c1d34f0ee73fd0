/*
 * Carries a team id and the ids of members invited to that team; the no-argument and single-id
 * constructors each start membersID as a new list.
 */
package com.dalvovia.azcare4me.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupChallengInvitedMembers  implements Serializable {
 
	public List<Integer> membersID;
	public int teamId;
	
	
	public GroupChallengInvitedMembers() {
		membersID = new ArrayList<Integer>();
	}
	
	public GroupChallengInvitedMembers(int teamId, int memberID) {
		this.teamId = teamId;
		membersID = new ArrayList<Integer>();
		membersID.add(memberID);
	}

	public GroupChallengInvitedMembers(int teamId, List<Integer> memberID) {
		this.teamId = teamId;
		// The caller's list is stored as is, so later changes to it show up here.
		membersID = memberID;
	}
	
	
  
  
}
