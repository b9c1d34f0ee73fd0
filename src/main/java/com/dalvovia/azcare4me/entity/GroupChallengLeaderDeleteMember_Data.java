/*
 * Carries a team id and the ids of members to remove from that team; the no-argument and single-id
 * constructors each start membersID as a new list.
 */
package com.dalvovia.azcare4me.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupChallengLeaderDeleteMember_Data  implements Serializable {
 
	public List<Integer> membersID;
	public int teamId;
	
	
	public GroupChallengLeaderDeleteMember_Data() {
		membersID = new ArrayList<Integer>();
	}
	
	public GroupChallengLeaderDeleteMember_Data(int teamId, int memberID) {
		this.teamId = teamId;
		membersID = new ArrayList<Integer>();
		membersID.add(memberID);
	}

	public GroupChallengLeaderDeleteMember_Data(int teamId, List<Integer> memberID) {
		this.teamId = teamId;
		// The caller's list is stored as is, so later changes to it show up here too.
		membersID = memberID;
	}
	
	
  
  
}
